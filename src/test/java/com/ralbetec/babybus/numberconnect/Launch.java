package com.ralbetec.babybus.numberconnect;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches Main as a phone's launcher does and takes it through its life, with
 * Android's log on stdout. Run alone by `mvn test -Dtest=Launch`; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() {
		// Robolectric keeps log lines in memory unless a stream is set.
		ShadowLog.stream = System.out;
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.putExtra("launchFlag", true);
		// There are no asserts: the test fails only if a lifecycle step throws. The extra pause
		// and resume cover a return to the front.
		Robolectric.buildActivity(Main.class, intent).setup().pause().resume().pause().stop().destroy();
	}
}
