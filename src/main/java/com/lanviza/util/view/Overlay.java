/*
 * Plain holder of three final fields set once by the constructor; the Rect is kept as passed, so
 * later changes made to it by the caller show here.
 */
package com.lanviza.util.view;

import android.graphics.Rect;
import android.view.View;

/**
 * A view found on screen by its class-name prefix, with its screen bounds: the capture reports
 * such views beside the frame.
 */
public class Overlay {
    public final String prefix;
    public final View view;
    public final Rect bounds;

    public Overlay(String prefix, View view, Rect bounds) {
        this.prefix = prefix;
        this.view = view;
        this.bounds = bounds;
    }
}
