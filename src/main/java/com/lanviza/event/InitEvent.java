/*
 * Creates a meta event that adds no data of its own.
 */
package com.lanviza.event;

public class InitEvent extends MetaEvent {

    public InitEvent() {
        super(31);
    }
}
