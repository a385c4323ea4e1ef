// Stand-in for the game's backend, which can't be had: a small HTTP server that answers
// GET /api/get_tp_user_info with the ad and module switches it was started with.
// Run: java -cp target/classes backend.BackendServer PORT AD_FLAG MODULE_FLAG
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class BackendServer {
	public static HttpServer start(int port, int adFlag, int moduleFlag) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/api/get_tp_user_info", exchange -> {
			byte[] body = ("{\"ad_flag\":" + adFlag + ",\"module_flag\":" + moduleFlag + "}").getBytes(StandardCharsets.UTF_8);
			int status = "GET".equals(exchange.getRequestMethod()) ? 200 : 405;
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
			System.out.println("backend: " + exchange.getRequestURI() + " -> " + status);
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
		System.out.println("backend stand-in listening on 127.0.0.1:" + args[0]);
	}
}
