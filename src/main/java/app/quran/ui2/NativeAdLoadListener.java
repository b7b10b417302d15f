/*
 * Puts each loaded unified native ad into the TemplateView with id my_template inside the given
 * view, applying a default NativeTemplateStyle before the ad is set.
 */
package app.quran.ui2;

import android.view.View;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    /**
     * Searched for my_template on every load; only this view is stored, and the host argument is
     * not kept.
     */
    public final View view;

    public NativeAdLoadListener(QuranFragment host, View view) {
        this.view = view;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
            NativeTemplateStyle styles = new NativeTemplateStyle();
            TemplateView template = (TemplateView) this.view.findViewById(R.id.my_template);

            template.setStyles(styles);
            template.setNativeAd(nativeAd);
    }
}
