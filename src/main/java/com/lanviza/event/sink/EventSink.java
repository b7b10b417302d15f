package com.lanviza.event.sink;

/**
 * Takes the capture code's diagnostic lines.
 */
public interface EventSink {
    void post(EventType type, String text);
}
