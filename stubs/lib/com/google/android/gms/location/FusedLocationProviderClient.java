/*
 * Stand-in for Google Play services' FusedLocationProviderClient (com.google.android.gms.location):
 * the last location is Android's LocationManager's newest last known fix.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.tasks.Task;

public class FusedLocationProviderClient {

    private final Context context;

    public FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Location> getLastLocation() {
        return new Task<>(FusedLocationProviderApi.lastKnownLocation(context));
    }
}
