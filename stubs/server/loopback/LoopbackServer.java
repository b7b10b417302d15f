/*
 * What the stand-in servers of stubs/server share: an HTTP server on a free port of 127.0.0.1 that
 * hands each request under its path to the server's handle, answers with a body (noting the path in
 * served) or with an empty 404, and stops when told.
 */
package loopback;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class LoopbackServer {

    private HttpServer server;
    private String path;
    /** The paths answered, in order. */
    public final List<String> served = Collections.synchronizedList(new ArrayList<>());

    /** Starts listening, handing the requests under the path (ending in "/") to handle. */
    protected void start(String path) throws IOException {
        this.path = path;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(path, this::handle);
        server.start();
    }

    protected abstract void handle(HttpExchange exchange) throws IOException;

    /** The base URL: the server's address and its path. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    protected static void notFound(HttpExchange exchange) throws IOException {
        exchange.sendResponseHeaders(404, -1);
        exchange.close();
    }

    protected void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        served.add(exchange.getRequestURI().getPath());
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
