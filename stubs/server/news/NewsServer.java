/*
 * Stand-in for the news feed (https://feed.example/quran.php, AppConfig.newsFeedBase) and the host
 * of its pictures (https://content.example/pengelolaan/img/<file>, AppConfig.newsImagesBase), on
 * 127.0.0.1: quran.php answers the items of the feed file it is given (news.json beside this file:
 * a JSON array of {id, desk_pendek, desk_panjang, title, gambar}), and pengelolaan/img/<file> the
 * picture of that name in the same folder. Anything else is 404.
 */
package news;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import loopback.LoopbackServer;

public class NewsServer extends LoopbackServer {

    private static final String PICTURES = "/pengelolaan/img/";

    private final Path feed;

    public NewsServer(Path feed) throws IOException {
        this.feed = feed;
        start("/");
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Path file = null;
        String type = null;
        if (path.equals("/quran.php")) {
            file = feed;
            type = "application/json; charset=utf-8";
        } else if (path.startsWith(PICTURES) && path.endsWith(".png") && path.indexOf('/', PICTURES.length()) < 0) {
            file = feed.resolveSibling(path.substring(PICTURES.length()));
            type = "image/png";
        }
        if (!"GET".equals(exchange.getRequestMethod()) || file == null || !Files.isRegularFile(file)) {
            notFound(exchange);
            return;
        }
        answer(exchange, 200, type, Files.readAllBytes(file));
    }

    /** Serves the given feed file (default: news.json beside this file) until stopped. */
    public static void main(String[] args) throws IOException {
        NewsServer server = new NewsServer(Paths.get(args.length > 0 ? args[0] : "stubs/server/news/news.json"));
        System.out.println(server.url());
    }
}
