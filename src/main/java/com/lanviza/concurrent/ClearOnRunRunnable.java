/*
 * Holds one reference until run is called, which clears this object's reference to it.
 */
package com.lanviza.concurrent;

public class ClearOnRunRunnable<T> implements Runnable {

    private T value;

    public ClearOnRunRunnable(T value) {
        this.value = value;
    }

    @Override
    public void run() {
        value = null;
    }
}
