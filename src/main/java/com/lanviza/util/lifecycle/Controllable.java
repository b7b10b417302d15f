/*
 * A single stop method that ends a part's work for good.
 */
package com.lanviza.util.lifecycle;

/**
 * A part of a session that can be stopped for good.
 */
public interface Controllable {
    void stop();
}
