/*
 * Measures wall-clock time since creation or the last reset, using System.currentTimeMillis.
 * Changes to the system clock therefore shift the results.
 */
package com.lanviza.util;

import java.util.concurrent.TimeUnit;

public class Stopwatch {

    public long startTime;

    private Stopwatch() {
        reset();
    }


    public static Stopwatch start() {
        return new Stopwatch();
    }

    /**
     * Returns this, so a reset can be chained with a read.
     */
    public Stopwatch reset() {
        startTime = System.currentTimeMillis();
        return this;
    }

    public long elapsedMillis() {
        return System.currentTimeMillis() - startTime;
    }

    public long elapsed(TimeUnit unit) {
        // convert truncates, so 1999 ms reports as 1 second.
        return unit.convert(elapsedMillis(), TimeUnit.MILLISECONDS);
    }

}
