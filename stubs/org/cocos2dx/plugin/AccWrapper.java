/*
 * Stand-in for the engine's plugin host: hands an account result to the game, which here means
 * logging the plugin's class name, the code and the message.
 */
package org.cocos2dx.plugin;

import android.util.Log;

public class AccWrapper {
	public static void onAccResult(InterfaceAcc obj, int ret, String msg) {
		Log.d("AccWrapper", obj.getClass().getSimpleName() + " " + ret + " " + msg);
	}
}
