package com.lanviza.feedback.ui;

/**
 * What the drawing toolbar reports.
 */
public interface DrawingListener {
    void onDrawingChanged();

    void onDrawingCleared();

    void onColorSelected(int color);

    void onDrawingStarted();
}
