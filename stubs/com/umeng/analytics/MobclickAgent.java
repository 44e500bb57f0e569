package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's analytics service (not served here): logs what it is told and sends
 * nothing.
 */
public class MobclickAgent {

	private static final String TAG = "MobclickAgent";

	private static boolean capturing = false;

	/** Logs every uncaught error, then hands it to the handler that was there before. */
	public static synchronized void onError(Context context) {
		if (capturing) {
			return;
		}
		capturing = true;
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable error) {
				Log.e(TAG, "uncaught error in " + thread.getName(), error);
				if (previous != null) {
					previous.uncaughtException(thread, error);
				}
			}
		});
	}

	public static void onPause(Context context) {
		Log.i(TAG, "session paused: " + context.getClass().getName());
	}

	public static void onResume(Context context) {
		Log.i(TAG, "session resumed: " + context.getClass().getName());
	}
}
