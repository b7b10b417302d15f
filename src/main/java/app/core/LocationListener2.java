/*
 * Success callback for a last-location request. It copies the received Location into
 * JadwalActivity's currentLocation, latitude and longitude. When either location permission is
 * granted, it asks the activity's locationHelper for the last location again with a
 * LastLocationListener, and reverse-geocodes the coordinates for logging. It finishes by pointing
 * qiblaLocation at a copy of the location with fixed coordinates. A null result only logs.
 */
package app.core;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.dravitix.qurotayun.JadwalActivity;
import com.google.android.gms.tasks.OnSuccessListener;

import app.ui.util.UiHelper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class LocationListener2 implements OnSuccessListener {

    public final JadwalActivity activity;

    @Override
    public final void onSuccess(Object location) {
        JadwalActivity act = activity;
        // The callback parameter is an untyped Object, so it is cast here; a null result takes the
        // else branch below.
        Location lastLocation = (Location) location;

        if (lastLocation != null) {
            act.currentLocation = lastLocation;
            act.latitude = lastLocation.getLatitude();
            act.longitude = lastLocation.getLongitude();
            Log.d("JadwalShalat", UiHelper.newBuilder("gplayservice location : lat = ").append(act.latitude).append(", lon = ").append(act.longitude).toString());

            // A permission result of 0 is PackageManager.PERMISSION_GRANTED; either fine or coarse
            // permission is enough.
            if ((ContextCompat.checkSelfPermission(act, "android.permission.ACCESS_FINE_LOCATION") == 0) || (ContextCompat.checkSelfPermission(act, "android.permission.ACCESS_COARSE_LOCATION") == 0)) {
                act.locationHelper.getLastLocation().addOnSuccessListener(act, new LastLocationListener(act));

                try {
                    if (act.currentLocation != null) {
                        Log.d("JadwalShalat", "loc not null! geo code processing..");
                        Geocoder geoCoder = new Geocoder(act, Locale.getDefault());
                        // Requests at most one address; an IOException or NullPointerException
                        // thrown in this block is caught below, so a geocoding failure only skips
                        // the logging.
                        List<Address> addresses = geoCoder.getFromLocation(act.latitude, act.longitude, 1);
                        Log.d("JadwalShalat", "location address: " + (addresses.isEmpty() ? "" : addresses.get(0).getAddressLine(0)) + ", addresses: " + addresses.toString());

                        if (!addresses.isEmpty()) {
                            if (addresses.get(0).getThoroughfare() != null) {
                                addresses.get(0).getThoroughfare();
                            }
                            String subAdminArea = addresses.get(0).getSubAdminArea();
                            // Strips only the first matching prefix, testing "Kabupaten " before
                            // "Kota "; for example "Kota X" becomes "X". The result is only
                            // logged.
                            if (subAdminArea.contains("Kabupaten ")) {
                                subAdminArea = addresses.get(0).getSubAdminArea().replace("Kabupaten ", "");
                            } else if (subAdminArea.contains("Kota ")) {
                                subAdminArea = addresses.get(0).getSubAdminArea().replace("Kota ", "");
                            }
                            Log.d("JadwalShalat", "location subAdminArea: " + subAdminArea);
                        }
                    } else {
                        Log.d("JadwalShalat", "location is null");
                    }
                } catch (IOException | NullPointerException e) {
                }
            }

            // Kaaba coordinates
            Location _fortressLocation = new Location(lastLocation);
            act.qiblaLocation = _fortressLocation;
            // The copy keeps lastLocation's provider and other fields, and only latitude and
            // longitude are replaced. qiblaLocation and _fortressLocation are the same object, so
            // setting one sets the other.
            _fortressLocation.setLatitude(21.42250833);
            act.qiblaLocation.setLongitude(39.82616111);
        } else {
            Log.d("JadwalShalat", "Location is null on Connected");
        }
    }

    public LocationListener2(JadwalActivity act) {
        this.activity = act;
    }
}
