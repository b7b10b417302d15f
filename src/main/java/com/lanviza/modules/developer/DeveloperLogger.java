/*
 * Forwards throwables and stack-trace strings reported by the host app to the session's transport,
 * tagged with the source "developer". Both public entry points pass through the same guard.
 * Invalid input only produces a logcat warning. Valid input is sent only while fewer than MAX_LOGS
 * reports have gone out and a transport is available. The counter carries over between calls until
 * resetCount clears it.
 */
package com.lanviza.modules.developer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanviza.Constants;
import com.lanviza.utils.json.JsonMap;
import com.lanviza.session.Module;
import com.lanviza.session.SessionInfo;
import com.lanviza.transport.Transport;
import com.lanviza.text.StackTraces;

public class DeveloperLogger extends Module {

    /**
     * Cap on reports per reset: with 5, the sixth valid report after a reset is dropped without
     * any warning.
     */
    public static final int MAX_LOGS = 5;
    private static final String SOURCE_DEVELOPER = "developer";
    private static final String LOG_CATEGORY = "logs";

    private final SessionInfo core;
    private int logCount = 0;

    public DeveloperLogger(SessionInfo core) {
        this.core = core;
    }

    /**
     * The warning does not return early, so the emptiness check is repeated in the condition below
     * to keep empty input away from the transport.
     */
    private void recordStackTrace(String stackTrace) {
        if (TextUtils.isEmpty(stackTrace)) {
            Log.w(Constants.TAG,
                    "LanviZa can't log an empty stacktrace.", new IllegalArgumentException());
        }

        if (logCount < MAX_LOGS && !TextUtils.isEmpty(stackTrace)) {
            Transport transport = core.getTransport();
            if (transport != null) {
                JsonMap data = new JsonMap();
                data.put("throwable", stackTrace);
                data.put("source", SOURCE_DEVELOPER);
                transport.send(24, "data", data);
                // Counted only after a send, so reports skipped because no transport exists do not
                // use up the quota.
                logCount++;
            }
        }
    }

    @Override
    public void logThrowable(Throwable throwable) { recordThrowable(throwable); }

    @Override
    public void resetCount(Context context) {
        // The context argument is not used; only the counter goes back to zero.
        logCount = 0;
    }

    @Override
    public void logStackTrace(String stackTrace) { recordStackTrace(stackTrace); }

    private void recordThrowable(Throwable e) {
        if (e == null) {
            Log.w(Constants.TAG,
                    "LanviZa can't log a null throwable.", new IllegalArgumentException());
        }

        if (logCount < MAX_LOGS && e != null) {
            Transport transport = core.getTransport();
            if (transport != null) {
                JsonMap data = new JsonMap();
                // The throwable is flattened to a string so both paths send the same "throwable"
                // field that recordStackTrace fills from its argument.
                data.put("throwable", StackTraces.getStackTraceString(e));
                data.put("source", SOURCE_DEVELOPER);
                transport.send(24, "data", data);
                logCount++;
            }
        }
    }
}
