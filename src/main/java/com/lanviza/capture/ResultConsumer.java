/*
 * Holds a finished copy's result code until the rects provider answers, then passes the listener's
 * earlier rects and the new ones to handleResult.
 */
package com.lanviza.capture;

import android.graphics.Rect;

import java.util.function.Consumer;

class ResultConsumer implements Consumer<Rect[]> {
    PixelCopyResultListener listener;
    int resultCode;

    ResultConsumer(PixelCopyResultListener listener, int resultCode) {
        this.listener = listener;
        this.resultCode = resultCode;
    }

    @Override
    public void accept(Rect[] additionalRects) {
        PixelCopyResultListener.dispatchResult(this.listener, this.resultCode, this.listener.rects, additionalRects);
    }
}
