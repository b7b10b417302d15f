/*
 * Stand-in for the hadith API the book list downloads a book from
 * (https://api.example/api/h<book>.php, AppConfig.hadithApiBase), on 127.0.0.1: each book's path
 * answers the JSON array of that book's hadiths, {"arab": ..., "latin": ...} in order, read from the
 * file of the same name beside this one (api/hmalik.php -> hmalik.json). Anything else is 404.
 */
package hadith;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HadithApiServer {

    private static final Pattern BOOK = Pattern.compile("/api/(h[a-z]+)\\.php");

    private final Path books;
    private final HttpServer server;
    /** The paths served, in order. */
    public final List<String> served = Collections.synchronizedList(new ArrayList<>());

    public HadithApiServer(Path books) throws IOException {
        this.books = books;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Matcher book = BOOK.matcher(exchange.getRequestURI().getPath());
        Path file = book.matches() ? books.resolve(book.group(1) + ".json") : null;
        if (!"GET".equals(exchange.getRequestMethod()) || file == null || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        served.add(book.group(0));
        byte[] body = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Serves the books in the given folder (default: the one of this file) until stopped. */
    public static void main(String[] args) throws IOException {
        HadithApiServer server = new HadithApiServer(Paths.get(args.length > 0 ? args[0] : "stubs/server/hadith"));
        System.out.println(server.url());
    }
}
