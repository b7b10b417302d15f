/*
 * Lets drawing steps form a chain, where each hook decides what to do before and after it hands
 * the canvas on to next.
 */
package com.lanviza.recording.capture.drawing;

import android.graphics.Canvas;

/**
 * Wraps a capture's drawing: draws around the next hook in the chain (null at its end).
 */
public interface DrawHook {
    void draw(Canvas canvas, DrawHook next);
}
