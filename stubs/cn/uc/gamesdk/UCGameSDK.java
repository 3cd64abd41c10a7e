/*
 * Stand-in for the game SDK (a sign-in and billing service), which is not served here. It logs
 * what it is given and answers a listener at once, but for the float button's, which the real one
 * answers on a tap. Login answers -10 before init, else 0 with a new session id. Billing answers
 * unpaid: -10 before init, else -500. Exit answers -702.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

import org.json.JSONObject;

public class UCGameSDK {
	private static final String TAG = "UCGameSDK";
	private static final UCGameSDK sdk = new UCGameSDK();

	private boolean inited = false;
	private String sid = null;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	private static void check(UCCallbackListener<?> listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
	}

	public void initSDK(Activity activity, int cpId, int gameId, int serverId, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		Log.d(TAG, "initSDK " + cpId + " " + gameId + " " + serverId);
		inited = true;
		listener.callback(0, "init");
	}

	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		Log.d(TAG, "login");
		if (!inited) {
			listener.callback(-10, "not inited");
			return;
		}
		sid = UUID.randomUUID().toString();
		listener.callback(0, "login");
	}

	public String getSid() {
		return sid;
	}

	public void logout() throws UCCallbackListenerNullException {
		Log.d(TAG, "logout " + sid);
		sid = null;
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		check(listener);
		Log.d(TAG, "createFloatButton");
	}

	public void showFloatButton(Activity activity, double x, double y, boolean visible)
			throws UCCallbackListenerNullException {
		Log.d(TAG, "showFloatButton " + x + " " + y + " " + visible);
	}

	public void enterUserCenter(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		Log.d(TAG, "enterUserCenter");
		listener.callback(0, "enterUserCenter");
	}

	public void notifyZone(String zoneName, String roleId, String roleName) {
		Log.d(TAG, "notifyZone " + zoneName + " " + roleId + " " + roleName);
	}

	public void submitExtendData(String type, JSONObject data) {
		Log.d(TAG, "submitExtendData " + type + " " + data);
	}

	public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
		Log.d(TAG, "exitSDK");
		listener.callback(-702, "exit");
	}

	public void pay(Activity activity, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		Log.d(TAG, "pay " + info);
		listener.callback(inited ? -500 : -10, null);
	}
}
