/*
 * Receives the outcome of one PixelCopy request and folds it into the shared capture under the
 * capture's monitor. When external rects are in use and a first set came with the request, the
 * rects provider is asked again, and both sets go through ResultConsumer into handleResult.
 * Otherwise handleResult runs at once with no rects. handleResult draws a good copy onto the
 * canvas, gathers rectangles to mask and counts the view as finished; on the last view it paints
 * the masks and reports success or failure.
 */
package com.lanviza.capture;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.PixelCopy;
import android.view.Window;

import com.lanviza.Constants;
import com.lanviza.event.sink.EventType;
import com.lanviza.util.view.ViewHelper;

import java.util.Iterator;

class PixelCopyResultListener implements PixelCopy.OnPixelCopyFinishedListener {
    final PixelCopyCapture capture;
    final ViewStateList viewStates;
    final Rect[] rects;
    final long startTime;
    final Window window; // @Nullable
    /**
     * Screen position of the copied decor view; zero for surface copies.
     */
    final int offsetX;
    final int offsetY;
    final Bitmap bitmap;
    final PixelCopyCapture.CaptureSource source;

    PixelCopyResultListener(PixelCopyCapture capture, ViewStateList viewStates, Rect[] rects, long startTime, Window window, int offsetX, int offsetY, Bitmap bitmap, PixelCopyCapture.CaptureSource source) {
        this.capture = capture;
        this.viewStates = viewStates;
        this.rects = rects;
        this.startTime = startTime;
        this.window = window;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.bitmap = bitmap;
        this.source = source;
    }

    static void dispatchResult(PixelCopyResultListener listener, int copyResult, Rect[] rects, Rect[] additionalRects) {
        listener.handleResult(copyResult, rects, additionalRects);
    }

    @Override
    public void onPixelCopyFinished(final int copyResult) {
        // rects holds the set returned before the copy; asking again after the copy lets
        // handleResult pass both sets to ViewHelper.areRectsValid.
        if(this.viewStates.usesExternalRects() && this.capture.getRectsProvider() != null && this.rects != null) {
            if(this.capture.getRectsProvider() != null) {
                this.capture.getRectsProvider().accept(new ResultConsumer(this, copyResult));
            } else {
                if(this.capture.getCompletedCount().incrementAndGet() >= this.capture.getViews().size()) {
                    long timeSpent = System.currentTimeMillis();
                    Log.d(Constants.LOG_TAG, "Draw error during external capture " + (timeSpent - startTime));
                    this.capture.getCallback().onFailure();
                }
            }
        } else {
            this.handleResult(copyResult, (Rect[])null, (Rect[])null);
        }
    }

    private void handleResult(int copyResult, Rect[] rects, Rect[] additionalRects) {
        // Locks on the capture, the same monitor the request methods use, so completions from
        // several views do not interleave their drawing and counting.
        synchronized(this.capture) {
            long timeSpent = System.currentTimeMillis();

            try {
                boolean hasAdditionalRects = ViewHelper.areRectsValid(rects, additionalRects);
                // compareAndSet changes active only while it is still true, setting it to whether
                // the view states are valid, and masks are gathered only when that leaves it true.
                // Once active is false it stays false here, and the last completion reports a
                // skipped screenshot.
                if(this.capture.getActive().compareAndSet(true, this.viewStates.isValid()) && this.capture.getActive().get()) {
                    if(hasAdditionalRects && additionalRects != null) {
                        this.capture.getExtraRects().addAll(java.util.Arrays.asList(additionalRects));
                    }

                    for(ViewState viewState : this.viewStates) {
                        // With a visible-only filter, hidden views that are off screen are not
                        // masked.
                        if(this.capture.getHideFilter().isVisibleOnly() && !viewState.isVisibleOnScreen()) {
                            continue;
                        }

                        // Shifts the bounds in place by the window offset when the view belongs to
                        // this window.
                        viewState.offsetBounds(this.window, this.offsetX, this.offsetY);
                        this.capture.getExtraRects().add(viewState.screenBounds);
                    }
                }

                // Drawn even when the view states are invalid, because the final completion decides
                // whether to report success. A failed copy is not drawn and marks the capture inactive.
                if(copyResult != 0) {
                    this.capture.getActive().set(false);
                } else {
                    this.capture.getCanvas().drawBitmap(this.bitmap, (float)this.offsetX, (float)this.offsetY, (Paint)null);
                }
                // Example: with three views, only the call that makes the count 3 reports; earlier
                // calls have only drawn their part.
                if(this.capture.getCompletedCount().incrementAndGet() >= this.capture.getViews().size()) {
                    String event;
                    if(copyResult != 0) {
                        Log.d(Constants.LOG_TAG, "PixelCopy Result Error " + (timeSpent - this.startTime));
                        this.capture.getCallback().logEvent(EventType.SCREENSHOT_LOG, "PixelCopy result error " + copyResult + ", time: " + (timeSpent - this.startTime));
                        this.capture.getCallback().onFailure();
                    } else if(!hasAdditionalRects || !this.capture.getActive().get()) {
                        this.capture.getCallback().logEvent(EventType.SCREENSHOT_LOG, "Skipping invalid screenshot, time: " + (timeSpent - this.startTime));
                        this.capture.getCallback().onFailure();
                    } else {
                        // The label follows the source of the copy that finished last.
                        event = this.source == PixelCopyCapture.CaptureSource.WINDOW?"window":"window with surface(s)";
                        String message = "Took a screenshot with " + this.capture.getViews().size() + ' ' + event + ", " + this.viewStates.size() + " hidden views, time: " + (timeSpent - this.startTime);
                        this.capture.getCallback().logEvent(EventType.SCREENSHOT_LOG, message);
                        Iterator extraRectsIterator = this.capture.getExtraRects().iterator();

                        // A new black Paint for each rectangle covers each masked area on top of
                        // all drawn bitmaps.
                        while(extraRectsIterator.hasNext()) {
                            Rect extraRect = (Rect) extraRectsIterator.next();
                            Paint paint = new Paint();
                            paint.setColor(Color.BLACK);
                            this.capture.getCanvas().drawRect(extraRect, paint);
                        }

                        this.capture.getCallback().onSuccess();
                    }
                }
            } catch (Throwable re) {
                // Any exception still counts this view as finished so the capture can end; it
                // reports failure only when it is the last.
                if(this.capture.getCompletedCount().incrementAndGet() >= this.capture.getViews().size()) {
                    Log.d(Constants.LOG_TAG, "Draw error during pixel copy " + (timeSpent - this.startTime), re);
                    this.capture.getCallback().onFailure();
                }
            }
        }
    }
}
