/*
 * Tests AdJni's placing of a single ad view in the activity's content frame. Positions 1 to 6
 * choose a corner or an edge center, and 0 places nothing. destroyAd runs after each test so that
 * no ad is carried into the next one.
 */
package com.ralbetec.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galribex.AdViewLayout;
import com.ralbetec.babybus.numberconnect.Main;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdJniTest {

	private ViewGroup content;

	@Before
	public void launch() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Robolectric.buildActivity(Main.class, intent).setup();
		// This is the activity's root content frame, the parent that addAd attaches the ad to.
		content = Main.act.findViewById(android.R.id.content);
	}

	@After
	public void removeAd() {
		AdJni.destroyAd();
	}

	@Test
	public void showThenRemoveTwice() {
		int before = content.getChildCount();
		AdJni.addAd(1);
		AdViewLayout first = AdJni.ad;
		assertSame(content, first.getParent());
		assertEquals(before + 1, content.getChildCount());

		AdJni.destroyAd();
		// A second destroyAd with no ad shown must do nothing and must not throw.
		AdJni.destroyAd();
		assertNull(first.getParent());
		assertEquals(before, content.getChildCount());

		AdJni.addAd(1);
		// Each addAd builds a new view rather than reattaching the old one.
		assertNotSame(first, AdJni.ad);
		assertSame(content, AdJni.ad.getParent());
	}

	@Test
	public void sixPlaces() {
		// Positions 1 to 3 run left, center and right along the top, and 4 to 6 do the same along
		// the bottom.
		int[] gravities = {
				Gravity.LEFT | Gravity.TOP, Gravity.CENTER_HORIZONTAL | Gravity.TOP, Gravity.RIGHT | Gravity.TOP,
				Gravity.LEFT | Gravity.BOTTOM, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, Gravity.RIGHT | Gravity.BOTTOM};
		for (int pos = 1; pos <= 6; pos++) {
			AdJni.addAd(pos);
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) AdJni.ad.getLayoutParams();
			assertEquals("position " + pos, gravities[pos - 1], lp.gravity);
			// The ad frame wraps its content instead of filling the parent.
			assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, lp.width);
			assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, lp.height);
			AdJni.destroyAd();
		}
	}

	@Test
	public void positionZeroShowsNone() {
		int before = content.getChildCount();
		// Position 0 leaves AdJni.ad null and adds no child.
		AdJni.addAd(0);
		assertNull(AdJni.ad);
		assertEquals(before, content.getChildCount());
	}
}
