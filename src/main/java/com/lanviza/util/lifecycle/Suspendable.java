/*
 * Three methods for pausing and resuming a part, and for asking whether it is paused.
 */
package com.lanviza.util.lifecycle;

/**
 * A part of a session that can be paused and resumed.
 */
public interface Suspendable {
    void pause();

    void resume();

    boolean isPaused();
}
