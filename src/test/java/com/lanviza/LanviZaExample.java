/*
 * Runs the SDK once from end to end under Robolectric and prints what the server holds instead of
 * asserting anything. For each session, it prints the app token, a count of events by type, the
 * number of screenshots and the names of the files.
 */
package com.lanviza;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.dravitix.qurotayun.AboutActivity;
import java.nio.file.Paths;
import java.util.Map;
import java.util.TreeMap;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import session.SessionServer;

/**
 * The feedback SDK as an app starts it: the app's About screen starts LanviZa with its app token
 * against the stand-in session server (shake for feedback on), attaches a note, asks whether the
 * server distributes the app, runs for five seconds, and prints what the server received.
 * Run (see the README): mvn -B -q test -Dtest=LanviZaExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LanviZaExample {

    @Test
    public void recordsASession() throws Exception {
        // The path is relative, so it resolves against the working directory and the test has to
        // run from the project root.
        SessionServer server = new SessionServer(Paths.get("stubs/server/session/apps.json"));
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        // Every argument after the server url is an option string that turns a feature on.
        LanviZa.start(activity, "example-app-token", server.url(), "video", "battery", "user-interactions", "shake");
        java.io.File note = new java.io.File(activity.getCacheDir(), "note.txt");
        java.nio.file.Files.write(note.toPath(), "Read from page 3".getBytes());
        LanviZa.attachFile(note);
        // The answer arrives through a callback, so it is printed only if it comes in while the
        // loop below is still running.
        LanviZa.requestDistributionStatus(status -> System.out.println("Distribution enabled: " + status.isEnabled()
                + ", newer build: " + status.getAutoUpdateDownloadUrl()));
        // The loop runs for five seconds of wall-clock time. Each turn advances the main looper by
        // 50 ms, so main-thread and delayed tasks keep pace while the SDK's background threads run
        // in real time.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        LanviZa.stop();
        // Gives the last uploads after stop time to reach the server before its sessions are read.
        Thread.sleep(1500);

        for (Map.Entry<String, SessionServer.Session> entry : server.sessions.entrySet()) {
            SessionServer.Session session = entry.getValue();
            Map<String, Integer> types = new TreeMap<>();
            for (JSONObject event : session.events) {
                JSONObject data = event.optJSONObject("data");
                // A meta event is labelled by its inner data type and any other event by its outer
                // type. For example, two events of type 16 whose data type is 23 count as "meta
                // 23"=2, and the TreeMap prints the labels sorted.
                String type = event.optInt("type") == 16 && data != null ? "meta " + data.optInt("type") : "type " + event.optInt("type");
                types.merge(type, 1, Integer::sum);
            }
            System.out.println("Session " + entry.getKey() + " of app " + session.appToken + ": "
                    + session.events.size() + " events " + types + ", " + session.screenshots.size() + " screenshots, files "
                    + session.files.keySet());
        }
        server.stop();
    }
}
