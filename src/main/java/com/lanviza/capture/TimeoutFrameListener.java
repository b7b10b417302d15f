/*
 * Turns capture results into a single ScreenshotCallback report with a deadline. The first of
 * onBitmap, onBitmapWithViews, onEmpty or the timeout posted by scheduleTimeout reports to the
 * callback and sets finished; while finished is set, later arrivals skip the callback. All of them
 * run under this object's monitor and also run and clear any task given to setPendingTask. Posted
 * events go to the wrapped sink, and new benchmark events are seeded from source.
 */
package com.lanviza.capture;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.lanviza.event.ScreenCaptureBenchmarkMetaEvent;
import com.lanviza.event.sink.EventSink;
import com.lanviza.event.sink.EventType;
import com.lanviza.util.view.CapturedFrame;
import com.lanviza.util.view.Overlay;
import com.lanviza.util.view.ViewNode;

import java.util.List;
import java.util.Set;

public class TimeoutFrameListener implements FrameListener {

    /**
     * Delay in milliseconds between scheduleTimeout and the null result; also the value passed to
     * TimeoutListener.onTimeout.
     */
    private final static int TIMEOUT_MS = 3000;

    private final RealmObjectValidator source;
    private final Handler handler;
    private final ScreenshotCallback callback;
    private final EventSink sink;

    /**
     * Guarded by this object's monitor; once true, no further result reaches the callback.
     */
    private boolean finished = false;

    private Runnable pendingTask;

    public TimeoutFrameListener(RealmObjectValidator source, EventSink sink, ScreenshotCallback callback) {
        // Bound to the main looper, so the timeout runnable always runs on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.callback = callback;
        this.sink = sink;
        this.source = source;
    }

    @Override
    public ScreenCaptureBenchmarkMetaEvent createFrameInfo() {
        // Each capture gets a new benchmark event seeded from source's current value.
        return new ScreenCaptureBenchmarkMetaEvent(source.getValue());
    }

    @Override
    public void post(EventType event, String metadata) {
        sink.post(event, metadata);
    }

    /**
     * The runnable is never removed from the handler, so it still fires 3000 ms later after a
     * result has arrived; then it only runs a pending task, if one was set meanwhile.
     */
    public void scheduleTimeout(final TimeoutListener timeLeftTracker) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (TimeoutFrameListener.this) {
                    if (!finished) {
                        // A timeout tells the tracker how long was waited, then reports null to
                        // the callback.
                        if (timeLeftTracker != null) {
                            timeLeftTracker.onTimeout(TIMEOUT_MS);
                        }
                        if (callback != null) {
                            callback.onScreenshot(null);
                        }
                        finished = true;
                    }
                    runAndClearTask();
                }
            }
        }, TIMEOUT_MS);
    }

    @Override
    public synchronized void onBitmapWithViews(Bitmap bmp, ViewNode viewTree, Set<String> names, List<Overlay> overlays, long timeSpent) {
        if (!finished) {
            if (callback != null) {
                if (bmp != null) {
                    // createBitmap(bmp) gives the callback an immutable bitmap made from bmp
                    // rather than bmp itself; a null bmp is reported as no screenshot.
                    callback.onScreenshot(new CapturedFrame(Bitmap.createBitmap(bmp), viewTree));
                } else {
                    callback.onScreenshot(null);
                }
            }
            finished = true;
        }

        runAndClearTask();
    }

    @Override
    public synchronized void onEmpty(ProxyState state, long timeSpent) {
        if (!finished) {
            if (callback != null) {
                callback.onScreenshot(null);
            }
            finished = true;
        }

        runAndClearTask();
    }

    @Override
    public synchronized void onBitmap(Bitmap bmp, long timeSpent) {
        if (!finished) {
            if (callback != null) {
                if (bmp != null) {
                    // Same as onBitmapWithViews, but the CapturedFrame carries no view tree.
                    callback.onScreenshot(new CapturedFrame(Bitmap.createBitmap(bmp), null));
                } else {
                    callback.onScreenshot(null);
                }
            }
            finished = true;
        }

        runAndClearTask();
    }

    public synchronized void setPendingTask(Runnable pendingTask) {
        this.pendingTask = pendingTask;
    }

    /**
     * Every caller holds this object's monitor, so the task runs with the lock held; pendingTask
     * is cleared after it returns, so a later result or the timeout does not run it again.
     */
    private void runAndClearTask() {
        if (pendingTask != null) {
            pendingTask.run();
            pendingTask = null;
        }
    }
}
