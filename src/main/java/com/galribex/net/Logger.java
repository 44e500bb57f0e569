/*
 * Sends error messages to Android's log under one fixed tag.
 */
package com.galribex.net;

import android.util.Log;

public final class Logger {

	private static final String TAG = "galribex";

	public static void error(String msg) {
		Log.e(TAG, msg);
	}
}
