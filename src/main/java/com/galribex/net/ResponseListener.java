package com.galribex.net;

/**
 * Told each status that an HttpTask sends: 101 started, 0 with the body (String for text or JSON,
 * else byte[]), -1 failed.
 */
public interface ResponseListener {

	/**
	 * Called on the main thread; with 101 the result is null.
	 */
	void onResponse(HttpTask task, int status, Object result);
}
