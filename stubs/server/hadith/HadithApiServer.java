/*
 * Stand-in for the hadith API the book list downloads a book from
 * (https://api.example/api/h<book>.php, AppConfig.hadithApiBase), on 127.0.0.1: each book's path
 * answers the JSON array of that book's hadiths, {"arab": ..., "latin": ...} in order, read from the
 * file of the same name beside this one (api/hmalik.php -> hmalik.json). Anything else is 404.
 */
package hadith;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import loopback.LoopbackServer;

public class HadithApiServer extends LoopbackServer {

    private static final Pattern BOOK = Pattern.compile("/api/(h[a-z]+)\\.php");

    private final Path books;

    public HadithApiServer(Path books) throws IOException {
        this.books = books;
        start("/");
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        Matcher book = BOOK.matcher(exchange.getRequestURI().getPath());
        Path file = book.matches() ? books.resolve(book.group(1) + ".json") : null;
        if (!"GET".equals(exchange.getRequestMethod()) || file == null || !Files.isRegularFile(file)) {
            notFound(exchange);
            return;
        }
        answer(exchange, 200, "application/json; charset=utf-8", Files.readAllBytes(file));
    }

    /** Serves the books in the given folder (default: the one of this file) until stopped. */
    public static void main(String[] args) throws IOException {
        HadithApiServer server = new HadithApiServer(Paths.get(args.length > 0 ? args[0] : "stubs/server/hadith"));
        System.out.println(server.url());
    }
}
