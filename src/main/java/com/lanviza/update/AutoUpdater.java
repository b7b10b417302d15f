/*
 * Holds update details parsed from a JSON object and drives a prompt offering the new version.
 * parseUpdateInfo fills the fields and clears the invalid flag. showUpdateDialog creates a
 * DialogShower once it is given an activity and shows a prompt from UpdateDialog. The prompt's
 * buttons call back into onUpdateAccepted or onUpdateDeclined. Failures and declines call reset,
 * which disables the updater, and report numeric status codes to the listener.
 */
package com.lanviza.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.lanviza.Constants;
import com.lanviza.util.NameUtils.ParamKeys;
import com.lanviza.common.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoUpdater implements UpdateController, UpdateDialog.UpdateDialogCallback {

    public interface DialogShower {
        void show(Activity activity, boolean force);
    }

    private String version;
    private String newVersion;
    private String changelog;
    private String downloadUrl;
    private final UpdateStatusListener listener;
    private AlertDialog dialog;
    /**
     * Starts true, so showUpdateDialog shows nothing until parseUpdateInfo succeeds.
     */
    private boolean invalid = true;
    private DialogShower dialogShower;

    /**
     * Set only by reset and never cleared, so isUpdateAvailable stays false from then on.
     */
    private boolean disabled = false;

    public AutoUpdater(UpdateStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isUpdateAvailable() {
        return !disabled && version != null;
    }

    @Override
    public void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                DialogUtils.dismissSafely(dialog);
            }
            dialog = null;
        }
    }

    @Override
    public void parseUpdateInfo(JSONObject data) {
        try {
            version = data.getString(ParamKeys.VERSION);
            newVersion = data.getString(ParamKeys.NEW_VERSION);
            changelog = data.getString(ParamKeys.CHANGELOG);
            downloadUrl = data.optString(ParamKeys.DOWNLOAD_URL);
            invalid = false;
        } catch (JSONException e) {
            invalid = true;
            Log.d(Constants.TAG, "Fail to update, can parse data", e);
            listener.onUpdateStatus(1);
        }
    }

    @Override
    public String getChangelog() {
        return changelog;
    }

    @Override
    public void showUpdateDialog(final Activity activity, boolean force) {
        if (dialogShower != null) {
            dialogShower.show(activity, force);
        } else {
            if (activity != null) {
                dialogShower = new DialogShower() {
                    @Override
                    public void show(final Activity activity, boolean force) {
                        // A forced call or a null activity makes the shower do nothing.
                        if (force || activity == null) {
                            return;
                        }
                        if (dialog != null) {
                            dismissDialog();
                        }
                        dialog = UpdateDialog.createUpdateDialog(activity, newVersion, AutoUpdater.this);
                        // The prompt is created even when the activity is finishing, but it is
                        // shown only when the activity is not.
                        if (!activity.isFinishing()) {
                            try {
                                dialog.show();
                                DialogUtils.adjustWindow(dialog);
                            } catch (Throwable e) {
                                Log.d(Constants.TAG, "Can't show auto update dialog", e);
                            }
                        }
                    }
                };
            }
            if (invalid) {
                // data is invalid, nothing to update
                dialogShower = null;
            } else if (activity == null && !force) {
                // no valid activity, exit
                Log.d(Constants.TAG, "Fail to update, there is no Activity to show the 'New version is ready' Dialog");
                reset();
                listener.onUpdateStatus(0);
            } else if (TextUtils.isEmpty(downloadUrl)) {
                Log.w(Constants.TAG, "Auto update download url is empty");
                reset();
                listener.onUpdateStatus(7);
            } else if (activity != null && dialogShower != null) {
                dialogShower.show(activity, force);
            }
        }
    }

    @Override
    public void onUpdateAccepted(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            Log.d(Constants.TAG, "Fail to update, there is no Activity");
            reset();
            listener.onUpdateStatus(0);
        } else {
            // The dialog reference is cleared only when the download intent was actually started.
            if (startDownload(activity, downloadUrl)) {
                dialog = null;
            }
        }
    }

    @Override
    public void onUpdateDeclined() {
        reset();
        listener.onUpdateStatus(2);
    }

    /**
     * Clears the parsed data and the shower, and disables the updater for good.
     */
    private void reset() {
        dismissDialog();
        version = null;
        newVersion = null;
        changelog = null;
        invalid = true;
        dialogShower = null;
        disabled = true;
    }

    private boolean startDownload(final Activity activity, String url) {
        if (url == null) {
            Log.w(Constants.TAG, "Missing downloadUrl");
            return false;
        }

        Uri from = Uri.parse(url);
        // buildUpon().build() yields a Uri equal to the parsed one.
        Uri edited = from.buildUpon().build();

        Intent intent = new Intent(Intent.ACTION_VIEW, edited);
        activity.startActivity(intent);

        return true;
    }
}
