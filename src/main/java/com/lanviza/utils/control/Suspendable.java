/*
 * Pause state is read with isPaused and changed by pause and unpause; implementations hold it.
 */
package com.lanviza.utils.control;

/**
 * A log reader thread that can be paused and unpaused.
 */
public interface Suspendable {
    boolean isPaused();

    void unpause();

    void pause();
}
