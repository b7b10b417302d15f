package app.quran.ui2;

import android.view.View;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Fills the TemplateView inside the given view with each loaded native ad, using default styles.
 */
public class NativeAdLoadedListener2 implements g.e.b.c.a.u.k_2.a {
    public final View adView;

    /**
     * The fragment argument is not kept; only the view is stored.
     */
    public NativeAdLoadedListener2(HaditsFragment fragment, View adView) {
        this.adView = adView;
    }

    @Override
    public void e(g.e.b.c.a.u.k_2 nativeAd) {
        // Show the ad.
        g.e.b.a.a.a styles;
        styles = new g.e.b.a.a.a();
        // adView must contain R.id.my_template, or template is null and setStyles throws.
        TemplateView template = adView.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }
}
