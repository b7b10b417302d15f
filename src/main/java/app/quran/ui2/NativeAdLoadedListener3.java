package app.quran.ui2;

import android.view.View;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Native ad listener that renders the ad in the template view inside adView. The fragment argument
 * is not stored.
 */
public class NativeAdLoadedListener3 implements g.e.b.c.a.u.k_2.a {

    public final View adView;

    public NativeAdLoadedListener3(SurahFragment3 surahFragment3, View view) {
        this.adView = view;
    }

    // puts the delivered native ad into the template view
    @Override
    public void e(g.e.b.c.a.u.k_2 nativeAd) {
        // A fresh default style object is applied before the ad is set, so the template shows no
        // custom styling.
        g.e.b.a.a.a styles = new g.e.b.a.a.a();
        // adView must contain R.id.my_template, otherwise templateView is null and setStyles
        // throws.
        TemplateView templateView = adView.findViewById(R.id.my_template);
        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAd);
    }
}
