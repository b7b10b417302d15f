package com.lanviza.event.sink;

/**
 * The kinds of diagnostic lines the capture code reports.
 */
public enum EventType {
    SCREENSHOT_LOG
}
