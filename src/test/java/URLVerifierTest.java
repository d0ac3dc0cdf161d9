/*
 * Runs URLVerifier.main with System.out and System.err captured into per-test buffers. It checks
 * the output for three cases: a reachable local HTTP server, no arguments, and a port with nothing
 * listening.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/*
 *	Runs URLVerifier.main against a server on this machine.
 */
public class URLVerifierTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final ByteArrayOutputStream err = new ByteArrayOutputStream();

	/**
	 * Swaps in autoflushing streams over the buffers and restores the originals in finally, so
	 * later tests print normally even if main throws.
	 */
	private void run(String... args) {
		PrintStream oldOut = System.out, oldErr = System.err;
		System.setOut(new PrintStream(out, true));
		System.setErr(new PrintStream(err, true));
		try {
			URLVerifier.main(args);
		}
		finally {
			System.setOut(oldOut);
			System.setErr(oldErr);
		}
	}

	@Test
	public void printsTheResponseCode() throws Exception {
		// Port 0 lets the system choose a free port; the handler answers 200 with a length of -1,
		// meaning no body.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/page", ex -> { ex.sendResponseHeaders(200, -1); ex.close(); });
		server.start();
		try {
			run("http://127.0.0.1:" + server.getAddress().getPort() + "/page");
		}
		finally {
			// Stopping in finally frees the port even when run throws.
			server.stop(0);
		}
		assertEquals("URLVerifier - Response: 200", out.toString().trim());
	}

	@Test
	public void noUrlPrintsUsage() {
		run();
		assertEquals("", out.toString());
		assertTrue(err.toString().contains("URLVerifier - usage is: URLVerifier <valid url>"));
	}

	@Test
	public void failedConnectionPrintsNoResponse() throws Exception {
		int port;
		// Binding and closing a socket on port 0 yields a port that was just free, so the request
		// should be refused.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		run("http://127.0.0.1:" + port + "/");
		assertEquals("", out.toString());
		assertTrue(err.toString().contains("java.net.ConnectException"));
	}
}
