/*
 * One method with no result; what shutting down stops is left to each implementation.
 */
package com.lanviza.utils.control;

/**
 * A log reader thread that can be shut down (a Thread can't take the session's stop()).
 */
public interface Controllable {
    void shutdown();
}
