/*
 * Fires 1000 ms after start and, if the view has not drawn by then, counts it as a failed
 * completion; holding the listener's lock while clearing drawPending stops a late onDraw from also
 * starting a copy.
 */
package com.lanviza.capture;

import android.util.Log;

import com.lanviza.Constants;

class PixelCopyTimeoutTask implements Runnable {

    private final CaptureDrawListener drawListener;

    PixelCopyTimeoutTask(CaptureDrawListener drawListener) {
        this.drawListener = drawListener;
    }

    @Override
    public void run() {
        synchronized(this.drawListener.lock) {
            if(this.drawListener.isDrawPending()) {
                this.drawListener.setDrawPending(false);
                if(this.drawListener.capture.getCompletedCount().incrementAndGet() >= this.drawListener.capture.getViews().size()) {
                    Log.d(Constants.LOG_TAG, "Pixel copy timeout");
                    this.drawListener.capture.getCallback().onFailure();
                }
            }
        }
    }
}
