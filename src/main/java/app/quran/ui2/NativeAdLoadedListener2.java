/*
 * Puts each loaded native ad into the TemplateView found inside the stored ad view, styled with a
 * default NativeTemplateStyle.
 */
package app.quran.ui2;

import android.view.View;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdLoadedListener2 implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final View adView;

    public NativeAdLoadedListener2(HaditsFragment fragment, View adView) {
        this.adView = adView;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Show the ad.
        NativeTemplateStyle styles;
        styles = new NativeTemplateStyle();
        // adView must contain a view with id my_template, since findViewById returns null when
        // none is found and the result is used directly.
        TemplateView template = adView.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }
}
