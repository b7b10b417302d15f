/*
 * A plain View whose draw method delegates to a WebView source, so the web content is painted onto
 * whatever canvas this view is given.
 */
package com.lanviza.recording.capture.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;

/**
 * Stands in a capture's drawing for a web view: draws the web view's content.
 */
public class WebViewClone extends View {
    private WebView source;

    public WebViewClone(Context context) {
        super(context);
    }

    public void setSource(WebView source) {
        this.source = source;
    }

    @Override
    public void draw(Canvas canvas) {
        // With no source set, nothing is drawn. super.draw is never called, so this view's own
        // background is not drawn either.
        if (source != null) {
            source.draw(canvas);
        }
    }
}
