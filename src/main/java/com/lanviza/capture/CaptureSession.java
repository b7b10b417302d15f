/*
 * Only holds the nested listener interface; the class has no state or behaviour of its own.
 */
package com.lanviza.capture;

/**
 * A capture session's listener types.
 */
public class CaptureSession {
    /** Follows a capture session: frame times, screen state and resets. */
    public interface NewsClickListener {
        void onTimestamp(long timestamp);

        void onScreenState(int screenState);

        void onReset();
    }
}
