/*
 * Lets a capture report success or failure and pass log lines back to its owner.
 */
package com.lanviza.capture;

import com.lanviza.event.sink.EventType;

/**
 * How a PixelCopyCapture reports its end.
 */
public interface CaptureCallback {
    void onSuccess();

    void onFailure();

    void logEvent(EventType type, String text);
}
