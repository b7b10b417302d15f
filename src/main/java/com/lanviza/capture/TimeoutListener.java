/*
 * A single callback for a wait that timed out, given the milliseconds waited.
 */
package com.lanviza.capture;

/**
 * Told when a TimeoutFrameListener gave up waiting, with the time it waited.
 */
public interface TimeoutListener {
    void onTimeout(int waitedMs);
}
