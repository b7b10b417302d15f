/*
 * Builds the full-screen drawing board: an optional top strip as tall as the status bar, a
 * DrawingToolbar, and a framed area where a DrawingTools layer sits over an ImageView of the
 * screenshot. Toolbar events go out through FeedbackCallbacks, except color picks, which go
 * straight to the drawing layer. The board starts hidden; show and hide toggle it, and
 * captureDrawing renders the framed area, screenshot plus strokes, into a Bitmap. The drawing
 * layer's canvas is sized once, to the screenshot view's first non-empty layout.
 */
package com.lanviza.feedback.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanviza.Constants;
import com.lanviza.util.view.WindowUtils;

public class DrawingBoardView extends LinearLayout {
    public static final String DRAWING_BOARD_DESCRIPTION = "drawing_board";

    private final ImageView screenshotView;
    private final FrameLayout drawingContainer;
    private final DrawingToolbar drawingToolbar;
    /**
     * Assigned once in the constructor and read through getTools by the toolbar and layout
     * listeners.
     */
    private DrawingTools drawingTools;

    public DrawingBoardView(Activity activity, Bitmap screenshot, ColorTheme theme, final FeedbackCallbacks callbacks) {
        super(activity);
        setOrientation(LinearLayout.VERTICAL);

        // Only on API 21 and above is a mask added; its height is the larger of the two status bar
        // heights, so 0 and 63 give 63, and a result of 0 adds no mask.
        if (Build.VERSION.SDK_INT >= 21) {
            int statusBarHeight = WindowUtils.getActivityStatusBarHeight(activity);
            int visibleStatusBarHeight = WindowUtils.getVisibleStatusBarHeight(activity.getWindow());

            int biggestStatusBarHeight = Math.max(visibleStatusBarHeight, statusBarHeight);

            if (biggestStatusBarHeight > 0) {
                View topMask = new View(activity);
                topMask.setBackgroundColor(theme.getDrawingBoardBackground());
                topMask.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, biggestStatusBarHeight));
                addView(topMask);
            }
        }

        drawingToolbar = new DrawingToolbar(activity, theme, new DrawingListener() {

            @Override
            public void onDrawingChanged() {
                callbacks.onDrawingChanged();
            }

            @Override
            public void onDrawingCleared() {
                callbacks.onDrawingCleared();
            }

            @Override
            public void onColorSelected(int color) {
                getTools(DrawingBoardView.this).setColor(color);
            }

            // Drawing start is ignored; nothing is forwarded.
            @Override
            public void onDrawingStarted() {
            }
        });

        addView(drawingToolbar);

        drawingContainer = new FrameLayout(activity);
        drawingContainer.setContentDescription(DRAWING_BOARD_DESCRIPTION);

        screenshotView = new ImageView(activity);
        screenshotView.setImageBitmap(screenshot);
        screenshotView.setAdjustViewBounds(false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        drawingContainer.addView(screenshotView, params);

        setBackgroundColor(theme.getBackgroundColor());

        // Starts hidden; the owner calls show when the board is wanted.
        hide();

        // Added after the ImageView, so the FrameLayout draws the strokes on top of the
        // screenshot.
        drawingTools = new DrawingTools(activity);
        drawingContainer.addView(drawingTools);


        // after the first layout, size the drawing layer to match the screenshot
        screenshotView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            // Stays true until a layout with positive width and height arrives, so zero-size
            // passes are skipped and the canvas is sized only once; later size changes are
            // ignored.
            public boolean firstLayout = true;
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                final int width = view.getWidth(),
                        height = view.getHeight();

                if (!firstLayout) {
                    return;
                }
                if (width > 0 && height > 0) {
                    firstLayout = false;
                    getTools(DrawingBoardView.this).setCanvasSize(width, height);
                    // The layer's layout params are changed in a posted runnable, so they apply
                    // after the current layout pass and then trigger a new layout.
                    getTools(DrawingBoardView.this).post(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(Constants.TAG, "run: set new LayoutParams");
                            getTools(DrawingBoardView.this).getLayoutParams().width = width;
                            getTools(DrawingBoardView.this).getLayoutParams().height = height;
                            getTools(DrawingBoardView.this).requestLayout();
                        }
                    });
                }
            }
        });


        LinearLayout.LayoutParams drawingParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        drawingParams.gravity = Gravity.CENTER;

        // 25 raw pixels of margin on every side of the framed area; setMargins does not convert
        // from dp.
        int padding = 25;
        drawingParams.setMargins(padding, padding, padding, padding);
        addView(drawingContainer, drawingParams);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void clearDrawing() {
        drawingTools.clear();
    }

    public Bitmap captureDrawing() {
        // Destroying first makes buildDrawingCache render afresh, so the bitmap reflects the
        // screenshot and the current strokes rather than an older cache.
        drawingContainer.destroyDrawingCache();
        drawingContainer.buildDrawingCache();
        return Bitmap.createBitmap(drawingContainer.getDrawingCache());
    }

    public static ImageView getScreenshotView(DrawingBoardView instance) {
        return instance.screenshotView;
    }

    public static DrawingTools getTools(DrawingBoardView instance) {
        return instance.drawingTools;
    }

    /**
     * Posted, so the image is set later on the UI thread; a null bitmap clears the image.
     */
    public void setScreenshot(final Bitmap screenshot) {
        post(new Runnable() {
            @Override
            public void run() {
                if (getScreenshotView(DrawingBoardView.this) != null) {
                    getScreenshotView(DrawingBoardView.this).setImageBitmap(screenshot);
                }
            }
        });

    }
}
