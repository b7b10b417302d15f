/*
 * Integration tests that start the SDK on the fixture's About activity against the session server,
 * then poll with await until the expected events show up in server.allEvents(). They cover the
 * upload of a session's events and start metadata, a session recorded offline and sent later,
 * masking in screenshots, screen changes and the return from the background, taps and keys, the
 * cap on developer logs, and crashes sent at the next start. The received helper filters all
 * sessions' events by outer type and, for type 16, by the inner meta code.
 */
package com.lanviza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dravitix.qurotayun.AsmaulHusnaActivity;
import com.dravitix.qurotayun.TajwidActivity;
import com.lanviza.capture.WindowTouchInterceptor;
import java.io.File;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.GraphicsMode;
import session.SessionServer;

/**
 * Native graphics mode makes Robolectric actually draw views, which the pixel counts in the
 * screenshot tests need.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LanviZaTest extends SessionServerFixture {
    /** The events of the type the server received; for meta events (16), those of the meta code. */
    private List<JSONObject> received(int type, int metaCode) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject event : server.allEvents()) {
            JSONObject data = event.optJSONObject("data");
            // For any type other than 16, metaCode is ignored and callers pass 0. For type 16, the
            // event must carry data whose type equals metaCode, and an event without data is
            // skipped.
            if (event.optInt("type") == type && (type != 16 || (data != null && data.optInt("type") == metaCode))) {
                found.add(event);
            }
        }
        return found;
    }

    @Test
    public void aSessionsEventsReachTheSessionServer() throws Exception {
        LanviZa.start(activity, APP_TOKEN, server.url());

        // Waits for both an event of type 0 and a meta event of code 37 before checking the
        // session.
        assertTrue(await(() -> !received(0, 0).isEmpty() && !received(16, 37).isEmpty()));
        assertEquals(1, server.sessions.size());
        SessionServer.Session session = server.sessions.values().iterator().next();
        assertEquals(APP_TOKEN, session.appToken);
        // The start parameter "metadata" is a JSON string, so it is parsed before checking that it
        // has a libraries key.
        assertTrue(new JSONObject(session.startParams.get("metadata")).has("libraries"));

        // The exception is logged just before stop, and the await below shows that its meta 24
        // event is still sent rather than dropped with the session.
        LanviZa.logException(new IllegalStateException("logged as the session stops"));
        LanviZa.stop();
        assertTrue(await(() -> !received(16, 24).isEmpty()));
    }

    @Test
    public void aSessionRecordedOfflineIsUploadedLaterUnderTheTokenTheServerGives() throws Exception {
        // The url is kept before the server stops, so the SDK starts against an address that no
        // longer answers.
        String unreachable = server.url();
        server.stop();
        LanviZa.start(activity, APP_TOKEN, unreachable);
        File dir = activity.getFilesDir();
        assertTrue(await(() -> {
            // While offline, the SDK writes events into files in filesDir whose names start with
            // lanviza-events.anonymous-. Finding "type":0 in one shows that the session's events
            // were saved to disk.
            for (File file : dir.listFiles((d, name) -> name.startsWith("lanviza-events.anonymous-"))) {
                try {
                    if (new String(java.nio.file.Files.readAllBytes(file.toPath())).contains("\"type\":0")) {
                        return true;
                    }
                } catch (java.io.IOException ignored) {
                }
            }
            return false;
        }));
        LanviZa.stop();

        // The server field is reassigned to the new server, so the fixture's @After stops this
        // one; the old one is already stopped.
        server = new SessionServer(Paths.get("stubs/server/session/apps.json"));
        LanviZa.start(activity, APP_TOKEN, server.url());

        assertTrue(await(() -> {
            for (SessionServer.Session session : server.sessions.values()) {
                // The session uploaded later is marked by the start parameter isOffline set to "1"
                // and must carry events.
                if ("1".equals(session.startParams.get("isOffline")) && !session.events.isEmpty()) {
                    return true;
                }
            }
            return false;
        }));
    }

    /**
     * Large black text with no background. Removing the background drops an EditText's default
     * underline, which would otherwise add dark pixels of its own to the count.
     */
    private static TextView big(TextView view, String text) {
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 60);
        view.setTextColor(Color.BLACK);
        view.setBackground(null);
        return view;
    }

    /**
     * Counts pixels inside the view's on-screen rectangle whose R+G+B is under 240. Black (0)
     * counts, while a grey of 100,100,100 (300) does not. The loops are clamped to the frame's
     * size, so a frame smaller than the rectangle never reads out of range.
     */
    private static int darkPixels(Bitmap frame, View view) {
        Rect bounds = new Rect();
        view.getGlobalVisibleRect(bounds);
        int dark = 0;
        for (int x = bounds.left; x < Math.min(bounds.right, frame.getWidth()); x++) {
            for (int y = bounds.top; y < Math.min(bounds.bottom, frame.getHeight()); y++) {
                int pixel = frame.getPixel(x, y);
                if (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) < 240) {
                    dark++;
                }
            }
        }
        return dark;
    }

    @Test
    public void screenshotsAreSentWithPasswordsAndHiddenViewsMasked() throws Exception {
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setBackgroundColor(Color.WHITE);
        TextView shown = big(new TextView(activity), "Shown");
        EditText password = (EditText) big(new EditText(activity), "secret");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        TextView hidden = big(new TextView(activity), "Hidden");
        EditText typed = (EditText) big(new EditText(activity), "typed");
        screen.addView(shown);
        screen.addView(password);
        screen.addView(hidden);
        screen.addView(typed);
        // The layout is set before the SDK starts, so the first screenshot already shows it.
        activity.setContentView(screen);

        LanviZa.start(activity, APP_TOKEN, server.url(), "video");
        // hideView is called after start, and the hidden view must still be blank in the
        // screenshot.
        LanviZa.hideView(hidden);

        assertTrue(await(() -> !server.sessions.isEmpty() && !server.sessions.values().iterator().next().screenshots.isEmpty()));
        byte[] jpeg = server.sessions.values().iterator().next().screenshots.get(0);
        Bitmap frame = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertNotNull(frame);
        // Over 50 dark pixels means the text was drawn; under 10 means it was masked. The plain
        // EditText stays visible because hide-user-input is not set here.
        assertTrue(darkPixels(frame, shown) > 50);
        assertTrue(darkPixels(frame, password) < 10);
        assertTrue(darkPixels(frame, hidden) < 10);
        assertTrue(darkPixels(frame, typed) > 50);
        // Masking affects only the captured frame: the password field keeps its text and its black
        // color on screen.
        assertEquals("secret", password.getText().toString());
        assertEquals(Color.BLACK, password.getCurrentTextColor());
    }

    @Test
    public void hideUserInputBlanksTheTextTypedInAFieldInScreenshots() throws Exception {
        LinearLayout screen = new LinearLayout(activity);
        screen.setBackgroundColor(Color.WHITE);
        TextView shown = big(new TextView(activity), "Shown");
        EditText typed = (EditText) big(new EditText(activity), "typed");
        screen.addView(shown);
        screen.addView(typed);
        activity.setContentView(screen);

        // The hide-user-input option blanks what is typed into the EditText in frames, while the
        // TextView stays visible.
        LanviZa.start(activity, APP_TOKEN, server.url(), "video", "hide-user-input");

        assertTrue(await(() -> !server.sessions.isEmpty() && !server.sessions.values().iterator().next().screenshots.isEmpty()));
        byte[] jpeg = server.sessions.values().iterator().next().screenshots.get(0);
        Bitmap frame = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertTrue(darkPixels(frame, shown) > 50);
        assertTrue(darkPixels(frame, typed) < 10);
        assertEquals("typed", typed.getText().toString());
    }

    /** Marks the activity records paused, as a phone's ActivityThread does as its screens pause (Robolectric's controllers leave them). */
    private static void markActivityRecordsPaused() throws ClassNotFoundException {
        // ActivityThread is reached through reflection. Every record in its mActivities map is
        // marked, not just the one being stopped.
        Object thread = ReflectionHelpers.callStaticMethod(Class.forName("android.app.ActivityThread"), "currentActivityThread");
        for (Object record : ((Map<?, ?>) ReflectionHelpers.getField(thread, "mActivities")).values()) {
            ReflectionHelpers.setField(record, "paused", true);
        }
    }

    @Test
    public void eachNewScreenAndTheReturnFromTheBackgroundReachTheSession() throws Exception {
        startRecording();
        // The first new screen is paused and stopped before the second opens, as it would be on a
        // phone.
        Robolectric.buildActivity(AsmaulHusnaActivity.class).setup().pause().stop();
        ActivityController<TajwidActivity> second = Robolectric.buildActivity(TajwidActivity.class).setup();
        // Exactly two type 9 events are expected, one for each activity opened after recording
        // began. The About screen, already showing before then, is not first in the list.
        assertTrue(await(() -> received(9, 0).size() == 2));
        assertEquals(AsmaulHusnaActivity.class.getName(), received(9, 0).get(0).getJSONObject("data").getString("name"));
        assertEquals(TajwidActivity.class.getName(), received(9, 0).get(1).getJSONObject("data").getString("name"));

        about.pause().stop();  // the screen the session started on
        second.pause();
        // The records are marked paused before the last stop, so the SDK sees that every screen
        // has gone and treats the app as in the background.
        markActivityRecordsPaused();
        second.stop();
        assertTrue(LanviZa.getSession().getDeviceInfo().isPaused());
        second.start().resume();
        assertFalse(LanviZa.getSession().getDeviceInfo().isPaused());
        // Coming back to the foreground sends a type 18 event naming the activity that was
        // resumed.
        assertTrue(await(() -> !received(18, 0).isEmpty()));
        assertEquals(TajwidActivity.class.getName(), received(18, 0).get(0).getJSONObject("data").getString("name"));
    }

    @Test
    public void tapsAndKeysAreRecorded() throws Exception {
        Button button = new Button(activity);
        button.setText("Tap");
        activity.setContentView(button);
        LanviZa.start(activity, APP_TOKEN, server.url(), "user-interactions");
        // The SDK wraps the window's callback in a WindowTouchInterceptor. Events dispatched
        // before it is in place would not be recorded, so the test waits for it.
        assertTrue(await(() -> activity.getWindow().getCallback() instanceof WindowTouchInterceptor));
        // Running the looper lets layout finish, so the button's position and size are real before
        // the center point is computed.
        shadowOf(Looper.getMainLooper()).idle();

        int[] at = new int[2];
        button.getLocationOnScreen(at);
        float x = at[0] + button.getWidth() / 2f;
        float y = at[1] + button.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        activity.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point 50 ms apart make a short tap on the button's center.
        activity.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Advances the main looper by 500 ms, so the tap is handled before the key is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        activity.getWindow().getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));

        assertTrue(await(() -> received(3, 0).size() >= 3 && !received(26, 0).isEmpty()));
        List<Integer> kinds = new ArrayList<>();
        for (JSONObject input : received(3, 0)) {
            // Both values 0 and 1 of the input's t field must appear among at least three type 3
            // events.
            kinds.add(input.optJSONObject("data").optInt("t"));
        }
        assertTrue(kinds.contains(0));
        assertTrue(kinds.contains(1));
        JSONObject tap = received(26, 0).get(0).getJSONObject("data");
        assertEquals("short", tap.getString("action"));
        // The type 26 event reports a short tap along with the button's text.
        assertEquals("Tap", tap.getString("text"));
    }

    @Test
    public void developerLogsStopAtFivePerSessionAndSavedCrashesAreSentAtTheNextStart() throws Exception {
        startRecording();
        String firstSession = LanviZa.getSession().getSessionId();
        // Six exceptions are logged, but only five meta 24 events may reach the server.
        for (int i = 0; i < 6; i++) {
            LanviZa.logException(new IllegalArgumentException("logged " + i));
        }
        // The exception is uncaught on a thread of its own, and join makes sure that thread has
        // finished before the test waits.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        crashing.join();
        assertTrue(await(() -> received(16, 24).size() == 5));
        LanviZa.stop();

        LanviZa.start(activity, APP_TOKEN, server.url());
        assertTrue(await(() -> !received(5, 0).isEmpty()));
        JSONObject crash = received(5, 0).get(0).getJSONObject("data");
        // The crash is sent as a type 5 event in the next session, tied by sessionToken to the
        // session in which it happened.
        assertEquals(firstSession, crash.getString("sessionToken"));
        assertTrue(crash.getString("throwable").contains("boom"));
        // The count is still five across all sessions, so the sixth log was dropped rather than
        // sent later.
        assertEquals(5, received(16, 24).size());
    }

    @Test
    public void batteryChangesAreSent() throws Exception {
        startRecording("battery");

        // A battery broadcast with level 42 of scale 100 must come through as a type 7 event whose
        // level is 42 and which has no missing key.
        activity.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42).putExtra("scale", 100));

        assertTrue(await(() -> !received(7, 0).isEmpty()));
        assertEquals(42, received(7, 0).get(0).getJSONObject("data").getInt("level"));
        assertFalse(received(7, 0).get(0).getJSONObject("data").has("missing"));
    }
}
