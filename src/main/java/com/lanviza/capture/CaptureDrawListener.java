/*
 * Watches a view's draws so that a pixel copy starts soon after the view next draws, once the
 * hidden views have been invalidated. start posts a timeout on the view. The first onDraw instead
 * posts the capture task after 64 ms, plus a task that detaches this listener. Both the timeout
 * and onDraw test and clear drawPending under the same lock, so only whichever comes first goes on
 * and the later one does nothing.
 */
package com.lanviza.capture;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.ref.WeakReference;

class CaptureDrawListener extends PixelCopyCapture.DrawListenerBase {
    /**
     * The listener itself is the monitor shared with the timeout task, and it is also the object
     * the remove task unregisters from the tree observer.
     */
    final PixelCopyCapture.DrawListenerBase lock = this;
    final PixelCopyCapture capture;
    final View view;
    /**
     * Starts true and is cleared by the first of onDraw or the timeout; nothing here sets it back.
     */
    private boolean drawPending = true;
    final Bitmap bitmap;
    final WeakReference reference;
    final ViewStateList viewStates;
    final long startTime;
    /**
     * Set when neither the view nor a main-looper Handler would take the posts; the capture task
     * reads it.
     */
    private boolean postFailed = false;
    private Runnable timeoutTask;
    private Runnable captureTask;
    private Runnable removeListenerTask;

    CaptureDrawListener(PixelCopyCapture capture, View view, WeakReference reference, Bitmap bitmap, ViewStateList viewStates, long startTime) {
        this.timeoutTask = new PixelCopyTimeoutTask(this);
        this.captureTask = new PixelCopyRetryTask(this);
        this.removeListenerTask = new RemoveDrawListenerTask(this);
        this.capture = capture;
        this.view = view;
        this.reference = reference;
        this.bitmap = bitmap;
        this.viewStates = viewStates;
        this.startTime = startTime;
    }

    public boolean isDrawPending() {
        return this.drawPending;
    }

    public boolean setDrawPending(boolean drawPendingVal) {
        return this.drawPending = drawPendingVal;
    }

    public boolean isPostFailed() {
        return this.postFailed;
    }

    @Override
    public void onDraw() {
        synchronized(this.lock) {
            if(this.drawPending) {
                this.drawPending = false;
                // Capture a short while after the first draw
                try {
                    this.view.postDelayed(this.captureTask, 64L);
                    // Make sure to remove the listener once we've used it so that
                    // we don't keep using the listener for every onDraw call
                    this.view.post(this.removeListenerTask);
                } catch(NullPointerException err) {
                    this.postFallback();
                }
            }
        }
    }

    private void postFallback() {
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(this.captureTask, 64L);
            handler.post(this.removeListenerTask);
        } catch (Throwable e) {
            postFailed = true;
        }
    }

    @Override
    public void start() {
        this.view.postDelayed(this.timeoutTask, 1000L);
    }
}
