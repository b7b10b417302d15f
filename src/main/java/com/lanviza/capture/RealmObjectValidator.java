/*
 * Adds getValue as a second name for Sequence.getNumber and changes nothing else.
 */
package com.lanviza.capture;

/**
 * The screenshot sequence under the name TimeoutFrameListener reads it by.
 */
public class RealmObjectValidator extends Sequence {
    public int getValue() {
        return getNumber();
    }
}
