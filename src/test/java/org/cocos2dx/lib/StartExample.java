package org.cocos2dx.lib;

import static org.cocos2dx.plugin.PluginJobsTest.idle;
import static org.cocos2dx.plugin.PluginJobsTest.info;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import org.cocos2dx.plugin.IAPUc;
import org.cocos2dx.plugin.IAccUc;
import org.cocos2dx.shcy.qxsg.uc.shcygame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the engine's part once. It launches shcygame, runs the service that it started,
 * builds both plugins with the activity, calls each job with sample input and prints what comes
 * back. The README's start command runs it; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		shcygame activity = Robolectric.buildActivity(shcygame.class).setup().get();
		Intent started = shadowOf(activity.getApplication()).getNextStartedService();
		// The service is built from the intent that shcygame started, not from a fresh one.
		ServiceController<Cocos2dxMessageService> service = Robolectric
				.buildService(Cocos2dxMessageService.class, started).create().startCommand(0, 1);
		IAccUc acc = new IAccUc(activity);
		IAPUc iap = new IAPUc(activity);
		System.out.println("SDK " + iap.getSDKVersion() + ", plugin " + iap.getPluginVersion());
		acc.login();
		// Jobs that the plugins post to the main looper run only when it idles; zone and submit
		// below log at once.
		idle();
		acc.createRole(info("show"));
		acc.createRole(info("hide"));
		// show and hide reach the SDK because launching shcygame ran the init callback that
		// enables the float button.
		acc.createRole(info("enterUserCenter"));
		idle();
		acc.createRole(info("zone", "S5", "r1", "Hero"));
		acc.createRole(info("submit", "r1", "Hero", "30_5_S5"));
		iap.payForProduct(info("6", "T1", "r1", "30", "Hero"));
		idle();
		// Reports code 0 through the most recently built IAPUc, here iap.
		IAPUc.payResult(0, "from the game");
		acc.logout();
		acc.exit();
		idle();
		System.out.println("Waiting about 60 s for the first message...");
		// Blocks for up to 70 s; the service is destroyed only after this returns.
		Notification n = Cocos2dxMessageServiceTest.awaitNotification(1000);
		service.destroy();
		System.out.println("Notification 1000: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " - "
				+ n.extras.getCharSequence(Notification.EXTRA_TEXT));
	}
}
