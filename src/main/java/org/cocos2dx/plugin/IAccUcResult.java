/*
 * Acts as the SDK listener for account events and routes each callback by the type given at
 * construction. A successful init creates the float button and sets the static isCreate flag that
 * IAccUc checks. Login and exit outcomes go to AccWrapper through the static adapter set by
 * setAccAdapter. The context and adapters are static, so the latest constructor or setter call
 * wins for every instance.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;

/**
 * One listener class serves every account callback. Each listener routes its callbacks by the
 * type it was built with.
 */
public class IAccUcResult implements UCCallbackListener<String> {
	private static InterfaceIAP mIapAdapter = null;
	private static InterfaceAcc mAccAdapter = null;
	public int mCBType = 0;
	public static final int INIT_TYPE = 1;
	public static final int LOGIN_TYPE = 2;
	public static final int LOGOUT_TYPE = 3;
	public static final int CREATE_TYPE = 4;
    public static final int ENTER_TYPE = 5;
    public static final int EXIT_TYPE = 6;
	private static Activity mContext = null;
	
	public static boolean isCreate = false;
	
	public IAccUcResult(Context context, int cbType) {
		mCBType = cbType;
		mContext = (Activity) context;
	}

	public static void setIAPAdapter(InterfaceIAP adapter) {
		mIapAdapter = adapter;
	}

	public static void setAccAdapter(InterfaceAcc adapter) {
		mAccAdapter = adapter;
	}

	@Override
	public void callback(int code, String msg) {
		switch (mCBType) {
		case INIT_TYPE:
			initCallback(code, msg);
			break;
		case LOGIN_TYPE:
			loginCallback(code, msg);
			break;
		case LOGOUT_TYPE:
			logoutCallback(code, msg);
			break;
		case CREATE_TYPE:
			createCallback(code, msg);
			break; 
		case ENTER_TYPE:
			enterCallback(code, msg);
			break;
		case EXIT_TYPE:
			exitCallback(code, msg);
			break;
		default:
			break;
		}
	}

	public void initCallback(int code, String msg) {
		switch (code) {
		case 0:
			try {
				IAccUcResult createCB = new IAccUcResult(mContext, CREATE_TYPE);
				UCGameSDK.defaultSDK().createFloatButton(mContext, createCB);
				// Set only when createFloatButton returns without throwing, so a failed creation
				// leaves the float button calls disabled.
				isCreate = true;
			} catch (UCCallbackListenerNullException e) {
				e.printStackTrace();
			} catch (UCFloatButtonCreateException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	public void loginCallback(int code, String msg) {
		if (code == 0) {
			String sid = UCGameSDK.defaultSDK().getSid();
			// Repeats the session id in three tab-separated fields, so sid "abc" yields
			// "abc\tabc\tabc".
			String ret = sid + "\t" + sid + "\t" + sid;
			accResult(0, ret);
		}
		// -10 and -600 both report 1; any other non-zero code reports nothing.
		if (code == -10) {
			accResult(1, "");
		}
		if (code == -600) {
			accResult(1, "");
		}
	}

	public void logoutCallback(int statuscode, String msg) {

	}

	public void createCallback(int statuscode, String data) {

	}

	public void enterCallback(int statuscode, String data) {

	}
	public void exitCallback(int statuscode, String msg) {
		// -702 reports code 101 to the account wrapper; -703 and every other code report nothing.
		if (-703 == statuscode) {
		} else if (-702 == statuscode) {
			accResult(101, "");
		}
	}

	private static void accResult(int ret, String msg) {
		AccWrapper.onAccResult(mAccAdapter, ret, msg);
	}

}
