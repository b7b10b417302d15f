/*
 * Dialog button handler that asks the system for fine location permission on behalf of the main
 * screen, whichever dialog button was pressed.
 */
package app.core;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.dravitix.qurotayun.MainActivity;

public class LocationPermissionListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public LocationPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The result arrives through the activity's permission-result callback carrying request
        // code 99, so the result handling must check for the same number.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},99);
    }
}
