/*
 * Robolectric tests of the launch path and of the message service. Opening shcygame must start
 * Cocos2dxMessageService and, through the SDK's init callback, set IAccUcResult.isCreate. A
 * started service must post notification 1000 with a fixed ticker, title and text that reopens
 * shcygame on a tap, and its message thread must end once the service is destroyed.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.cocos2dx.plugin.IAccUcResult;
import org.cocos2dx.shcy.qxsg.uc.shcygame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class Cocos2dxMessageServiceTest {
	/** Waits up to 70 s for the message thread, which sleeps 60 s before each notification. */
	static Notification awaitNotification(int id) throws InterruptedException {
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Polls the shadow NotificationManager every 100 ms, at most 700 times, and returns null
		// if no notification ever shows.
		for (int i = 0; i < 700 && shadowOf(nm).getNotification(id) == null; i++) {
			Thread.sleep(100);
		}
		return shadowOf(nm).getNotification(id);
	}

	@Test
	public void startLaunchesServiceAndFloatButton() {
		// isCreate is static, so it is cleared first; the check below then passes only if this
		// launch sets it.
		IAccUcResult.isCreate = false;
		shcygame activity = Robolectric.buildActivity(shcygame.class).setup().get();
		Intent started = shadowOf(activity.getApplication()).getNextStartedService();
		assertEquals(Cocos2dxMessageService.class.getName(), started.getComponent().getClassName());
		assertTrue(IAccUcResult.isCreate);
	}

	@Test
	public void startedServicePostsMessage() throws Exception {
		ServiceController<Cocos2dxMessageService> service = Robolectric.buildService(Cocos2dxMessageService.class)
				.create().startCommand(0, 1);
		Notification n;
		try {
			n = awaitNotification(1000);
		} finally {
			// Destroyed in finally, so the service stops even if the wait throws.
			service.destroy();
		}
		// Gives any live messagethread 1 s to end after destroy; with no such thread the loop
		// asserts nothing.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof Cocos2dxMessageService.messagethread) {
				t.join(1000);
				assertFalse(t.isAlive());
			}
		}
		assertEquals("新消息", n.tickerText);
		assertEquals("新消息", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("奥巴马宣布,本拉登兄弟挂了!yes!", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(shcygame.class.getName(), tap.getComponent().getClassName());
	}
}
