/*
 * Bridges payment requests from the plugin layer to the game SDK's pay call. payForProduct reads
 * the price and role fields from the request table and makes the trade number unique by appending
 * elapsed time. It then fills a PaymentInfo and, on the main thread, hands it to the SDK together
 * with an IAPUcResult listener. The static mAdapter set by the constructor is the adapter that
 * results are reported against, both from that listener and from payResult.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.Hashtable;

public class IAPUc implements InterfaceIAP{

	public static final int gameId = 0;
	public static final String apiKey = "YOUR_API_KEY";
	public static final int cpId = 0;
	public static final int serverId = 0 ;

	protected static void LogD(String msg) {
	}

	private static Activity mContext = null;
	/**
	 * Static, so the most recently constructed instance is the adapter that every result is
	 * reported against.
	 */
	private static InterfaceIAP mAdapter = null;

	public IAPUc(Context context) {
		mContext = (Activity) context;
		mAdapter = this;
	}

	@Override
	public void configDeveloperInfo(Hashtable<String, String> cpInfo) {
		LogD("initDeveloperInfo invoked " + cpInfo.toString());
	}

	/**
	 * info keys: para1 price, para2 trade no, para3 role id, para4 grade, para5 role name
	 */
	@Override
	public void payForProduct(Hashtable<String, String> info) {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				try {
					// para1 has to hold a decimal number, because it is parsed with
					// Float.parseFloat to give the amount.
					String price = info.get("para1");
					String trade_no = info.get("para2");
					String roleId = info.get("para3");
					String grade = info.get("para4");
					String name = info.get("para5");
					
					LogD("price"+price);
					LogD("roleId"+roleId);
					LogD("grade"+grade);
					LogD("name"+name);

					long start_time = 1356969600000L;// 2013-01-01
														// 00:00:00 (UTC+8)
					trade_no = trade_no +(String.valueOf(System.currentTimeMillis() - start_time));

					PaymentInfo pInfo = new PaymentInfo();
					/** 是否允许连续充值 */
					pInfo.setAllowContinuousPay(false);
					/** 游戏订单号 */
					pInfo.setCustomInfo(trade_no);
					/** 区服id */
					pInfo.setServerId(serverId);
					/** 角色id */
					pInfo.setRoleId(roleId);
					/** 角色等级 */
					pInfo.setGrade(grade);
					/** 角色名 */
					pInfo.setRoleName(name);
					/** 充值金额 */
					pInfo.setAmount(Float.parseFloat(price));
					
					// The listener gets the same static context and adapter, so the SDK's outcome
					// comes back through IAPWrapper on this plugin.
					IAPUcResult payCB = new IAPUcResult(mContext, mAdapter);
					UCGameSDK.defaultSDK().pay(mContext, pInfo, payCB);
				} catch (UCCallbackListenerNullException e) {

				}

			}
		});
	}

	@Override
	public void setDebugMode(boolean debug) {
	}

	@Override
	public String getSDKVersion() {
		return "Unknown version";
	}

	/**
	 * Static entry point that reports against the adapter the last constructor stored; before any
	 * construction that adapter is null.
	 */
	public static void payResult(int ret, String msg) {
		IAPWrapper.onPayResult(mAdapter, ret, msg);
	}

	@Override
	public String getPluginVersion() {
		return "Unknown version";
	}
}
