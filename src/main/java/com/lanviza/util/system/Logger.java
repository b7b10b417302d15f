/*
 * Sends SDK log lines through android.util.Log under one tag. KeepAnnotation has CLASS retention,
 * so it stays in class files for shrinking tools but is not visible at run time.
 */
package com.lanviza.util.system;

import android.util.Log;
import com.lanviza.Constants;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Writes the SDK's own log lines to the Android log under its tag.
 */
public class Logger {

    /** Marks a class whose name must survive shrinking. */
    @Retention(RetentionPolicy.CLASS)
    public @interface KeepAnnotation {
    }

    public static void log(int priority, String text, Throwable error) {
        // When there is an error, its stack trace is appended on a new line, so one log entry
        // carries both the message and the trace.
        Log.println(priority, Constants.TAG, error == null ? text : text + "\n" + Log.getStackTraceString(error));
    }
}
