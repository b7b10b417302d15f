/*
 * Shows the feedback form for one pending report and, on send, turns that report into saved
 * feedback. onCreate looks the report up in ReportFormatter by the bundle id from the intent and
 * builds a FeedbackView from the report's options and screenshot, with this activity as its
 * callbacks. onSubmit flattens the report's simple values into string parameters, adds the form's
 * fields and the session token, and saves them with the screenshot as PNG. It then sends from the
 * files directory when the session has a screen capturer. Send and cancel both release the report
 * in ReportFormatter before finishing.
 */
package com.lanviza.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.lanviza.FeedbackOptions;
import com.lanviza.LanviZa;
import com.lanviza.common.constants.MetadataKeys;
import com.lanviza.common.util.ReportFormatter;
import com.lanviza.core.Recorder;
import com.lanviza.feedback.FeedbackSender;
import com.lanviza.feedback.ui.DefaultColorTheme;
import com.lanviza.feedback.ui.FeedbackCallbacks;
import com.lanviza.feedback.ui.FeedbackView;
import com.lanviza.localization.LocalizerProvider;
import com.lanviza.session.SessionInfo;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's feedback screen, opened by FeedbackManager with the report's bundle id
 * (MetadataKeys.BUNDLE_ID): the form with the report's screenshot, which the user may draw on.
 * Send saves the feedback with the report's metadata (FeedbackSender) and sends what is saved to
 * the session's server; what can't be sent stays saved for the next session's start.
 */
public class ProvideFeedbackActivity extends Activity implements FeedbackCallbacks {
    /** Whether the feedback screen is showing. */
    public static boolean running;

    private int bundleId;
    private HashMap<String, Object> report;
    private FeedbackView feedbackView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0.
        bundleId = getIntent().getIntExtra(MetadataKeys.BUNDLE_ID, 0);
        report = ReportFormatter.getInstance().get(bundleId);
        // When no report is stored for the id, the screen closes before any view is built, so
        // feedbackView stays null and ReportFormatter is not told.
        if (report == null) {
            finish();
            return;
        }
        SessionInfo session = LanviZa.getSession();
        // Branding is hidden only when a session exists and its config turns the footer off; with
        // no session it stays shown.
        boolean hideBranding = session != null && !session.getConfig().isFeedbackFooterEnabled();
        // The casts take whatever the report holds under these keys; a missing entry passes null,
        // and an entry of another type throws ClassCastException.
        feedbackView = new FeedbackView(this, LocalizerProvider.get(this), (FeedbackOptions) report.get(MetadataKeys.FEEDBACK_OPTIONS),
                "", "", (Bitmap) report.get(MetadataKeys.SCREENSHOT), 0, hideBranding, true, true, new DefaultColorTheme(), this);
        setContentView(feedbackView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set true on resume and false on pause, so it reads true only while this screen is in the
        // foreground.
        running = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        running = false;
    }

    /** The screenshot was tapped: the drawing board opens over the form. */
    @Override
    public void onViewShown(View view) {
        feedbackView.onScreenshotRemoved();
    }

    @Override
    public void onViewHidden(View view) {
        feedbackView.onDismiss();
    }

    @Override
    public void onViewRemoved(View view) {
    }

    /** Cancel: nothing is sent. */
    @Override
    public void onDismiss() {
        ReportFormatter.getInstance().reportDismissed(bundleId);
        finish();
    }

    /** The toolbar's clear: the strokes go and the board closes. */
    @Override
    public void onDrawingCleared() {
        feedbackView.onSubmit();
    }

    /** The toolbar's done: the drawing becomes the feedback's screenshot. */
    @Override
    public void onDrawingChanged() {
        feedbackView.captureScreenshot();
    }

    @Override
    public void onScreenshotRemoved() {
    }

    /** Send: the form, the report's metadata and the screenshot are saved, then sent. */
    @Override
    public void onSubmit() {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> entry : report.entrySet()) {
            Object value = entry.getValue();
            // Only scalar values can become form fields; the screenshot, the options and other
            // objects are left out here, and the screenshot travels separately as PNG bytes.
            if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                params.put(entry.getKey(), String.valueOf(value));
            }
        }
        // The form's fields go in after the report's, so a form key equal to a report key replaces
        // the report's value.
        params.putAll(feedbackView.onDrawingCleared());
        String sessionId = (String) report.get(MetadataKeys.SESSION_ID);
        // No token is added for the anonymous session id or when the report has no session id.
        if (sessionId != null && !sessionId.equals(Recorder.ANONYMOUS_SESSION_ID)) {
            params.put("sessionToken", sessionId);
        }
        byte[] screenshot = null;
        // PNG is lossless, so the quality argument has no effect on it; with no screenshot the
        // feedback is saved without image bytes.
        if (feedbackView.getScreenshot() != null) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            feedbackView.getScreenshot().compress(Bitmap.CompressFormat.PNG, 100, png);
            screenshot = png.toByteArray();
        }
        String dir = getFilesDir().getAbsolutePath();
        // Saving always comes first, so the feedback stays on disk even when no session can send
        // it now.
        FeedbackSender.saveFeedback(params, screenshot, dir);
        SessionInfo session = LanviZa.getSession();
        // Sending needs the session's screen capturer; without one, the saved feedback is left on
        // disk unsent.
        if (session != null && session.getScreenCapturer() != null) {
            FeedbackSender.sendFeedback(dir, session.getScreenCapturer());
        }
        // This is the same release onDismiss makes, so the report is handed back whether the user
        // sent or cancelled.
        ReportFormatter.getInstance().reportDismissed(bundleId);
        finish();
    }

    /** What the feedback flow asks of the recording next. */
    public enum FeedbackRequest {
        DONT_CARE,
        REQUESTING_SCREENSHOT,
        REQUESTING_VIDEO
    }

    /**
     * A mutable holder for the current FeedbackRequest, so every holder of the same instance sees
     * a change made through setRequest.
     */
    public static class FeedbackState {
        private FeedbackRequest request;

        public FeedbackState(FeedbackRequest request) {
            this.request = request;
        }

        public FeedbackRequest getRequest() {
            return request;
        }

        public void setRequest(FeedbackRequest request) {
            this.request = request;
        }
    }
}
