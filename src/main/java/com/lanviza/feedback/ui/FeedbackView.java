/*
 * Lays out the feedback screen: a FrameLayout holding the FeedbackContent form with the
 * DrawingBoardView stacked over it, and, unless branding is hidden, a powered-by label below. Both
 * children report through one FeedbackCallbackDelegate, which forwards to the host callback when
 * it is not null and, on screenshot removal, first clears the screenshot everywhere. The
 * screenshot field is the shared state: setScreenshot, captureScreenshot and onSubmit push it to
 * both the board and the form, and onDismiss hides the board again. Padding for the navigation bar
 * is recomputed in the constructor, on attach and on configuration change.
 */
package com.lanviza.feedback.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviza.Constants;
import com.lanviza.FeedbackOptions;
import com.lanviza.localization.Localizer;
import com.lanviza.util.localization.LocalizationKeys;
import com.lanviza.util.system.StringResources;
import com.lanviza.util.view.WindowUtils;
import com.lanviza.util.view.ViewHelper;

import java.lang.ref.WeakReference;
import java.util.Map;

public class FeedbackView extends LinearLayout {

    public static final int PADDING = 25;
    /**
     * May be null; isScreenshotMissing reports that, and the delegate sets it to null when the
     * screenshot is removed.
     */
    private Bitmap screenshot;
    private final DrawingBoardView drawingBoard;
    private FeedbackContent feedbackContent;
    private FrameLayout container;
    /**
     * Held weakly so the view does not keep the activity alive; once the activity is collected,
     * updatePadding receives null and does nothing.
     */
    private final WeakReference<Activity> activityRef;
    /**
     * Stays null when branding is hidden, so every use checks for null.
     */
    private TextView poweredByLabel;

    public static final float TEXT_SIZE = 11;

    public FeedbackView(Activity activity,
                        Localizer localizer,
                        FeedbackOptions options,
                        String defaultSubject,
                        String defaultDescription,
                        Bitmap screenshot,
                        int sessionCount,
                        boolean hideBranding,
                        boolean feedbackScreenShotEnabled,
                        boolean feedbackDrawingEnabled,
                        ColorTheme colorTheme,
                        FeedbackCallbacks callback) {
        super(activity);

        this.screenshot = screenshot;
        this.activityRef = new WeakReference<>(activity);
        setOrientation(LinearLayout.VERTICAL);


        setBackgroundColor(colorTheme.getRootBackgroundColor());

        // Wraps the host callback, which may be null; the same delegate goes to both the form and
        // the drawing board.
        FeedbackCallbacks callbacksDelegate = new FeedbackCallbackDelegate(callback);

        feedbackContent = new FeedbackContent(activity,
                localizer,
                defaultSubject,
                defaultDescription,
                options,
                screenshot,
                sessionCount,
                feedbackScreenShotEnabled,
                feedbackDrawingEnabled,
                colorTheme,
                callbacksDelegate);

        drawingBoard = new DrawingBoardView(activity, screenshot, colorTheme, callbacksDelegate);

        container = new FrameLayout(activity);
        // The board is added second, so when shown it covers the form; it starts hidden.
        container.addView(feedbackContent);
        container.addView(drawingBoard);
        // Runs before poweredByLabel exists, so only the container's padding is set here; the
        // label's bottom padding is recomputed on attach.
        updatePadding(activity);
        // Touches are dropped while another visible window covers this container.
        container.setFilterTouchesWhenObscured(true);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The only weighted child, so the container takes the height left over after the label.
        params.weight = 0.9f;
        addView(container, params);

        if (!hideBranding) {
            poweredByLabel = new TextView(activity);
            poweredByLabel.setText(StringResources.getString(activity, LocalizationKeys.POWERED_BY, "Powered by LanviZa"));
            poweredByLabel.setGravity(Gravity.CENTER_HORIZONTAL);
            poweredByLabel.setPadding(0,0,0, (int) ViewHelper.dpToPx(activity, 5));
            poweredByLabel.setTextColor(colorTheme.getTextColor());

            LinearLayout.LayoutParams poweredByLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            poweredByLayout.topMargin = (int) ViewHelper.dpToPx(activity, 10);

            addView(poweredByLabel, poweredByLayout);
        }
    }

    /**
     * Inner, not static, so onScreenshotRemoved can call the outer view's setScreenshot.
     */
    public class FeedbackCallbackDelegate implements FeedbackCallbacks {
        private FeedbackCallbacks callbacks;

