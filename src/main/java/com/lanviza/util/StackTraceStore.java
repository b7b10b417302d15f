/*
 * Saves crash data as JSON files in a base directory and lists the saved ones by their shared name
 * prefix. A null path disables both methods, which then return null.
 */
package com.lanviza.util;

import android.util.Log;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import com.lanviza.Constants;
import com.lanviza.util.NameUtils;
import com.lanviza.text.PrefixFilter;

/**
 * Defines a crash (stack trace) store. Persists and/or retrieves the stack trace into the file
 * system using the JSON format.
 */
public class StackTraceStore {

    private String path;

    public StackTraceStore(String path) {
        this.path = path;
    }

    public File[] listStackTraceFiles() {

        File stackTraceDir;

        Log.v(Constants.LOG_TAG, "Absolute path: " + path);

        if (path == null) {
            return null;
        }

        try {

            stackTraceDir = new File(path + "/");
            // Only files whose names pass a PrefixFilter built from the same prefix that
            // buildFilePath writes are returned.
            File[] files = stackTraceDir.listFiles(new PrefixFilter("lanviza-stacktrace"));

            // listFiles gives null for a missing or unreadable directory. An empty result is also
            // mapped to null, so callers check for null only.
            if (files == null || files.length <= 0) {
                Log.d(Constants.LOG_TAG, "No previous stack traces found");
                return null;
            }

            Log.d(Constants.LOG_TAG, "Found " + files.length + " traces");

            return files;
        } catch (Exception e) {
            Log.d(Constants.LOG_TAG, "Can't send old exceptions", e);
            return null;
        }
    }

    /**
     * Writes {"sessionToken": token, "data": data}. With a null token, org.json omits the
     * sessionToken key.
     */
    public File save(String sessionToken, JSONObject data) {

        if (path == null) {
            return null;
        }

        String filePath = buildFilePath(path, sessionToken);
        File file = new File(filePath);

        try {

            JSONObject saved = new JSONObject();
            saved.put("sessionToken", sessionToken);
            saved.put("data", data);

            // getBytes uses the platform default charset.
            FileUtils.writeBytes(file, saved.toString().getBytes());
            Log.i(Constants.LOG_TAG, "Saved stack trace to " + NameUtils.sanitize(file.getAbsolutePath()));

        } catch (JSONException e) {
            Log.d(Constants.LOG_TAG, "JSONException: saving crash to disk is failed");
        }

        // The File is returned even when building the JSON failed, so a non-null result does not
        // prove anything was written.
        return file;
    }

    /**
     * Names follow base/lanviza-stacktrace.<token or "anonymous">.<millis>, so token "abc" at
     * 123 ms gives "d/lanviza-stacktrace.abc.123". Two saves for the same token within one
     * millisecond get the same path.
     */
    public static String buildFilePath(String basePath, String sessionToken) {

        // The timestamp keeps files for one token apart across saves.
        String filePath = basePath
                + "/"
                + "lanviza-stacktrace"
                + "."
                + ((sessionToken != null)
                    ? sessionToken
                    : "anonymous")
                + "."
                + System.currentTimeMillis();

        return NameUtils.sanitize(filePath);
    }
}
