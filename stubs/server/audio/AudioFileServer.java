/*
 * Stand-in for the recitation audio hosts the download manager and the sura pages fetch from
 * (https://audio-files.example/ and https://audio-host.example/, AppConfig.audioFilesBase and
 * audioHostBase, then <reciter folder>/<SSS><AAA>.mp3): on
 * 127.0.0.1, it answers every reciter folder and verse file name with the audio file it is given
 * (verse.mp3 beside this file: two frames of silent MP3); any other path is 404.
 */
package audio;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Pattern;

import loopback.LoopbackServer;

public class AudioFileServer extends LoopbackServer {

    private static final Pattern VERSE_FILE = Pattern.compile("/[a-z]+/[0-9]{6}\\.mp3");

    private final byte[] audio;

    public AudioFileServer(Path audioFile) throws IOException {
        audio = Files.readAllBytes(audioFile);
        start("/");
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"GET".equals(exchange.getRequestMethod()) || !VERSE_FILE.matcher(path).matches()) {
            notFound(exchange);
            return;
        }
        answer(exchange, 200, "audio/mpeg", audio);
    }

    /** Serves the given audio file (default: verse.mp3 beside this file) until stopped. */
    public static void main(String[] args) throws IOException {
        AudioFileServer server = new AudioFileServer(Paths.get(args.length > 0 ? args[0] : "stubs/server/audio/verse.mp3"));
        System.out.println(server.url());
    }
}
