/*
 * Answers connectivity questions by asking ConnectivityManager again on every call, using the
 * context stored by setContext.
 */
package com.lanviza.network.upload;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device is online, and on Wi-Fi, from the app's ConnectivityManager (set by LanviZa
 * at start; unknown counts as connected).
 */
public class NetworkUtils {
    private static Context context;

    public static void setContext(Context appContext) {
        // Stores the application context rather than the one passed in, so this static field does
        // not keep an activity alive.
        context = appContext.getApplicationContext();
    }

    public static boolean isConnected() {
        NetworkInfo info = activeNetwork();
        // Before setContext this answers true. Once a context is set, a missing active network or
        // a SecurityException answers false.
        return context == null || (info != null && info.isConnected());
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = activeNetwork();
        // Unlike isConnected, a missing context answers false here, because it requires a non-null
        // network of Wi-Fi type.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork() {
        // Callers treat null as no active network.
        if (context == null) {
            return null;
        }
        try {
            return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        } catch (SecurityException e) {
            return null;
        }
    }
}
