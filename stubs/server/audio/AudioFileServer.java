/*
 * Stand-in for the recitation audio hosts the download manager and the sura pages fetch from
 * (https://audio-files.example/ and https://audio-host.example/, AppConfig.audioFilesBase and
 * audioHostBase, then <reciter folder>/<SSS><AAA>.mp3): on
 * 127.0.0.1, it answers every reciter folder and verse file name with the audio file it is given
 * (verse.mp3 beside this file: two frames of silent MP3); any other path is 404.
 */
package audio;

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
import java.util.regex.Pattern;

public class AudioFileServer {

    private static final Pattern VERSE_FILE = Pattern.compile("/[a-z]+/[0-9]{6}\\.mp3");

    private final HttpServer server;
    private final byte[] audio;
    /** The paths served, in order. */
    public final List<String> served = Collections.synchronizedList(new ArrayList<>());

    public AudioFileServer(Path audioFile) throws IOException {
        audio = Files.readAllBytes(audioFile);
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
        String path = exchange.getRequestURI().getPath();
        if (!"GET".equals(exchange.getRequestMethod()) || !VERSE_FILE.matcher(path).matches()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        served.add(path);
        exchange.getResponseHeaders().set("Content-Type", "audio/mpeg");
        exchange.sendResponseHeaders(200, audio.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(audio);
        }
    }

    /** Serves the given audio file (default: verse.mp3 beside this file) until stopped. */
    public static void main(String[] args) throws IOException {
        AudioFileServer server = new AudioFileServer(Paths.get(args.length > 0 ? args[0] : "stubs/server/audio/verse.mp3"));
        System.out.println(server.url());
    }
}
