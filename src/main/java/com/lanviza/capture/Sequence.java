/*
 * A thread-safe counter that starts at 0: next increments and returns the new value, so the first
 * call gives 1.
 */
package com.lanviza.capture;

/**
 * The number of the screenshot being taken: it goes up by one per screenshot.
 */
public class Sequence {
    private int number;

    public synchronized int getNumber() {
        return number;
    }

    public synchronized int next() {
        return ++number;
    }
}
