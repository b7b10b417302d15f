package com.lanviza.modules.logs;

/**
 * Takes the log lines a LogReader reads, and hears when the log ends.
 */
public interface LogSink {
    void logEntry(long timestamp, String level, String tag, String text);

    void logEnded();
}
