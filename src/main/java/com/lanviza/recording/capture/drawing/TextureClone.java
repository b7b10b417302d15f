/*
 * A plain View whose draw method copies the current frame of a TextureView source onto the canvas.
 */
package com.lanviza.recording.capture.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.TextureView;
import android.view.View;

/**
 * Stands in a capture's drawing for a texture view: draws the texture's current frame.
 */
public class TextureClone extends View {
    private TextureView source;

    public TextureClone(Context context) {
        super(context);
    }

    public void setSource(TextureView source) {
        this.source = source;
    }

    @Override
    public void draw(Canvas canvas) {
        // getBitmap is called only when the source exists and reports isAvailable. Otherwise
        // nothing is drawn and the canvas keeps what is already on it.
        Bitmap frame = source == null || !source.isAvailable() ? null : source.getBitmap();
        if (frame != null) {
            // Draws the frame at the top-left corner, unscaled and with no Paint. super.draw is
            // not called, so no background is drawn.
            canvas.drawBitmap(frame, 0, 0, null);
        }
    }
}
