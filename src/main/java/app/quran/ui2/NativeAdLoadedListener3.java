/*
 * Receives a loaded unified native ad and displays it in the TemplateView with id my_template.
 * That view is found inside the view given at construction, and a default NativeTemplateStyle is
 * applied before the ad is set.
 */
package app.quran.ui2;

import android.view.View;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdLoadedListener3 implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final View adView;

    public NativeAdLoadedListener3(SurahFragment3 surahFragment3, View view) {
        this.adView = view;
    }

    // puts the delivered native ad into the template view
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle();
        // The lookup is repeated for every delivered ad and searches only the stored view's
        // hierarchy.
        TemplateView templateView = adView.findViewById(R.id.my_template);
        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAd);
    }
}
