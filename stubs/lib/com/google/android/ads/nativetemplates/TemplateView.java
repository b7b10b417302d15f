/*
 * Stand-in for Google's native templates module (com.google.android.ads.nativetemplates, shipped as
 * source, not as a library): the view a native ad is shown in. No native ad is ever loaded (see
 * com.google.android.gms.ads.MobileAds), so it stays an empty frame.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
    }

    /**
     * Does nothing in this stub; the real TemplateView fills its template's views from the ad.
     */
    public void setNativeAd(UnifiedNativeAd ad) {
    }
}
