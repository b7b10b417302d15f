/*
 * Produces one frame per captureViews call. It sizes a bitmap to reach the farthest right and
 * bottom edges of the visible windows, then draws them by PixelCopy or by walking their view
 * trees. deliver then builds the view hierarchy and its word set, optionally scales the bitmap
 * down, and hands everything to the FrameListener. The tree path delivers before captureViews
 * returns, while the PixelCopy path delivers from its success callback. An empty size or a failure
 * ends in nulls.
 */
package com.lanviza.capture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.HandlerThread;
import android.view.View;
import com.lanviza.event.ScreenCaptureBenchmarkMetaEvent;
import com.lanviza.event.sink.EventType;
import com.lanviza.util.view.Overlay;
import com.lanviza.util.view.ViewHelper;
import com.lanviza.util.view.ViewNode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/**
 * The usual capture strategy: draws the shown windows into one screen-sized bitmap, by PixelCopy
 * where enabled and the system has it (API 26), else by drawing their view trees
 * (ViewTreeCapturer), with the hidden views and password text masked, and hands the frame with
 * its view tree to the FrameListener.
 */
public class ViewCaptureStrategy implements CaptureStrategy {
    private final HiddenViews hiddenViews;
    private final HandlerThread captureThread;
    private final FrameListener frameListener;
    /**
     * Owned here and passed to every capture, so setHideUserInput affects the frames taken after
     * it.
     */
    private final HideFilter hideFilter = new HideFilter();
    /**
     * Null until captureRects is called; only the PixelCopy path receives it.
     */
    private Consumer<Consumer<Rect[]>> rectsProvider;
    private boolean pixelCopyEnabled;
    private boolean micEnabled;
    private boolean anonymous;
    private boolean videoOnlyWifi;
    private boolean threadDiagnosticsEnabled;
    private boolean wifiEnabled;
    private boolean disableTouchListener;
    private boolean networkEnabled;
    private boolean anrEnabled;
    /**
     * 1 means full size; only values strictly between 0 and 1 scale the frame down.
     */
    private float videoRescale = 1f;

    public ViewCaptureStrategy(HiddenViews hiddenViews, HandlerThread captureThread, FrameListener frameListener) {
        this.hiddenViews = hiddenViews;
        this.captureThread = captureThread;
        this.frameListener = frameListener;
    }

    @Override
    public void captureViews(View[] roots, final ScreenCaptureBenchmarkMetaEvent benchmark) {
        final long startTime = System.currentTimeMillis();
        final List<View> views = ViewHelper.visibleSortedViews(roots);
        int width = 0;
        int height = 0;
        // The bitmap runs from the screen origin to the farthest right and bottom edges of any
        // window: a 1080x1920 window at (0,0) plus a dialog ending at (900,1500) gives 1080x1920.
        for (View view : views) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            width = Math.max(width, location[0] + view.getWidth());
            height = Math.max(height, location[1] + view.getHeight());
        }
        // With no visible window, or only zero-sized ones, there is nothing to draw, so the
        // listener gets nulls with 0 ms at once.
        if (width <= 0 || height <= 0) {
            frameListener.onBitmapWithViews(null, null, null, null, 0);
            return;
        }
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        final List<Overlay> overlays = new ArrayList<>();
        // Final copies for the anonymous callback, which can't use the reassigned locals width and
        // height.
        final int frameWidth = width;
        final int frameHeight = height;
        // PixelCopy needs API 26 (O); below it, or when it is disabled, the legacy tree drawing
        // runs.
        if (pixelCopyEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            benchmark.setCaptureMethod(ScreenCaptureBenchmarkMetaEvent.CaptureMethod.PIXEL_COPY);
            // deliver runs from onSuccess, not after capture(), so the frame may reach the
            // listener only after captureViews has returned.
            new PixelCopyCapture(canvas, views, false, overlays, hiddenViews, hideFilter, rectsProvider, captureThread, new CaptureCallback() {
                @Override
                public void onSuccess() {
                    deliver(bitmap, views, overlays, frameWidth, frameHeight, benchmark, startTime);
                }

                @Override
                public void onFailure() {
                    // On failure the bitmap is dropped and the listener gets nulls with the
                    // elapsed time.
                    frameListener.onBitmapWithViews(null, null, null, null, System.currentTimeMillis() - startTime);
                }

                @Override
                public void logEvent(EventType type, String text) {
                    frameListener.post(type, text);
                }
            }).capture();
        } else {
            benchmark.setCaptureMethod(ScreenCaptureBenchmarkMetaEvent.CaptureMethod.LEGACY);
            // This path draws before it returns, so deliver can follow straight away; the rect
            // provider is not passed here.
            new ViewTreeCapturer(canvas, views, overlays, hiddenViews, hideFilter).capture(null);
            deliver(bitmap, views, overlays, frameWidth, frameHeight, benchmark, startTime);
        }
    }

    private void deliver(Bitmap bitmap, List<View> views, List<Overlay> overlays, int width, int height, ScreenCaptureBenchmarkMetaEvent benchmark, long startTime) {
        // Capture time is recorded before the hierarchy and the scaling, so it covers the drawing
        // only, while the listener's elapsed time covers all of it.
        benchmark.recordCaptureTime();
        Set<String> words = new HashSet<>();
        // The hierarchy is built against the full-size dimensions, before any scaling.
        ViewNode tree = ViewHelper.buildHierarchy(views, hiddenViews, width, height, words);
        if (videoRescale > 0 && videoRescale < 1) {
            // Example: 1080x1920 at 0.5 gives 540x960. Math.max keeps each side at least 1 pixel
            // for tiny frames or factors, and filtering is on for smoother downscaling.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (width * videoRescale)), Math.max(1, (int) (height * videoRescale)), true);
        }
        frameListener.onBitmapWithViews(bitmap, tree, words, overlays, System.currentTimeMillis() - startTime);
    }

    @Override
    public void captureRects(Consumer<Consumer<Rect[]>> provider) {
        // Replacing the provider affects only captures started afterwards.
        this.rectsProvider = provider;
    }

    public void setPixelCopyEnabled(boolean pixelCopyEnabled) { this.pixelCopyEnabled = pixelCopyEnabled; }
    public void setMicEnabled(boolean micEnabled) { this.micEnabled = micEnabled; }
    public void setAnonymous(boolean anonymous) { this.anonymous = anonymous; }
    public void setVideoOnlyWifi(boolean videoOnlyWifi) { this.videoOnlyWifi = videoOnlyWifi; }
    public void setThreadDiagnosticsEnabled(boolean threadDiagnosticsEnabled) { this.threadDiagnosticsEnabled = threadDiagnosticsEnabled; }
    public void setWifiEnabled(boolean wifiEnabled) { this.wifiEnabled = wifiEnabled; }
    public void setDisableTouchListener(boolean disableTouchListener) { this.disableTouchListener = disableTouchListener; }
    public void setNetworkEnabled(boolean networkEnabled) { this.networkEnabled = networkEnabled; }
    public void setAnrEnabled(boolean anrEnabled) { this.anrEnabled = anrEnabled; }
    public void setVideoRescale(float videoRescale) { this.videoRescale = videoRescale; }
    /** Blanks every text field's text in the frames, not only passwords. */
    public void setHideUserInput(boolean hideUserInput) { hideFilter.setHideAllTextFields(hideUserInput); }
}
