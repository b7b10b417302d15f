/*
 * Separates reading the server's update data from showing it. Whether the dialog is forced is
 * chosen on each call to showUpdateDialog.
 */
package com.lanviza.update;

import android.app.Activity;
import org.json.JSONObject;

/**
 * Holds what the server says of a newer version and offers it to the user.
 */
public interface UpdateController {
    boolean isUpdateAvailable();

    void dismissDialog();

    void parseUpdateInfo(JSONObject data);

    String getChangelog();

    void showUpdateDialog(Activity activity, boolean force);
}
