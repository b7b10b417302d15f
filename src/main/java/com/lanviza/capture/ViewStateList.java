package com.lanviza.capture;

import java.util.ArrayList;

/**
 * The hidden views of one capture, as they were when it began.
 */
public class ViewStateList extends ArrayList<ViewState> {
    private boolean externalRects;

    /** Whether the masked areas come from outside (CaptureManager.requestBitmap). */
    public boolean usesExternalRects() {
        return externalRects;
    }

    public void setUsesExternalRects(boolean externalRects) {
        this.externalRects = externalRects;
    }

    /** Whether every hidden view is still where it was, so that its mask covers it. */
    public boolean isValid() {
        for (ViewState state : this) {
            if (!state.updateVisibility()) {
                return false;
            }
        }
        return true;
    }
}
