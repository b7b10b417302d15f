/*
 * Records a view's alpha when the object is built, so restore can put exactly that value back.
 */
package com.lanviza.recording.capture.drawing;

import android.view.View;

/**
 * Gives a view back the alpha it had before a capture hid it.
 */
public class AlphaRestore implements RestoreAction {
    private final View view;
    private final float alpha;

    public AlphaRestore(View view) {
        this.view = view;
        // The alpha is read here, so the object must be made before the capture changes the view.
        this.alpha = view.getAlpha();
    }

    @Override
    public void restore() {
        view.setAlpha(alpha);
    }
}
