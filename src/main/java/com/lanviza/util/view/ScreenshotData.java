/*
 * Thin subclass of CapturedFrame: the constructor passes bitmap and tree up unchanged, and getData
 * returns the bitmap the parent holds.
 */
package com.lanviza.util.view;

import android.graphics.Bitmap;

/**
 * A screenshot taken for a feedback report, and its view tree.
 */
public class ScreenshotData extends CapturedFrame {
    public ScreenshotData(Bitmap bitmap, ViewNode viewTree) {
        super(bitmap, viewTree);
    }

    /** The screenshot itself. */
    public Bitmap getData() {
        return getBitmap();
    }
}
