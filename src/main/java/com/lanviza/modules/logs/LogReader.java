/*
 * Base thread for log readers, shared by the logcat and binary-file variants. Construction records
 * the app's pid and uid and sends kill -9 to each listed process that ProcessUtils reports under
 * that uid. Pause and stop are volatile flags that subclasses poll inside run, so shutdown only
 * sets stopped and the thread ends at its next check.
 */
package com.lanviza.modules.logs;

import android.util.Log;

import com.lanviza.Constants;
import com.lanviza.utils.control.Controllable;
import com.lanviza.utils.control.Suspendable;
import com.lanviza.utils.process.ProcessUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;

public abstract class LogReader extends Thread implements Controllable, Suspendable {

    public static final String THREAD_NAME = "lanviza-log";

    public LogSink sink;

    /**
     * Set by a subclass once input has been read. LogcatReader uses it to decide whether to report
     * logEnded.
     */
    public boolean hasRead = false;

    /**
     * Volatile so that writes from controlling threads are seen by the reader thread without
     * locking.
     */
    public volatile boolean paused = false;
    public volatile boolean stopped = false;
    public int pid;
    public int uid;

    public LogReader(LogSink sink) {
        this.sink = sink;
        setName(THREAD_NAME);
        // Subclasses compare entries against this pid to keep only the app's own log lines.
        this.pid = android.os.Process.myPid();
        this.uid = android.os.Process.myUid();
        // Runs on the constructing thread, before the thread is started.
        killOtherInstances(uid);
    }


    @Override
    public void shutdown() {
        stopped = true;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void unpause() {
        paused = false;
    }

    @Override
    public void pause() {
        paused = true;
    }

    private void killProcesses(int uid) {
        // Expects a comma-separated pid list. A null result means nothing is killed.
        final String pids = ProcessUtils.getPidsOfUid(uid);
        if (pids != null) {
            String[] toKill = pids.split(",");
            for (int i = 0; i < toKill.length; i++) {
                try {
                    Runtime.getRuntime().exec("kill -9 " + toKill[i]);
                } catch (IOException e) {
                    Log.e(Constants.TAG, "E", e);
                }
            }
        }
    }

    /**
     * Kills every listed process that belongs to the given uid.
     */
    private void killOtherInstances(int uid) {
        for (String p : ProcessUtils.listProcessIds()) {
            // Each listed id must be numeric, because Integer.valueOf throws on anything else and
            // the exception leaves the constructor.
            final int id = Integer.valueOf(p);
            if (ProcessUtils.belongsToUid(id, uid)) {
                try {
                    // kill it
                    Runtime.getRuntime().exec("kill -9 " + p);
                } catch (IOException e) {
                    Log.e(Constants.TAG, "E", e);
                }
            }
        }
    }

    public static class LogEntry {

        public long timestamp;
        public String level;
        public String pid;
        public String tag;
        public String text;

        @Override
        public String toString() {
            // A new formatter is built per call. "SSSSSS" pads milliseconds to six digits, so 250
            // ms prints as "000250".
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS");
            String timeAsString = dateFormat.format(this.timestamp);

            return new StringBuilder("LogObject:\n\ttimestamp = ").append(timestamp).append(" (").append(timeAsString).append(")\n\t")
                    .append("level = ").append(level).append("\n\t")
                    .append("tag = ").append(tag).append("\n\t")
                    .append("pid = ").append(pid).append("\n\t")
                    .append("text = ").append(text)
                    .toString();
        }
    }
}
