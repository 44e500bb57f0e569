/*
 * Checks where MarketJni's calls lead by reading the intents that Main.act starts. Robolectric's
 * package manager, activity manager and Build shadows fake installed apps, running tasks and the
 * device brand, and each of these changes which store link is chosen. Const.language is changed in
 * one test and restored afterwards, because it is shared state.
 */
package com.ralbetec.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.ralbetec.babybus.numberconnect.Const;
import com.ralbetec.babybus.numberconnect.Main;
import com.umeng.fb.FeedbackActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MarketJniTest {

	@Before
	public void launch() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// Setup sets Main.act, which every MarketJni call and every helper here uses.
		Robolectric.buildActivity(Main.class, intent).setup();
	}

	private static Intent started() {
		// Each call removes the next started intent, returning null when none is left, so
		// assertions must follow the calls in order.
		return shadowOf(Main.act).getNextStartedActivity();
	}

	private static String startedLink() {
		Intent intent = started();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	private static void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		// Registering the package makes it count as installed for later lookups.
		shadowOf(Main.act.getPackageManager()).installPackage(info);
	}

	private static void runningTask(String packageName) {
		RunningTaskInfo task = new RunningTaskInfo();
		task.baseActivity = new ComponentName(packageName, packageName + ".Main");
		ActivityManager manager = (ActivityManager) Main.act.getSystemService(Context.ACTIVITY_SERVICE);
		// Makes the given package the only running task, with its base activity in that package.
		shadowOf(manager).setTasks(Collections.singletonList(task));
	}

	@Test
	public void openAdUrlOpensLinkOrLaunchesInstalledApp() {
		// A value that is a URL opens directly as a VIEW link.
		MarketJni.openAdUrl("http://example.com/ad");
		assertEquals("http://example.com/ad", startedLink());

		ComponentName game = new ComponentName("com.example.game", "com.example.game.Start");
		install(game.getPackageName());
		// The launcher filter gives the installed package a launch intent, so openAdUrl starts it
		// instead of a store.
		shadowOf(Main.act.getPackageManager()).addActivityIfNotPresent(game);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(Main.act.getPackageManager()).addIntentFilterForActivity(game, launcher);
		MarketJni.openAdUrl("com.example.game");
		assertEquals(game, started().getComponent());

		// An empty value starts nothing at all.
		MarketJni.openAdUrl("");
		assertNull(started());
	}

	@Test
	public void missingAppGoesToItsStore() {
		MarketJni.openAdUrl(" com.example.other ");
		assertEquals("market://details?id=com.example.other", startedLink());

		// Once the Amazon store package is installed, the Amazon link replaces the market link.
		install("com.amazon.venezia");
		MarketJni.openAdUrl("com.example.other");
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.example.other", startedLink());

		// A Lenovo brand with the Lenovo store running wins over the installed Amazon store and
		// gives a leapp link.
		ShadowBuild.setBrand("Lenovo");
		runningTask("com.lenovo.leos.appstore");
		MarketJni.openAdUrl("com.example.other");
		assertEquals("leapp://ptn/appinfo.do?service=ptn&packagename=com.example.other", startedLink());
	}

	@Test
	public void launchAndroidMarket() {
		MarketJni.launchAndroidMarket("https://play.google.com/store/apps/details?id=com.example.game");
		// The id is taken from the Play URL. A URL with no id parameter gives an empty id.
		assertEquals("market://details?id=com.example.game", startedLink());
		MarketJni.launchAndroidMarket("https://play.google.com/store/apps");
		assertEquals("market://details?id=", startedLink());
	}

	@Test
	public void launchMarketDownloadAll() {
		MarketJni.launchMarketDownloadAll("babybus");
		assertEquals("market://search?q=babybus", startedLink());
		install("com.amazon.venezia");
		MarketJni.launchMarketDownloadAll("babybus");
		// With the Amazon store present, download-all opens this app's own package page and
		// ignores the search word.
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.ralbetec.babybus.numberconnect", startedLink());
	}

	@Test
	public void lenovoMarketOpensWhenRunningElseToastsInUsersLanguage() {
		// The pad build of the Lenovo store also counts as running.
		runningTask("com.lenovo.leos.appstore.pad");
		MarketJni.launchLenovoMarket("com.example.game");
		assertEquals("leapp://ptn/appinfo.do?service=ptn&packagename=com.example.game", startedLink());

		runningTask("com.example.other");
		String language = Const.language;
		try {
			// Chinese and Japanese get their own message, and any other language gets English.
			String[][] toasts = {{"zh", "请先打开乐商店。"}, {"ja", "レノボショップを開いてください。"}, {"fr", "Please open Lenovo Market."}};
			for (String[] toast : toasts) {
				Const.language = toast[0];
				MarketJni.launchLenovoMarket("com.example.game");
				// The toast only shows once the main looper runs its queued work.
				shadowOf(Looper.getMainLooper()).idle();
				assertEquals(toast[1], ShadowToast.getTextOfLatestToast());
			}
		} finally {
			Const.language = language;
		}
		// No activity was started while the Lenovo store was not running.
		assertNull(started());
	}

	@Test
	public void openFeedback() {
		MarketJni.openFeedback();
		assertEquals(FeedbackActivity.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void sendTDMsgReachesAnalytics() {
		MarketJni.sendTDMsg("level_done");
		MarketJni.sendTDMsg2("level_done", "3");
		List<LogItem> logs = ShadowLog.getLogsForTag("TCAgent");
		// Both events arrive in order, and the second one carries its label.
		assertEquals("event: level_done", logs.get(logs.size() - 2).msg);
		assertEquals("event: level_done, label: 3", logs.get(logs.size() - 1).msg);
	}
}
