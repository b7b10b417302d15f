/*
 * Receives the converted screenshot data, or null when no frame was captured.
 */
package com.lanviza.capture;

import com.lanviza.util.view.ScreenshotData;

/**
 * Takes the screenshot ScreenCapturer took, or null when none came in time.
 */
public interface SnapshotCallback {
    void onSnapshot(ScreenshotData screenshot);
}
