/*
 * Receives the SDK's payment outcome and turns it into a plugin result on the stored adapter.
 * Status 0 prints the order details when present and reports 0, -10 and -500 report 1, and any
 * other status reports nothing.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.info.OrderInfo;

public class IAPUcResult implements UCCallbackListener<OrderInfo> {
	/**
	 * Static, so each new listener replaces the adapter that every listener reports to.
	 */
	private static InterfaceIAP mIapAdapter = null;
	private static Activity mContext = null;

	public IAPUcResult(Context context, InterfaceIAP adapter) {
		mContext = (Activity) context;
		mIapAdapter = adapter;
	}

	@Override
	public void callback(int statuscode, OrderInfo orderInfo) {
		if (statuscode == -10) {
			IAPWrapper.onPayResult(mIapAdapter, 1, "");
			
		}
		
		if (statuscode == 0) {
			// 充值成功 可以获取OrderInfo详细的支付信息。
			if(orderInfo != null){
				String orderId = orderInfo.getOrderId();
				float orderAmount = orderInfo.getOrderAmount();
				int payWay = orderInfo.getPayWay();
				String payWayName = orderInfo.getPayWayName();
				System.out.print(orderId+","+orderAmount+","+payWay+","+payWayName);
			}
			IAPWrapper.onPayResult(mIapAdapter, 0, "");
		}
		
		if (statuscode == -500) {
			IAPWrapper.onPayResult(mIapAdapter, 1, "");
		}
	}
}
