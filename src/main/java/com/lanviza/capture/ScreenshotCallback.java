/*
 * A single callback that receives the captured frame or null.
 */
package com.lanviza.capture;

import com.lanviza.util.view.CapturedFrame;

/**
 * Takes the frame of a TimeoutFrameListener, or null when none came in time.
 */
public interface ScreenshotCallback {
    void onScreenshot(CapturedFrame frame);
}
