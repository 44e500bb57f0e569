/*
 * Drives Main through its lifecycle under Robolectric. The tests check that a wake lock is held
 * only while Main is resumed, that pause and resume reach both analytics services' logs, that the
 * screen size lands in Const, and how Const.getLanguage maps language and country.
 */
package com.ralbetec.babybus.numberconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.PowerManager;
import android.util.DisplayMetrics;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	private static ActivityController<Main> launch() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.putExtra("launchFlag", true);
		return Robolectric.buildActivity(Main.class, intent).setup();
	}

	private static String lastLog(String tag) {
		List<LogItem> logs = ShadowLog.getLogsForTag(tag);
		// Returns the most recent message for the tag; this throws if nothing was logged under
		// that tag.
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void wakeLockHeldOnlyWhileInFront() {
		ActivityController<Main> main = launch();
		// Setup leaves the new activity in the static Main.act, which the other tests and the JNI
		// classes read.
		assertSame(main.get(), Main.act);
		// Takes the wake lock acquired during setup, so its state can be checked through each
		// lifecycle step.
		PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(wakeLock.isHeld());
		main.pause();
		assertFalse(wakeLock.isHeld());
		main.resume();
		assertTrue(wakeLock.isHeld());
		main.pause().stop().destroy();
		assertFalse(wakeLock.isHeld());
	}

	@Test
	public void pauseAndResumeReachAnalytics() {
		ActivityController<Main> main = launch();
		main.pause();
		assertTrue(lastLog("MobclickAgent").startsWith("session paused"));
		assertTrue(lastLog("TCAgent").startsWith("session paused"));
		main.resume();
		assertTrue(lastLog("MobclickAgent").startsWith("session resumed"));
		assertTrue(lastLog("TCAgent").startsWith("session resumed"));
	}

	@Test
	public void screenSizeAndLanguage() {
		launch();
		DisplayMetrics metrics = new DisplayMetrics();
		Main.act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// A delta of 0 demands an exact match between the display metrics and Const's size.
		assertEquals(metrics.widthPixels, Const.WIDTH, 0);
		assertEquals(metrics.heightPixels, Const.HEIGHT, 0);

		// Const's language and country are static and shared by every test, so they are saved here
		// and restored in finally.
		String language = Const.language, country = Const.country;
		try {
			Const.language = "zh";
			Const.country = "CN";
			// zh with CN gives zh-Hans and zh with TW gives zh-Hant. ja stays ja, and an unlisted
			// language such as fr falls back to en.
			assertEquals("zh-Hans", Const.getLanguage());
			Const.country = "TW";
			assertEquals("zh-Hant", Const.getLanguage());
			Const.language = "ja";
			assertEquals("ja", Const.getLanguage());
			Const.language = "fr";
			assertEquals("en", Const.getLanguage());
		} finally {
			Const.language = language;
			Const.country = country;
		}
	}
}
