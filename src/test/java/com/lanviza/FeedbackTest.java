/*
 * Robolectric tests of the LanviZa feedback flow against the session server from
 * SessionServerFixture, which also supplies activity, APP_TOKEN, await and startRecording. A shake
 * shows a prompt; it comes either from a shadow accelerometer or from notifyShake. Accepting the
 * prompt starts ProvideFeedbackActivity, where the screenshot can be drawn on and a subject sent;
 * the server keeps each sent form in server.feedback as named byte fields. Other tests cover
 * feedback saved to disk while offline and sent at the next start, the max-shakes-allowed limit on
 * prompts, and a feedback URL opened in place of the form.
 */
package com.lanviza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import com.dravitix.qurotayun.AboutActivity;
import com.lanviza.activities.ProvideFeedbackActivity;
import com.lanviza.feedback.FeedbackSender;
import com.lanviza.feedback.ui.DrawingTools;
import com.lanviza.feedback.ui.FeedbackContent;
import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import session.SessionServer;

/**
 * Native graphics draws real pixels, which redPixels needs in order to find the stroke in the
 * decoded screenshot.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest extends SessionServerFixture {
    /**
     * Depth-first walk that adds the view itself, then every matching descendant, to out in tree
     * order. It returns out so calls can be chained.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
        return out;
    }

    /**
     * Matches the exact visible text and returns the first such button in tree order. It throws
     * AssertionError when there is none.
     */
    private static Button button(Activity screen, String text) {
        for (Button button : find(screen.getWindow().getDecorView(), Button.class, new ArrayList<>())) {
            if (button.getText().toString().equals(text)) {
                return button;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /**
     * Counts strongly red pixels. For example, 0xFFFF0000 counts, but red 200 does not, because
     * the test is strictly greater than 200.
     */
    private static int redPixels(Bitmap image) {
        int red = 0;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                int pixel = image.getPixel(x, y);
                if (Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60) {
                    red++;
                }
            }
        }
        return red;
    }

    /** Yes on the shake prompt; the feedback screen it opens, on the phone. */
    private ActivityController<ProvideFeedbackActivity> acceptPrompt() throws InterruptedException {
        // await polls because the prompt can appear after the triggering call returns.
        assertTrue(await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Yes on the prompt starts the feedback screen from the fixture's activity, and that same
        // intent is used to build the screen.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProvideFeedbackActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(ProvideFeedbackActivity.class, opened).setup();
    }

    private static void send(ActivityController<ProvideFeedbackActivity> feedback, String subject) {
        // The first EditText in the tree is the subject field.
        find(feedback.get().getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(0).setText(subject);
        button(feedback.get(), "Send").performClick();
        feedback.pause().stop().destroy();
    }

    @Test
    public void aShakeSendsFeedbackWithAStrokeDrawnOnTheScreenshot() throws Exception {
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is added before start so the library can register a listener on it,
        // which the await below waits for.
        shadowOf(sensors).addSensor(accelerometer);
        LanviZa.start(activity, APP_TOKEN, server.url(), "shake");
        assertTrue(await(() -> !shadowOf(sensors).getListeners().isEmpty()));

        // An x of 40 against 9.8 on z is well above the force at rest, and the test relies on it
        // counting as a shake.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {40f, 0f, 9.8f}).build());
        ActivityController<ProvideFeedbackActivity> feedback = acceptPrompt();

        View root = feedback.get().getWindow().getDecorView();
        // Clicking the screenshot image inside FeedbackContent shows the drawing tools.
        find(find(root, FeedbackContent.class, new ArrayList<>()).get(0), ImageView.class, new ArrayList<>()).get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DrawingTools pen = find(root, DrawingTools.class, new ArrayList<>()).get(0);
        assertTrue(pen.isShown());
        long down = SystemClock.uptimeMillis();
        // Down, move and up from (10, 10) to (120, 120) draw one diagonal stroke in the pen's
        // coordinates.
        pen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pen.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 120, 120, 0));
        pen.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, 120, 120, 0));
        button(feedback.get(), "Done").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        send(feedback, "The verse is cut off");

        assertTrue(await(() -> !server.feedback.isEmpty()));
        Map<String, byte[]> sent = server.feedback.get(0);
        assertEquals("The verse is cut off", new String(sent.get("subject")));
        // Online feedback carries the session token the server handed out, "session-1".
        assertEquals("session-1", new String(sent.get("sessionToken")));
        Bitmap image = BitmapFactory.decodeByteArray(sent.get("screenshot"), 0, sent.get("screenshot").length);
        // More than 50 red pixels shows the stroke was drawn into the uploaded image, not only
        // shown on screen.
        assertTrue(redPixels(image) > 50);
    }

    @Test
    public void feedbackGivenOfflineIsKeptAndSentAtTheNextSession() throws Exception {
        // The address is kept before the server stops, so the session starts against a server that
        // no longer answers.
        String unreachable = server.url();
        server.stop();
        LanviZa.start(activity, APP_TOKEN, unreachable);
        // Recording still begins while the server is down.
        assertTrue(await(() -> LanviZa.getSession() != null && LanviZa.getSession().isRecording()));

        LanviZa.notifyShake();
        send(acceptPrompt(), "Offline");
        File dir = activity.getFilesDir();
        assertTrue(await(() -> {
            String[] saved = dir.list((d, name) -> name.startsWith("lanviza-feedback.data."));
            // Unsent feedback is saved as exactly one file with the lanviza-feedback.data. prefix,
            // and that file must not yet be listed as sent.
            return saved.length == 1 && !FeedbackSender.getSentFiles().contains(saved[0]);
        }));
        LanviZa.stop();

        // A new server is started from the same apps.json list for the next session.
        server = new SessionServer(Paths.get("stubs/server/session/apps.json"));
        LanviZa.start(activity, APP_TOKEN, server.url());

        assertTrue(await(() -> !server.feedback.isEmpty()));
        assertEquals("Offline", new String(server.feedback.get(0).get("subject")));
        // The offline feedback arrives with no sessionToken field.
        assertFalse(server.feedback.get(0).containsKey("sessionToken"));
        // After upload, every file with the lanviza-feedback. prefix is removed, including the
        // data file.
        assertTrue(await(() -> dir.list((d, name) -> name.startsWith("lanviza-feedback.")).length == 0));
    }

    @Test
    public void noMorePromptsThanMaxShakesAllowed() throws Exception {
        // Starts a session whose settings allow a single shake prompt.
        startRecording("max-shakes-allowed=1");

        LanviZa.notifyShake();
        assertTrue(await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog first = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Declining still uses up the one allowed prompt.
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isShowing());

        LanviZa.notifyShake();
        // A fixed wait is used because the check is that no new dialog appears, which await cannot
        // poll for.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // The same latest dialog, still hidden, means the second shake raised no prompt.
        assertEquals(first, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(first.isShowing());
    }

    @Test
    public void aFeedbackUrlOpensWithTheSessionsParametersInsteadOfTheForm() throws Exception {
        startRecording();
        LanviZa.setFeedbackOptions(new FeedbackOptions("https://feedback.example/form"));

        // With a feedback URL set, showFeedback starts a view intent for that URL instead of the
        // feedback form.
        LanviZa.showFeedback(null);

        assertTrue(await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        Uri form = opened.getData();
        assertEquals("feedback.example", form.getHost());
        assertEquals(APP_TOKEN, form.getQueryParameter("user"));
        assertEquals("android", form.getQueryParameter("platform"));
        // screenName carries the class name of the current screen, here AboutActivity.
        assertEquals(AboutActivity.class.getName(), form.getQueryParameter("screenName"));
    }
}