        public FeedbackCallbackDelegate(FeedbackCallbacks callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public void onViewShown(View view) {
            if (callbacks != null) {
                callbacks.onViewShown(view);
            }
        }

        @Override
        public void onViewHidden(View view) {
            if (callbacks != null) {
                callbacks.onViewHidden(view);
            }
        }

        @Override
        public void onViewRemoved(View view) {
            if (callbacks != null) {
                callbacks.onViewRemoved(view);
            }
        }

        @Override
        public void onDismiss() {
            if (callbacks != null) {
                callbacks.onDismiss();
            }
        }

        @Override
        public void onDrawingCleared() {
            if (callbacks != null) {
                callbacks.onDrawingCleared();
            }
        }

        @Override
        public void onSubmit() {
            if (callbacks != null) {
                callbacks.onSubmit();
            }
        }

        @Override
        public void onScreenshotRemoved() {
            // The screenshot is cleared on this view, the board and the form before the host is
            // told, so the host already sees isScreenshotMissing as true.
            setScreenshot(null);
            Log.d(Constants.TAG, "Screenshot removed from feedback");

            if (callbacks != null) {
                callbacks.onScreenshotRemoved();
            }
        }

        @Override
        public void onDrawingChanged() {
            if (callbacks != null) {
                callbacks.onDrawingChanged();
            }
        }
    }

    /**
     * Discards the strokes and puts the held, undrawn screenshot back on the board and the form
     * before hiding the board.
     */
    public void onSubmit() {
        drawingBoard.clearDrawing();
        drawingBoard.setScreenshot(screenshot);
        feedbackContent.setScreenshot(screenshot);
        onDismiss();
    }

    /**
     * Shows the drawing board and tells the form about it; the screenshot field is left untouched.
     */
    public void onScreenshotRemoved() {
        drawingBoard.show();
        feedbackContent.onDrawingBoardShown();
    }

    public void onDrawingChanged() {
        feedbackContent.onDrawingChanged();
    }

    public void onDismiss() {
        feedbackContent.onDrawingBoardHidden();
        drawingBoard.hide();
    }

    /**
     * Only returns the form's current values from FeedbackContent; no drawing is cleared here.
     */
    public Map<String, String> onDrawingCleared() {
        return feedbackContent.getFormValues();
    }

    public String getSubject() {
        return feedbackContent.getSubject();
    }

    public String getDescription() {
        return feedbackContent.getDescription();
    }

    public Bitmap getScreenshot() {
        return screenshot;
    }

    public boolean isDrawingVisible() {
        return drawingBoard.getVisibility() == View.VISIBLE;
    }

    public boolean isScreenshotMissing() {
        return this.screenshot == null;
    }

    /**
     * Replaces the screenshot with the rendered board, screenshot plus strokes, and pushes it to
     * the board and the form; the capture happens while the board is still shown, and onDismiss
     * hides it afterwards.
     */
    public void captureScreenshot() {
        screenshot = drawingBoard.captureDrawing();
        drawingBoard.setScreenshot(screenshot);
        feedbackContent.setScreenshot(screenshot);
        onDismiss();
    }

    /**
     * Rotation and navigation bar size can differ once attached or after a configuration change,
     * so padding is recomputed in both.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        updatePadding(activityRef.get());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePadding(activityRef.get());
    }

    public void setScreenshot(Bitmap screenshot) {
        this.screenshot = screenshot;
        if (drawingBoard != null) {
            drawingBoard.setScreenshot(screenshot);
        }

        if (feedbackContent != null) {
            feedbackContent.setScreenshot(screenshot);
        }
    }

    /**
     * Does nothing before API 21, with a null activity, or before the container exists. At
     * rotation 90 the navigation bar size pads the container's right edge, and at 270 its left
     * edge; at other rotations the container is unpadded and the size is added to the label's
     * bottom padding instead.
     */
    public void updatePadding(Activity activity) {
        if (activity != null && container != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Rect visibleNavigation = WindowUtils.getNavigationBarInsets(activity.getWindow());
            int navigationBarWidth = WindowUtils.getNavigationBarSize(activity);
            switch (WindowUtils.getRotation(activity)) {
                case 90:
                    container.setPadding(0, 0, navigationBarWidth, 0);
                    if (poweredByLabel != null) {
                        // At 90 and 270 only the visible inset's bottom is added to the 5 dp base.
                        poweredByLabel.setPadding(0,
                                0,
                                0,
                                ((int) ViewHelper.dpToPx(activity, 5)) + visibleNavigation.bottom);
                    }
                    break;
                case 270:
                    container.setPadding(navigationBarWidth, 0, 0, 0);
                    if (poweredByLabel != null) {
                        poweredByLabel.setPadding(0,
                                0,
                                0,
                                ((int) ViewHelper.dpToPx(activity, 5)) + visibleNavigation.bottom);
                    }
                    break;

                default:
                    container.setPadding(0, 0, 0, 0);
                    if (poweredByLabel != null) {
                        // For example, if 5 dp converts to 10 px, a 96 px navigation bar and a
                        // bottom inset of 0 give a bottom padding of 106 px.
                        poweredByLabel.setPadding(0,
                                0,
                                0,
                                ((int) ViewHelper.dpToPx(activity, 5)) + navigationBarWidth + visibleNavigation.bottom);
                    }
                    break;
            }
        }
    }
}
