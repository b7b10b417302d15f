/*
 * Stand-in for the hadith API the book list downloads a book from
 * (https://api.example/api/h<book>.php, AppConfig.hadithApiBase), on 127.0.0.1: each book's path
 * answers the JSON array of all that book's hadiths, {"arab": ..., "latin": ...} in order: first the
 * ones written in the file of the same name beside this one (api/hmalik.php -> hmalik.json), then
 * the rest up to the book's count in books.tsv, numbered in the same words. Anything else is 404.
 */
package hadith;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import loopback.LoopbackServer;

public class HadithApiServer extends LoopbackServer {

    private static final Pattern BOOK = Pattern.compile("/api/(h[a-z]+)\\.php");

    private final Path books;
    /** Each book's line of books.tsv (path, name, number of hadiths), by its path. */
    private final Map<String, String[]> table = new HashMap<>();

    public HadithApiServer(Path books) throws IOException {
        this.books = books;
        for (String line : Files.readAllLines(books.resolve("books.tsv"))) {
            if (!line.startsWith("#")) {
                table.put(line.split("\t")[0], line.split("\t"));
            }
        }
        start("/");
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        Matcher book = BOOK.matcher(exchange.getRequestURI().getPath());
        String[] row = book.matches() ? table.get(book.group(1)) : null;
        Path file = row != null ? books.resolve(book.group(1) + ".json") : null;
        if (!"GET".equals(exchange.getRequestMethod()) || file == null || !Files.isRegularFile(file)) {
            notFound(exchange);
            return;
        }
        JsonArray hadiths = new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonArray();
        for (int number = hadiths.size() + 1; number <= Integer.parseInt(row[2]); number++) {
            JsonObject hadith = new JsonObject();
            hadith.addProperty("arab", "حديث " + number);
            hadith.addProperty("latin", "Hadis riwayat " + row[1] + " nomor " + number);
            hadiths.add(hadith);
        }
        answer(exchange, 200, "application/json; charset=utf-8", hadiths.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Serves the books in the given folder (default: the one of this file) until stopped. */
    public static void main(String[] args) throws IOException {
        HadithApiServer server = new HadithApiServer(Paths.get(args.length > 0 ? args[0] : "stubs/server/hadith"));
        System.out.println(server.url());
    }
}
