/*
 * Runs HttpTask against a local HTTP server and checks the statuses and payloads its listener
 * hears. The request path picks the reply: /bin gives three bytes typed as an image, /untyped
 * gives text with no Content-Type, /missing answers 404, and any other path gives typed text. The
 * handler also records the request method and body so that the tests can tell a GET from a POST.
 */
package com.galribex.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpTaskTest {

	private HttpServer server;
	private String base;
	private String received;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back into base once the server
		// starts.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// A GET sends no body, so a GET is recorded as "GET " with a trailing space.
			received = exchange.getRequestMethod() + " " + HttpTask.readText(exchange.getRequestBody());
			String path = exchange.getRequestURI().getPath();
			byte[] body = path.equals("/bin") ? new byte[] {0, 1, (byte) 0xff} : "hello\nworld".getBytes(StandardCharsets.UTF_8);
			if (!path.equals("/untyped")) {
				exchange.getResponseHeaders().set("Content-Type", path.equals("/bin") ? "image/png" : "text/plain; charset=utf-8");
			}
			exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/** Runs the task as a caller does and returns what its listener heard, status then payload. */
	private static List<Object> fetch(String url, String postBody) throws InterruptedException {
		List<Object> heard = new ArrayList<>();
		Object caller = new Object();
		HttpTask task = new HttpTask(url, postBody);
		task.setCallback(caller);
		task.setListener((t, status, result) -> {
			// Fails unless the listener runs on the main looper's thread.
			assertEquals(Looper.getMainLooper().getThread(), Thread.currentThread());
			assertEquals(caller, t.getCallback());
			heard.add(status);
			heard.add(result);
		});
		task.start();
		// join waits up to 30 seconds for the task's thread to finish. The listener's messages
		// then wait on the main looper, and only idle() runs them, so heard would stay empty
		// without it.
		task.join(30000);
		shadowOf(Looper.getMainLooper()).idle();
		return heard;
	}

	@Test
	public void textGet() throws Exception {
		List<Object> heard = fetch(base + "/text", null);
		// The first thing heard is status 101 with a null payload, before the body arrives.
		assertEquals(101, heard.get(0));
		assertNull(heard.get(1));
		assertEquals(0, heard.get(2));
		// The server sends "hello\nworld", but the expected text has no newline, so the task's
		// text reading drops line breaks.
		assertEquals("helloworld", heard.get(3));
		assertEquals("GET ", received);
	}

	@Test
	public void formPostSendsBody() throws Exception {
		List<Object> heard = fetch(base + "/text", "a=1&b=2");
		assertEquals("POST a=1&b=2", received);
		assertEquals("helloworld", heard.get(3));
	}

	@Test
	public void binaryOrUntypedBodyAsBytes() throws Exception {
		List<Object> heard = fetch(base + "/bin", null);
		assertEquals(0, heard.get(2));
		assertArrayEquals(new byte[] {0, 1, (byte) 0xff}, (byte[]) heard.get(3));

		// With no Content-Type, even a text body comes back as bytes.
		heard = fetch(base + "/untyped", null);
		assertEquals(0, heard.get(2));
		assertArrayEquals("hello\nworld".getBytes(StandardCharsets.UTF_8), (byte[]) heard.get(3));
	}

	@Test
	public void failuresAsMinusOne() throws Exception {
		List<Object> heard = fetch(base + "/missing", null);
		assertEquals(-1, heard.get(2));

		// Once the server stops, the connection fails; a size of 4 means only the start and one
		// failure were heard.
		stopServer();
		heard = fetch(base + "/text", null);
		assertEquals(4, heard.size());
		assertEquals(-1, heard.get(2));
	}
}
