package org.cocos2dx.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;

import java.util.Hashtable;
import java.util.List;

import org.cocos2dx.shcy.qxsg.uc.shcygame;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Each job as the engine's plugin host calls it, after shcygame started the SDK. */
@RunWith(RobolectricTestRunner.class)
public class PluginJobsTest {
	private shcygame activity;
	private IAccUc acc;

	/** The table the host hands in: para1, para2, ... in order. */
	public static Hashtable<String, String> info(String... values) {
		// Keys count from 1: info("zone", "S5") gives para1=zone and para2=S5, and no values give
		// an empty table.
		Hashtable<String, String> info = new Hashtable<String, String>();
		for (int i = 0; i < values.length; i++) {
			info.put("para" + (i + 1), values[i]);
		}
		return info;
	}

	private static String last(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		// Gives null when nothing was logged under the tag, otherwise the newest message.
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	private static int count(String tag) {
		return ShadowLog.getLogsForTag(tag).size();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(shcygame.class).setup().get();
		acc = new IAccUc(activity);
	}

	@Test
	public void loginPassesSessionIdThrice() {
		acc.login();
		idle();
		String sid = UCGameSDK.defaultSDK().getSid();
		assertEquals("IAccUc 0 " + sid + "\t" + sid + "\t" + sid, last("AccWrapper"));
	}

	@Test
	public void loginFailuresReportOneOthersNothing() {
		IAccUcResult.setAccAdapter(acc);
		IAccUcResult cb = new IAccUcResult(activity, IAccUcResult.LOGIN_TYPE);
		// A listener built later, as the user center does, leaves this one's routing alone.
		new IAccUcResult(activity, IAccUcResult.ENTER_TYPE);
		// -10 and -600 each report code 1 with an empty message, which makes two logs; -1 below
		// reports nothing.
		cb.callback(-10, "");
		cb.callback(-600, "");
		assertEquals(2, count("AccWrapper"));
		assertEquals("IAccUc 1 ", last("AccWrapper"));
		cb.callback(-1, "");
		assertEquals(2, count("AccWrapper"));
	}

	@Test
	public void logoutCallsSdk() {
		acc.logout();
		idle();
		assertTrue(last("UCGameSDK").startsWith("logout"));
	}

	@Test
	public void floatButtonOnlyBetweenInitAndExit() {
		// isCreate is static and was set by setUp's launch, so it is cleared here to test a failed
		// init.
		IAccUcResult.isCreate = false;
		// An init callback with a nonzero code leaves isCreate false, so show never reaches
		// showFloatButton.
		new IAccUcResult(activity, IAccUcResult.INIT_TYPE).callback(-1, "");
		acc.createRole(info("show"));
		idle();
		assertFalse(last("UCGameSDK").startsWith("showFloatButton"));

		new IAccUcResult(activity, IAccUcResult.INIT_TYPE).callback(0, "");
		acc.createRole(info("show"));
		idle();
		// show places the button at (0, 60) and makes it visible; hide moves it to (0, 40) and
		// hides it.
		assertEquals("showFloatButton 0.0 60.0 true", last("UCGameSDK"));
		acc.createRole(info("hide"));
		idle();
		assertEquals("showFloatButton 0.0 40.0 false", last("UCGameSDK"));

		// exit and the hide after it are both posted, and exit runs first. After exit, hide no
		// longer calls the SDK, so exitSDK stays the last SDK log.
		acc.exit();
		acc.createRole(info("hide"));
		idle();
		assertEquals("exitSDK", last("UCGameSDK"));
	}

	@Test
	public void userCentreCallsSdk() {
		acc.createRole(info("enterUserCenter"));
		idle();
		assertEquals("enterUserCenter", last("UCGameSDK"));
	}

	@Test
	public void zoneNotifiesSdk() {
		acc.createRole(info("zone", "S5", "r1", "Hero"));
		assertEquals("notifyZone S5 r1 Hero", last("UCGameSDK"));
	}

	@Test
	public void submitSplitsLevelZoneAndName() throws Exception {
		// para4 splits on underscores into level, zone id and zone name: 30_5_S5 gives 30, 5 and
		// S5. These are sent as JSON of the type loginGameRole.
		acc.createRole(info("submit", "r1", "Hero", "30_5_S5"));
		String msg = last("UCGameSDK");
		assertTrue(msg.startsWith("submitExtendData loginGameRole {"));
		JSONObject data = new JSONObject(msg.substring(msg.indexOf('{')));
		assertEquals("r1", data.getString("roleId"));
		assertEquals("Hero", data.getString("roleName"));
		assertEquals("30", data.getString("roleLevel"));
		assertEquals("5", data.getString("zoneId"));
		assertEquals("S5", data.getString("zoneName"));

		int submits = count("UCGameSDK");
		// With only two parts nothing is submitted, so the SDK log count does not change.
		acc.createRole(info("submit", "r1", "Hero", "30_5"));
		assertEquals(submits, count("UCGameSDK"));
	}

	@Test
	public void exitReports101() {
		acc.exit();
		idle();
		assertEquals("IAccUc 101 ", last("AccWrapper"));
		// A listener given -703 reports nothing, so the 101 stays the only result logged.
		new IAccUcResult(activity, IAccUcResult.EXIT_TYPE).callback(-703, "");
		assertEquals(1, count("AccWrapper"));
	}

	@Test
	public void payAsksSdkAndUnpaidReportsOne() {
		IAPUc iap = new IAPUc(activity);
		// The values become amount 6.0, the customInfo prefix T1, the role id, the grade and the
		// role name. serverId stays 0 and continuous pay is off.
		iap.payForProduct(info("6", "T1", "r1", "30", "Hero"));
		// customInfo is T1 followed by a millisecond count. Reading the clock, less the same
		// constant, before and after the job runs brackets that count.
		long before = System.currentTimeMillis() - 1356969600000L;
		idle();
		long after = System.currentTimeMillis() - 1356969600000L;
		String msg = last("UCGameSDK");
		String trade = msg.replaceAll(".* customInfo=T1(\\d+) .*", "$1");
		assertTrue(before <= Long.parseLong(trade) && Long.parseLong(trade) <= after);
		assertEquals("pay amount=6.0 customInfo=T1" + trade
				+ " serverId=0 roleId=r1 grade=30 roleName=Hero allowContinuousPay=false", msg);
		assertEquals("IAPUc 1 ", last("IAPWrapper"));
	}

	@Test
	public void payCodesMapToResults() {
		IAPUcResult cb = new IAPUcResult(activity, new IAPUc(activity));
		// Code 0 with an order reports 0, -10 reports 1 and -1 reports nothing, so only two logs
		// exist.
		cb.callback(0, new OrderInfo("O1", 6f, 1, "card"));
		assertEquals("IAPUc 0 ", last("IAPWrapper"));
		cb.callback(-10, null);
		assertEquals("IAPUc 1 ", last("IAPWrapper"));
		cb.callback(-1, null);
		assertEquals(2, count("IAPWrapper"));
	}

	@Test
	public void payResultReportsThroughNewestPlugin() {
		// The local subclass gives the newest plugin a different class name, so the log shows
		// which instance payResult used. The code 2 and the message pass through unchanged.
		class Newest extends IAPUc {
			Newest() {
				super(activity);
			}
		}
		new IAPUc(activity);
		new Newest();
		IAPUc.payResult(2, "m");
		assertEquals("Newest 2 m", last("IAPWrapper"));
	}
}
