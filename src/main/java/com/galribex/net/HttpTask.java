/*
 * Performs one HTTP request on a worker thread and reports each step to a handler created in the
 * constructor. Once the task is built, the caller starts the thread. The run method first posts
 * status 101, then sends a GET or, when a body is given, a form-encoded POST. On HTTP 200 it posts
 * status 0 with the body as a String or a byte array; any other code or I/O failure posts status
 * -1.
 */
package com.galribex.net;

import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpTask extends Thread {
	
	private String url;
	private String postBody = null;
	// 1 when the response is neither text nor JSON and is read as raw bytes
	private int binary = 0;
	Object lock = new Object();
	private Object callback = null;
	private Handler mHandler = null;
	ResponseListener listener;

	/**
	 * Lines are decoded as UTF-8 and joined without their line breaks, so a multi-line body comes
	 * back as a single line.
	 */
	public static String readText(InputStream is) throws IOException {
		StringBuilder sb = new StringBuilder();
		BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
		for (String line = br.readLine(); line != null; line = br.readLine()){
			sb.append(line);
		}
		return sb.toString();
	}
	
	HttpTask(String url, String postBody){
		mHandler = new ResponseHandler(this);
		this.url = url;
		this.postBody = postBody;
	}
	
	/**
	 * Every message uses what 0; arg1 carries the status (101 started, 0 success, -1 failure) and
	 * obj carries the payload.
	 */
	private void sendResult(int status, Object obj) {
		Message msg = new Message();
		msg.what = 0;
		msg.arg1 = status;
		msg.arg2 = 0;
		msg.obj = obj;
		mHandler.sendMessage(msg);
	}

	/**
	 * Copies the stream one byte at a time until read returns -1, so an empty body yields an empty
	 * array.
	 */
	private static byte[] readBytes(InputStream is) throws IOException {
		ByteArrayOutputStream ba = new ByteArrayOutputStream();
		byte[] result;
		int b;
		while (true){
			b = is.read();
			if (b == -1){
				break;
			}
			ba.write(b);
		}
		result = ba.toByteArray();
		ba.close();
		return result;
	}

	private void sendError(int what) {
		sendResult(-1, Integer.valueOf(1));
	}

	public final Object getCallback() {
		return callback;
	}
	
	public final void setListener(ResponseListener listener) {
		synchronized (lock){
			this.listener = listener;
		}
	}

	public final void setCallback(Object callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		HttpURLConnection conn = null;

		try {
			// The start notice goes out before the connection opens, so a receiver sees 101 even
			// when the request then fails.
			sendResult(101, null);
			URL u = new URL(url);
			conn = (HttpURLConnection)u.openConnection();
			if (conn != null){
				// Connecting and reading each give up after 25 seconds, which ends in the
				// IOException branch.
				conn.setConnectTimeout(25000);
				conn.setReadTimeout(25000);
				conn.setUseCaches(false);
				if(postBody != null){
					conn.setRequestMethod("POST");
					// The length counts the bytes written below, in the default charset.
					byte[] bytes = postBody.getBytes();
					conn.setRequestProperty("Content-Length", "" + bytes.length);
					conn.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
					conn.setDoOutput(true);
					conn.setDoInput(true);
					DataOutputStream ds = new DataOutputStream(conn.getOutputStream());
					ds.write(bytes);
					ds.flush();
					ds.close();
				}
				// Only 200 counts as success; any other code, including 204, posts status -1.
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK){
					String type = conn.getHeaderField("Content-Type");
					// A missing Content-Type header leaves type null, and the body is read as raw bytes.
					if (type != null && (type.toLowerCase().contains("text") || type.toLowerCase().contains("json"))){
						binary = 0;
					}else{
						binary = 1;
					}
					InputStream is = conn.getInputStream();
					// For example, a type of application/json; charset=utf-8 yields a String,
					// while image/png yields a byte array.
					sendResult(0, 1 == binary?readBytes(is):readText(is));
				}else
					sendError(1);
			}else
				sendError(1);
		} catch (IOException e) {
            Logger.error(e.toString());
			sendError(1);
		} finally {
			if (conn != null){
				conn.disconnect();
			}
		}
	}
}
