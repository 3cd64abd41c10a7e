/*
 * Stand-in for the engine's plugin host: hands a payment result to the game, which here means
 * logging the plugin's class name, the code and the message.
 */
package org.cocos2dx.plugin;

import android.util.Log;

public class IAPWrapper {
	public static void onPayResult(InterfaceIAP obj, int ret, String msg) {
		Log.d("IAPWrapper", obj.getClass().getSimpleName() + " " + ret + " " + msg);
	}
}
