/*
 * Offers two ways to send: a complete Event, or an integer type with a key and a JsonMap.
 */
package com.lanviza.transport;

import com.lanviza.event.Event;
import com.lanviza.utils.json.JsonMap;

/**
 * How the modules send events to the session (the session's EventQueue).
 */
public interface Transport {
    /** Sends a meta event of the given code carrying data under key. */
    void send(int type, String key, JsonMap data);

    void sendEvent(Event event);
}
