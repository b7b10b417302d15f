/*
 * An undo step for a SurfaceView whose will-not-draw flag was cleared so that it could be drawn.
 */
package com.lanviza.recording.capture.drawing;

import android.view.SurfaceView;

/**
 * Gives a surface view back its will-not-draw flag.
 */
public class WillNotDrawRestore implements RestoreAction {
    private final SurfaceView view;

    public WillNotDrawRestore(SurfaceView view) {
        this.view = view;
    }

    @Override
    public void restore() {
        // Sets the flag to true whatever it was before, because no earlier value is saved at
        // construction.
        view.setWillNotDraw(true);
    }
}
