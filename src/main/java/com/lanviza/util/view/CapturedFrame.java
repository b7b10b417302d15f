/*
 * An immutable holder that pairs a Bitmap with the ViewNode tree it was taken of.
 */
package com.lanviza.util.view;

import android.graphics.Bitmap;

/**
 * One screenshot and the view tree it was taken of (null when none was built).
 */
public class CapturedFrame {
    private final Bitmap bitmap;
    private final ViewNode viewTree;

    public CapturedFrame(Bitmap bitmap, ViewNode viewTree) {
        // The bitmap is stored as given, not copied, so recycling it elsewhere affects this frame
        // too.
        this.bitmap = bitmap;
        this.viewTree = viewTree;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public ViewNode getViewTree() {
        return viewTree;
    }
}
