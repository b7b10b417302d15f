/*
 * Reads the device's binary main log file on a background thread, keeps only entries written by
 * this process, and passes each to the sink as timestamp, level, tag and text. A two-second
 * watchdog stops the reader and closes the stream if no read has returned by then. Either that
 * path or any exception in run calls sink.logEnded, and fallbackTriggered makes the later of the
 * two skip it. While paused, the loop sleeps in one-second steps instead of reading.
 */
package com.lanviza.modules.logs;

import android.util.Log;

import com.lanviza.Constants;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class BinaryLogReader extends LogReader {
    public static final String LOGFILE_THREAD_NAME = "lanviza-logfile-reader";
    public static final String LOG_PATH = "/dev/log/main";
    /**
     * Length of the fixed header in front of the payload. The payload's first byte, the priority,
     * sits at this offset.
     */
    private static final int MIN_ENTRY_SIZE = 20;
    private static final int BUFFER_SIZE = 4096;
    /**
     * Indexed by the priority byte: 3 gives "D", 4 "I", 5 "W", 6 "E", 7 "A", and 0 to 2 all give
     * "V".
     */
    private static final String[] PRIORITY_LETTERS = {"V", "V", "V", "D", "I", "W", "E", "A"};

    private FileInputStream logStream;
    /**
     * Counts reads that returned data. The watchdog looks only at whether it is still 0 after its
     * delay.
     */
    private int readCount = 0;

    /**
     * Set just before logEnded on the watchdog and failure paths, so whichever path comes second
     * skips the call.
     */
    private boolean fallbackTriggered = false;

    private TimerTask watchdogTask = new TimerTask() {
        @Override
        public void run() {
            // Any read that returned data before the delay keeps this branch from running, and the
            // watchdog never runs again.
            if (readCount == 0) {
                Log.d(Constants.TAG, "Logfile watchdog woke up, and no logs were read");
                // shutdown ends the loop at its next check, and closing the stream makes any
                // further read on it fail.
                shutdown();
                try {
                    logStream.close();
                } catch (Throwable e) {
                    // ignore
                }
                if (!fallbackTriggered) {
                    fallbackTriggered = true;
                    sink.logEnded();
                }

            }
        }
    };

    public BinaryLogReader(LogSink sink) {
        super(sink);
        setName(LOGFILE_THREAD_NAME);
    }

    @Override
    public void run() {
        Timer timer = null;
        try {
            final byte[] buffer = new byte[BUFFER_SIZE];

            logStream = new FileInputStream(LOG_PATH);

            timer = new Timer("lanviza-log-watchdog");
            // One-shot schedule: the task runs once, 2000 ms after the stream was opened.
            timer.schedule(watchdogTask, 2000);

            int count;
            LogEntry entry;

            while (!stopped) {
                if (paused) {
                    Thread.sleep(1000);
                } else {
                    // Each read result is treated as exactly one log entry and parsed from offset
                    // 0 of the buffer.
                    count = logStream.read(buffer);

                    // End of stream leaves the loop normally, and the stream, watchdog and timer
                    // are then closed or cancelled below.
                    if (count < 0) {
                        Log.e(Constants.TAG, "Can't read from Android log file ");
                        break;
                    }

                    readCount += 1;

                    // Entries from other processes come back as null and are skipped.
                    entry = parseEntry(buffer, count, pid);
                    if (entry != null) {
                        sink.logEntry(entry.timestamp, entry.level, entry.tag, entry.text);
                    }
                }
            }

            if (logStream != null) {
                try {
                    logStream.close();
                } catch (IOException e) {
                    Log.e(Constants.TAG, "IOException", e);
                }
            }
            watchdogTask.cancel();
            timer.cancel();
        } catch (Throwable e) {
            if (logStream != null) {
                try {
                    logStream.close();
                } catch (IOException e1) {
                    Log.e(Constants.TAG, "IOException", e1);
                }
            }
            if (timer != null) {
                watchdogTask.cancel();
                timer.cancel();
            }
            if (!fallbackTriggered) {
                fallbackTriggered = true;
                sink.logEnded();
            }
        }
    }

    /**
     * Returns the index of the first zero byte in [from, to), or -1 if none.
     */
    private int indexOfNul(byte[] buffer, int from, int to) {
        for (int f = from; f < to; ++f) {
            if (buffer[f] == 0) {
                return f;
            }
        }
        return -1;
    }

    public LogEntry parseEntry(byte[] buffer, int length, int pid) {
        LogEntry entry = new LogEntry();

        // pid of application that was logged
        int bufferPid = ((((int) buffer[4])) & 0xFF)
                | ((((int) buffer[5]) << 8) & 0xFF00)
                | ((((int) buffer[6]) << 16) & 0xFF0000)
                | ((((int) buffer[7]) << 24) & 0xFF000000);
        if (bufferPid != pid) {
            return null;
        }
        entry.pid = String.valueOf(bufferPid);

        // Seconds come from bytes 12 to 15 and nanoseconds from 16 to 19, both read as unsigned
        // little-endian values in longs.
        long seconds = ((((long) buffer[12])) & 0xFF)
                | ((((long) buffer[13]) << 8) & 0xFF00)
                | ((((long) buffer[14]) << 16) & 0xFF0000)
                | ((((long) buffer[15]) << 24) & 0xFF000000);

        long nanoseconds = ((((long) buffer[16])) & 0xFF)
                | ((((long) buffer[17]) << 8) & 0xFF00)
                | ((((long) buffer[18]) << 16) & 0xFF0000)
                | ((((long) buffer[19]) << 24) & 0xFF000000);

        // Converted to milliseconds: 100 seconds and 250,000,000 nanoseconds give 100,250.
        entry.timestamp = seconds * 1000 + nanoseconds / 1000000;

        // Payload length comes from bytes 0 and 1. The payload holds the priority byte, a
        // NUL-terminated tag, then the text.
        int payloadLength = (int) (((((int) buffer[0])) & 0xFF)
                | ((((int) buffer[1]) << 8) & 0xFF00));

        byte priority = buffer[MIN_ENTRY_SIZE];

        int firstHalfEnd = MIN_ENTRY_SIZE + payloadLength;
        // The tag starts right after the priority byte. Example: payloadLength 8 with bytes 20..27
        // = 4, 'a', 'b', 0, 'h', 'i', 0, 0 gives tagEnd 23, textStart 24, textEnd 26, tag "ab",
        // text "hi", level "I".
        int tagEnd = indexOfNul(buffer, MIN_ENTRY_SIZE + 1, firstHalfEnd);
        int textStart = tagEnd + 1;
        int textEnd = indexOfNul(buffer, textStart, firstHalfEnd);

        // Without a NUL inside the payload, the text runs to length - 1, excluding the last byte
        // read.
        if (textEnd == -1) {
            // it might not be zero-terminated
            textEnd = length - 1;
        }

        // Byte 10 is '\n', so one trailing newline is dropped from the text.
        if (textEnd > 0 && buffer[textEnd - 1] == 10) {
            // drop the trailing newline
            textEnd--;
        }

        int tagLength = tagEnd-(MIN_ENTRY_SIZE + 1);
        // Tag and text bytes are decoded with the platform default charset.
        entry.tag = new String(buffer, MIN_ENTRY_SIZE + 1, tagLength);

        int messageLength = textEnd - textStart;
        entry.text = new String(buffer, textStart, messageLength);

        if (priority <= 7) {
            entry.level = PRIORITY_LETTERS[priority];
        } else {
            // Priorities above 7 have no letter in the table and are reported as debug.
            entry.level = "D";
        }

        return entry;
    }
}
