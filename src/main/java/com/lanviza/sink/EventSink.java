/*
 * Adds recording and flushing to Controllable's stop, so every sink can also be shut down for
 * good.
 */
package com.lanviza.sink;

import com.lanviza.event.Event;
import com.lanviza.util.lifecycle.Controllable;

/**
 * Where the recorder's tasks put their events (the session's EventQueue).
 */
public interface EventSink extends Controllable {
    void record(Event event);

    void flush();
}
