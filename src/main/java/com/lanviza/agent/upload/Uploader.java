/*
 * Calls the sender once and logs any RuntimeException as a warning instead of letting it reach the
 * caller; Errors still propagate.
 */
package com.lanviza.agent.upload;

import android.util.Log;
import com.lanviza.Constants;
import com.lanviza.util.context.AdContext;

/**
 * Runs one send of the upload task; a failure is logged and the next run tries again.
 */
public class Uploader {
    public static void upload(Sender sender, AdContext context) {
        try {
            sender.send(context);
        } catch (RuntimeException e) {
            Log.w(Constants.TAG, "Upload failed", e);
        }
    }
}
