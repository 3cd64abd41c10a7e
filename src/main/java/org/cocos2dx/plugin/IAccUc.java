/*
 * Implements the account plugin on top of the game SDK. Login, logout and exit run on the main
 * thread and pass IAccUcResult listeners tagged with the matching type. createRole dispatches on
 * para1 to show or hide the float button, open the user center, report a zone, or submit role
 * data. The float button calls happen only while IAccUcResult.isCreate is set by a successful
 * init, and exit clears it. Before login and exit, the static mAdapter from the constructor is
 * handed to IAccUcResult, so their results reach AccWrapper against this adapter.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import java.util.Hashtable;

import org.json.JSONObject;

public class IAccUc implements InterfaceAcc {
	private static final String LOG_TAG = "Uc";

	private static Activity mContext = null;
	private static boolean bDebug = false;

	private static IAccUc mAdapter = null;


	
	protected static void LogE(String msg, Exception e) {
		Log.e(LOG_TAG, msg, e);
		e.printStackTrace();
	}

	protected static void LogD(String msg) {
		if (bDebug) {
			Log.d(LOG_TAG, msg);
		}
	}

	public IAccUc(Context context) {
		mContext = (Activity) context;
		mAdapter = this;
	}

	@Override
	public void login() {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				IAccUcResult loginCB = new IAccUcResult(mContext, IAccUcResult.LOGIN_TYPE);
				// Registered before the SDK call so the login result is reported against this
				// adapter; the setting is static and shared by every listener.
				IAccUcResult.setAccAdapter(mAdapter);
				try {
					UCGameSDK.defaultSDK().login(mContext, loginCB);
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void logout() {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().logout();
				} catch (UCCallbackListenerNullException e) {
					
				}
			}
		});
	}

	@Override
	public void setAccount() {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {

			}
		});
	}

	@Override
	public void createRole(Hashtable<String, String> info) {
		// para1 selects the action; para2 to para4 carry its arguments, and only the zone and
		// submit actions read them.
		final String p1 = info.get("para1");
		final String p2 = info.get("para2");
		final String p3 = info.get("para3");
		final String p4 = info.get("para4");
		
		if(p1.equals("show")){
			if (IAccUcResult.isCreate){
				PluginWrapper.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						try {
							UCGameSDK.defaultSDK().showFloatButton(mContext, 0, 60,true);
						} catch (UCCallbackListenerNullException e) {
							e.printStackTrace();
						}
					}
				});
			}
		}else if(p1.equals("hide")){
			if (IAccUcResult.isCreate){
				PluginWrapper.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						try {
							UCGameSDK.defaultSDK().showFloatButton(mContext, 0, 40,false);
						} catch (UCCallbackListenerNullException e) {
							e.printStackTrace();
						}
					}
				});
			}
			
		}else if(p1.equals("enterUserCenter")){
			
			PluginWrapper.runOnMainThread(new Runnable() {
				
				@Override
				public void run() {
					try {
						IAccUcResult enterCB = new IAccUcResult(mContext, IAccUcResult.ENTER_TYPE);
						UCGameSDK.defaultSDK().enterUserCenter(mContext, enterCB);
					} catch (UCCallbackListenerNullException e) {
						e.printStackTrace();
					}
				}
			});
			
		} else if (p1.equals("exit")) { // 退出
			
		}else if(p1.equals("zone")){
			
			// Passes para2 to para4 unchanged and calls the SDK directly on the caller's thread,
			// not through the main-thread runner.
			UCGameSDK.defaultSDK().notifyZone(p2,p3,p4);
			
		}else if(p1.equals("submit")){
			
			try {  
			      JSONObject jsonExData=new JSONObject();
			      jsonExData.put("roleId", p2);
			      jsonExData.put("roleName", p3);
			      // para4 packs the level, zone id and zone name joined by underscores, so
			      // "30_5_East" gives roleLevel 30, zoneId 5 and zoneName East; fewer than three
			      // parts throws, and the catch drops the submit without a report.
			      String[] result = p4.split("_");
			      jsonExData.put("roleLevel", result[0]);
			      jsonExData.put("zoneId",result[1]);
			      jsonExData.put("zoneName", result[2]);
			      UCGameSDK.defaultSDK().submitExtendData("loginGameRole",jsonExData);
			     
			    } catch (Exception e) {
			    }
		}

	}

	@Override
	public void exit() {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				IAccUcResult exitCB = new IAccUcResult(mContext, IAccUcResult.EXIT_TYPE);
				IAccUcResult.setAccAdapter(mAdapter);
				UCGameSDK.defaultSDK().exitSDK(mContext, exitCB);
			}
		});
		// Cleared at once on the calling thread, before the queued exit runs, so show and hide
		// requests made after this are ignored.
		IAccUcResult.isCreate = false;
	}
	@Override
	public void accR1(Hashtable<String, String> info) {

	}

	@Override
	public void accR2(Hashtable<String, String> info) {

	}

}
