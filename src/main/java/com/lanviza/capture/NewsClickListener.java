/*
 * Captures by handing the work to the app. captureViews stores the benchmark and start time, then
 * runs the request task, and the frame arrives later through submitBitmap. That call closes the
 * benchmark and forwards the bitmap with the elapsed time. Rect capture goes straight to the base
 * strategy. Both ends are synchronized, so a submit sees the fields the request set.
 */
package com.lanviza.capture;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import com.lanviza.event.ScreenCaptureBenchmarkMetaEvent;
import java.util.function.Consumer;

/**
 * The capture strategy for frames the app hands in itself (CaptureManager.setAfterCapture and
 * deliverBitmap): a screenshot request runs the app's task, and the bitmap it submits is the frame.
 */
public class NewsClickListener implements CaptureStrategy {
    private final Runnable request;
    private final CaptureStrategy base;
    private final FrameListener frameListener;
    private ScreenCaptureBenchmarkMetaEvent benchmark;
    private long startTime;

    public NewsClickListener(Runnable request, CaptureStrategy base, FrameListener frameListener) {
        this.request = request;
        this.base = base;
        this.frameListener = frameListener;
    }

    @Override
    public synchronized void captureViews(View[] roots, ScreenCaptureBenchmarkMetaEvent benchmark) {
        this.benchmark = benchmark;
        this.startTime = System.currentTimeMillis();
        request.run();
    }

    @Override
    public void captureRects(Consumer<Consumer<Rect[]>> provider) {
        base.captureRects(provider);
    }

    /** The app's frame for the pending request. */
    public synchronized void submitBitmap(Bitmap bitmap) {
        if (benchmark != null) {
            benchmark.setCaptureMethod(ScreenCaptureBenchmarkMetaEvent.CaptureMethod.EXTERNAL);
            benchmark.recordCaptureTime();
            // Cleared so only the first bitmap after a request records capture time; any later
            // bitmap still reaches the listener.
            benchmark = null;
        }
        frameListener.onBitmap(bitmap, System.currentTimeMillis() - startTime);
    }
}
