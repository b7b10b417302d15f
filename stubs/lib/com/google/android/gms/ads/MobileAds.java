/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not rebuilt: there is no ad
 * service here, so every request answers "no ad".
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Does nothing in this stub, unlike the real SDK start-up.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
