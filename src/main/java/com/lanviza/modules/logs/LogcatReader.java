/*
 * Runs the logcat command as a child process and reads its text output line by line, turning this
 * process's lines into entries for the sink. Each line is parsed with a lazily compiled pattern,
 * filtered to the own pid, dated with the year captured at construction, and dropped if older than
 * five minutes. At most maxLines entries are emitted per reader. If output ends before any line
 * was read, the sink is told the log ended.
 */
package com.lanviza.modules.logs;

import android.annotation.SuppressLint;
import android.util.Log;

import com.lanviza.Constants;
import com.lanviza.utils.commands.LogcatCommands;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogcatReader extends LogReader {

    public static final String THREAD_NAME2 = "lanviza-logcat-reader";
    /**
     * logcat lines carry no year, so this one is prefixed to every timestamp. Lines read after a
     * year change still get the earlier year.
     */
    private final int year;
    private final String pidText;
    /**
     * Cap on entries sent to the sink. Lines beyond it are still read and discarded.
     */
    private final int maxLines;

    private Pattern linePattern = null;
    /**
     * Counts only entries actually sent, after the pid and age filters.
     */
    private int linesEmitted = 0;

    public BufferedReader reader = null;

    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS");

    public LogcatReader(LogSink sink, int maxLines) {
        super(sink);
        setName(THREAD_NAME2);
        year = Calendar.getInstance().get(Calendar.YEAR);
        pidText = String.valueOf(pid);
        this.maxLines = maxLines;
    }

    private void closeReader() {
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException e) {
                // ignore
            }
            reader = null;
        }
    }

    @Override
    public void shutdown() {
        super.shutdown();
        // Closing and nulling the reader makes the loop's next use of it throw, which the catch in
        // run absorbs, so the thread exits.
        closeReader();
    }

    @Override
    public synchronized void run() {
        try {
            Process p;
            final Runtime runtime = Runtime.getRuntime();
            p = runtime.exec(LogcatCommands.LOGCAT_COMMAND);

            final InputStreamReader isr = new InputStreamReader(p.getInputStream());
            reader = new BufferedReader(isr);

            String line;

            while (!stopped) {
                // Checking ready() first avoids blocking in readLine, so the stopped flag is
                // rechecked about every millisecond.
                if (!reader.ready()) {
                    //noinspection BusyWait
                    Thread.sleep(1);
                    continue;
                }

                line = reader.readLine();

                // A null line means the logcat process's output has ended.
                if (line == null) {
                    break;
                }

                // Lines arriving while paused, or after the cap is hit, are consumed and thrown
                // away rather than buffered.
                if (!paused && linesEmitted < maxLines) {
                    LogEntry entry = parseLine(line, pidText);
                    if (entry == null) {
                        continue;
                    }

                    // skip entries older than five minutes
                    final long fiveMinuteAgo = System.currentTimeMillis() - 1000 * 60 * 5;
                    // Example: at now = 1,000,000 ms the cutoff is 700,000, so an entry stamped
                    // 650,000 is skipped. Unparseable timestamps become 0 and are always skipped.
                    if (entry.timestamp < fiveMinuteAgo) {
                        continue;
                    }

                    sink.logEntry(entry.timestamp, entry.level, entry.tag, entry.text);
                    linesEmitted += 1;
                }

                //noinspection BusyWait
                Thread.sleep(1);

                // Set after any consumed line, including ones filtered out above.
                hasRead = true;
            }

            if (!hasRead) {
                sink.logEnded();
            }

            closeReader();

        } catch (Throwable e) {
            closeReader();
            // InterruptedIOException is not logged, so an interrupted read ends the thread
            // quietly.
            if (!(e instanceof InterruptedIOException)) {
                Log.e(Constants.TAG, "Throwable", e);
            }
        }
    }


    public LogEntry parseLine(String line, final String ownProcessId) {

        final LogEntry entry = new LogEntry();

        if (linePattern == null) {
            // Groups are 1 date and time, 2 level letter, 3 tag, 4 pid, 5 message. "01-02
            // 03:04:05.678 D/MyTag( 123): hi" yields pid "123", tag "MyTag", level "D", text "hi".
            linePattern = Pattern.compile("^([0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}:[0-9]{2}.[0-9]{3}) (\\w)/([\\s\\w\\.\\-_\\(\\)\\[\\]\\{\\}\\#\\$\\%\\^\\&\\*\\@\\<\\>\\\\\\/\\:]+)\\s*\\(\\s*(\\d+)\\s*\\):\\s?(.*)$");
        }
        final Matcher matcher = linePattern.matcher(line);

        if (!matcher.matches()) {
            // unknown line
            return null;
        }

        // filter out entries from other processes.
        entry.pid = matcher.group(4);
        // Compared as strings against the pid captured at construction, so lines from every other
        // process are discarded.
        if (!entry.pid.equals(ownProcessId)) {
            return null;
        }

        // Parsed with the six-digit fraction format. The three digits in the line, such as "678",
        // are read as 678 ms.
        entry.timestamp = parseTimestamp(year + "-" + matcher.group(1));
        entry.level = matcher.group(2).trim();
        entry.tag = matcher.group(3).trim();
        entry.text = matcher.group(5);
        return entry;
    }

    private long parseTimestamp(String timestamp) {
        try {
            return dateFormat.parse(timestamp).getTime();
        } catch (Exception e) {
            // Any parse failure returns 0, which the five-minute age filter in run always rejects.
            return 0L;
        }
    }
}
