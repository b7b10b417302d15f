/*
 * Fills the native ad template on the hadith page each time an ad is delivered, applying a newly
 * built style before the ad content.
 */
package app.core;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.dravitix.qurotayun.HadistPageActivity;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class NativeAdLoadedListener2 implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final HadistPageActivity activity;

    public NativeAdLoadedListener2(HadistPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // A new style with no fields set is applied before the ad, so the template uses its own
        // look.
        NativeTemplateStyle styles = new NativeTemplateStyle();
        // Looks up my_template on each delivery. The activity's layout must contain it, or
        // setStyles is called on null.
        TemplateView template = activity.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }


}
