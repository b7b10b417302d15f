/*
 * Stand-in for Google Mobile Ads' NativeAd (see MobileAds): only its Image type, the kind of
 * UnifiedNativeAd.getIcon().
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
