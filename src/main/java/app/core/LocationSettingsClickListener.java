/*
 * Dialog button handler that starts the system location-source settings screen from the stored
 * activity. The which argument is ignored, so every button it is attached to does the same.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;

import com.dravitix.qurotayun.JadwalActivity;

public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    public final JadwalActivity activity;

    public LocationSettingsClickListener(JadwalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
