/*
 * Keeps the pixel array reference as given, not a copy, beside the frame's width and height.
 */
package com.lanviza.capture;

/**
 * A frame read back from a GL view: its pixels, row by row.
 */
public class ProxyState {
    public final int[] pixels;
    public final int width;
    public final int height;

    public ProxyState(int[] pixels, int width, int height) {
        this.pixels = pixels;
        this.width = width;
        this.height = height;
    }
}
