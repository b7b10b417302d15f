/*
 * An undo step that detaches a given view from whatever ViewGroup holds it at the moment restore
 * runs.
 */
package com.lanviza.recording.capture.drawing;

import android.view.View;
import android.view.ViewGroup;

/**
 * Takes a view that a capture inserted back out of its parent.
 */
public class RemoveViewAction implements RestoreAction {
    private final View view;

    public RemoveViewAction(View view) {
        this.view = view;
    }

    @Override
    public void restore() {
        // A view with no parent, or whose parent is not a ViewGroup, is left alone, so running
        // restore twice does no harm.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
