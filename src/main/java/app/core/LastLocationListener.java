/*
 * Turns the last known device location from a location task into a city lookup on the owning
 * schedule activity. On a non-null result it writes the location, latitude and longitude into the
 * activity and reverse-geocodes those coordinates to at most one address. An area name derived
 * from that address, with a "Kabupaten " or "Kota " prefix removed and lower-cased, goes to
 * fetchCityId. An empty string goes instead when no address is found or the geocoder throws
 * IOException.
 */
package app.core;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.util.Log;

import com.dravitix.qurotayun.JadwalActivity;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class LastLocationListener implements OnSuccessListener {

    public final JadwalActivity activity;

    public LastLocationListener(JadwalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        JadwalActivity activity = this.activity;
        // The success value arrives untyped and is cast to Location; null means no last location
        // is known, and then no field is set and fetchCityId is not called.
        Location location = (Location) result;
        if (location != null) {
            // The coordinates are stored before geocoding, so they stay on the activity even if
            // the lookup below fails.
            activity.currentLocation = location;
            activity.latitude = location.getLatitude();
            activity.longitude = location.getLongitude();

            String message = "gplayservice location : lat = ";
            StringBuilder locationLog = new StringBuilder(((String) message));
            locationLog.append(activity.latitude).append(", lon = ");
            String tag = "JadwalShalat";
            Log.d(tag, locationLog.append(activity.longitude).toString());
            Log.d(tag, "loc not null! geo code processing..");

            try {
                // The request asks for at most one result, which is why only index 0 is read
                // below.
                List addresses = (new Geocoder(activity, Locale.getDefault()))
                        .getFromLocation(activity.latitude, activity.longitude, 1);
                String addressPart = "";
                // The address line only exists when the geocoder found a match
                if (!addresses.isEmpty()) {
                    StringBuilder addressLog = new StringBuilder();
                    message = "location address: ";
                    addressLog.append(((String) message));
                    addressPart = ((Address) addresses.get(0)).getAddressLine(0);
                    ((StringBuilder) addressLog).append(addressPart).append(", addresses: ");
                    String addressList = addresses.toString();
                    ((StringBuilder) addressLog).append(addressList);
                    Log.d(tag, addressLog.toString());
                }
                // Thoroughfare is stored first but is overwritten by the sub-admin area branch
                // below whenever that area is set, so the area name is what reaches fetchCityId.
                if (!addresses.isEmpty()) {
                    if (((Address) addresses.get(0)).getThoroughfare() != null) {
                        addressPart = ((Address) addresses.get(0)).getThoroughfare();
                    }

                    // Strip the regency/city prefix from the area name
                    if (((Address) addresses.get(0)).getSubAdminArea() == null) {
                        // Without an area name the earlier address part is kept
                    } else if (((Address) addresses.get(0)).getSubAdminArea().contains("Kabupaten ")) {
                        // For example "Kabupaten Bogor" becomes "Bogor", then "bogor" after
                        // lower-casing below.
                        addressPart = ((Address) addresses.get(0)).getSubAdminArea().replace("Kabupaten ", "");
                    } else if (((Address) addresses.get(0)).getSubAdminArea().contains("Kota ")) {
                        addressPart = ((Address) addresses.get(0)).getSubAdminArea().replace("Kota ", "");
                    } else {
                        addressPart = ((Address) addresses.get(0)).getSubAdminArea();
                    }

                    Log.d("JadwalShalat", "location subAdminArea: " + addressPart);
                    // When the sub-admin area is null and there is no thoroughfare, the first
                    // address line from above is what gets passed on; the null guard turns a
                    // missing value into an empty query, and toLowerCase uses the default locale.
                    activity.fetchCityId(addressPart == null ? "" : addressPart.toLowerCase());
                } else {
                    activity.fetchCityId("");
                }
            } catch (IOException e) {
                // The geocoder throws IOException when its service or the network is unavailable;
                // fetchCityId is still called once on this path, with an empty query.
                e.printStackTrace();
                activity.fetchCityId("");
            }

        }
    }
}
