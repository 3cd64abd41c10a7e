/*
 * Launch activity: when created, it gives itself to the message service before starting that
 * service. It then starts the game SDK with IAPUc's three ids and an init-type IAccUcResult as the
 * listener.
 */
package org.cocos2dx.shcy.qxsg.uc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import org.cocos2dx.lib.Cocos2dxMessageService;
import org.cocos2dx.plugin.IAPUc;
import org.cocos2dx.plugin.IAccUcResult;

/**
 * The launcher activity. It starts the message service and the game SDK, whose init callback
 * creates the float button. The game's renderer is the engine's.
 */
public class shcygame extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cocos2dxMessageService.setContext(this);
		startService(new Intent(this, Cocos2dxMessageService.class));
		try {
			UCGameSDK.defaultSDK().initSDK(this, IAPUc.cpId, IAPUc.gameId, IAPUc.serverId,
					new IAccUcResult(this, IAccUcResult.INIT_TYPE));
		} catch (UCCallbackListenerNullException e) {
			// A null listener only prints its stack trace, and the activity carries on.
			e.printStackTrace();
		}
	}
}
