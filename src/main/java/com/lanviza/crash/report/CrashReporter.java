package com.lanviza.crash.report;

import android.util.Log;
import com.lanviza.Constants;
import com.lanviza.event.Event;
import com.lanviza.text.StackTraces;
import com.lanviza.transport.Transport;
import com.lanviza.util.FileUtils;
import com.lanviza.util.StackTraceStore;
import com.lanviza.utils.json.JsonMap;
import java.io.File;
import org.json.JSONObject;

/**
 * Keeps the app's crashes: an uncaught exception is saved to the StackTraceStore under the
 * session's token before the previous handler runs, and saved crashes are sent as crash report
 * events at the next start.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {
    private final StackTraceStore store;
    private final Thread.UncaughtExceptionHandler previous;
    private volatile String sessionToken;

    public CrashReporter(StackTraceStore store) {
        this.store = store;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    public void install(String sessionToken) {
        this.sessionToken = sessionToken;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /** Gives the previous handler its place back. */
    public void uninstall() {
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        JsonMap data = new JsonMap();
        data.put("throwable", StackTraces.getStackTraceString(error));
        data.put("thread", thread.getName());
        data.put("time", System.currentTimeMillis());
        store.save(sessionToken, data);
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }

    /** Sends each saved crash with the token of the session it ended, then deletes its file. */
    public void sendSavedCrashes(Transport transport) {
        File[] files = store.listStackTraceFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            try {
                JSONObject saved = new JSONObject(FileUtils.readString(file));
                JsonMap data = new JsonMap(saved.getJSONObject("data").toString());
                data.put("sessionToken", saved.optString("sessionToken"));
                transport.sendEvent(new Event(Event.CRASH_REPORT_EVENT_TYPE, data));
                file.delete();
            } catch (Exception e) {
                Log.w(Constants.TAG, "Could not read crash report " + file, e);
            }
        }
    }
}
