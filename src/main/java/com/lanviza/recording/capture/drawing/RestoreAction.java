/*
 * One undo step taking no arguments, so each implementation must hold whatever state it needs to
 * undo.
 */
package com.lanviza.recording.capture.drawing;

/**
 * Undoes one change a capture made to a view so as to draw it.
 */
public interface RestoreAction {
    void restore();
}
