package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for TalkingData's analytics service (not served here): logs what it is told and sends
 * nothing.
 */
public class TCAgent {

	private static final String TAG = "TCAgent";

	public static void onPause(Context context) {
		Log.i(TAG, "session paused: " + context.getClass().getName());
	}

	public static void onResume(Context context) {
		Log.i(TAG, "session resumed: " + context.getClass().getName());
	}

	public static void onEvent(Context context, String event) {
		Log.i(TAG, "event: " + event);
	}

	public static void onEvent(Context context, String event, String label) {
		Log.i(TAG, "event: " + event + ", label: " + label);
	}
}
