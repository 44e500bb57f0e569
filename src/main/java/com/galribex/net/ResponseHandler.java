package com.galribex.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the task's listener on the main thread, whatever thread made the task.
 */
final class ResponseHandler extends Handler {

	private final HttpTask task;

	ResponseHandler(HttpTask task) {
		super(Looper.getMainLooper());
		this.task = task;
	}

	@Override
	public void handleMessage(Message msg) {
		// Take the listener under task.lock but call it outside, so the callback runs without
		// holding the lock.
		ResponseListener listener;
		synchronized (task.lock) {
			listener = task.listener;
		}
		// With no listener set, the status is dropped.
		if (listener != null) {
			listener.onResponse(task, msg.arg1, msg.obj);
		}
	}
}
