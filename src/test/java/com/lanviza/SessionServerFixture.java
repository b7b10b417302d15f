/*
 * Each test gets a new server and an About activity that has been created, started and resumed.
 * After the test, the SDK and then the server are stopped. The @RunWith on this abstract class is
 * inherited, so subclasses run under Robolectric without declaring it. Tests call startRecording
 * or LanviZa.start, then use await to let the main looper and the SDK's background threads make
 * progress together.
 */
package com.lanviza;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.dravitix.qurotayun.AboutActivity;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import session.SessionServer;

/**
 * What the feedback SDK's tests share: the stand-in session server and the app's About screen to
 * start the SDK on, both started before each test and stopped with the SDK after it, and the wait
 * for what the SDK does in the background.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SessionServerFixture {
    protected static final String APP_TOKEN = "example-app-token";

    protected SessionServer server;
    protected ActivityController<AboutActivity> about;
    protected Activity activity;

    @Before
    public void startServer() throws Exception {
        // Each test reads apps.json afresh through a relative path, which resolves against the
        // working directory.
        server = new SessionServer(Paths.get("stubs/server/session/apps.json"));
        about = Robolectric.buildActivity(AboutActivity.class).setup();
        activity = about.get();
    }

    @After
    public void stopSdkAndServer() {
        // Runs after every test, passed or failed, so no SDK session carries over into the next
        // test.
        LanviZa.stop();
        server.stop();
    }

    /** Runs the main looper, its clock keeping up, until done, for at most 20 seconds. */
    protected static boolean await(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time. Each turn advances Robolectric's main looper by 50 ms
        // and also sleeps 50 ms of real time, so main-thread tasks and background work move
        // forward together. A condition that turns true after about 300 ms takes about six turns.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // The condition is checked one last time, so one that becomes true on the final turn still
        // counts.
        return done.getAsBoolean();
    }

    /** Starts the SDK with the app token and options against the server, and waits until it records. */
    protected void startRecording(String... options) throws InterruptedException {
        LanviZa.start(activity, APP_TOKEN, server.url(), options);
        // Returns only once the SDK has a session and that session reports that it is recording;
        // if that never happens within the wait, the assert fails.
        assertTrue(await(() -> LanviZa.getSession() != null && LanviZa.getSession().isRecording()));
    }
}
