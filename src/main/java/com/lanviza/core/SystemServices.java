/*
 * Looks up six Android system service handles from a Context once, in the constructor. They are
 * exposed as final fields, so callers can read them without another lookup.
 */
package com.lanviza.core;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class SystemServices {
    public final PackageManager packageManager;
    public final ActivityManager activityManager;
    public final TelephonyManager telephonyManager;
    public final SensorManager sensorManager;
    public final WifiManager wifiManager;
    public final ConnectivityManager connectivityManager;

    /**
     * The annotation silences Android lint's warning about fetching WifiManager from a context
     * that may not be the application context.
     */
    @SuppressLint("WifiManagerPotentialLeak")
    public SystemServices(Context context) {
        packageManager = context.getPackageManager();
        // Each cast assumes getSystemService returns the manager type that matches its constant.
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
