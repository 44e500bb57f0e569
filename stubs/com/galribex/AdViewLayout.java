package com.galribex;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad service's view (the ad service is not rebuilt): one solid blue box with
 * "AD" on it, so that the ad's place on the screen can be seen. It fetches nothing.
 */
public class AdViewLayout extends FrameLayout {

	public AdViewLayout(Activity activity, String key) {
		super(activity);
		float density = activity.getResources().getDisplayMetrics().density;
		TextView box = new TextView(activity);
		box.setText("AD");
		box.setTextColor(Color.WHITE);
		box.setBackgroundColor(Color.rgb(21, 101, 192));
		box.setGravity(Gravity.CENTER);
		addView(box, new LayoutParams((int) (320 * density), (int) (50 * density)));
	}
}
