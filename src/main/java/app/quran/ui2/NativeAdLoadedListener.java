/*
 * Fills a native ad template when a unified native ad arrives. It finds the TemplateView inside
 * the given adContainer, applies a default NativeTemplateStyle, then hands it the loaded ad.
 */
package app.quran.ui2;

import android.view.View;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final View adContainer;

    public NativeAdLoadedListener(SurahListFragment2 host, View adContainer) {
        this.adContainer = adContainer;
    }
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle();
        // The container must hold a TemplateView with id my_template; findViewById returns null
        // otherwise.
        TemplateView template = adContainer.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }
}
