/*
 * Shows a loaded native ad on the exit screen by handing it to the TemplateView in that activity's
 * layout, using a default template style.
 */
package app.core;

import androidx.appcompat.app.AppCompatActivity;
import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.dravitix.qurotayun.ExitActivity;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final ExitActivity activity;

    public NativeAdLoadedListener(final ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        AppCompatActivity hostActivity = this.activity;
        NativeTemplateStyle styles = new NativeTemplateStyle();
        // The view is looked up by R.id.my_template on each load, and the styles are applied
        // before the ad is set on the template.
        TemplateView templateView = (TemplateView) hostActivity.findViewById(R.id.my_template);
        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAd);
    }
}
