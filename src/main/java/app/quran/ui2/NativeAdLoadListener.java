package app.quran.ui2;

import android.view.View;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Puts a loaded native ad into the template view, using a new default style object.
 */
public class NativeAdLoadListener implements g.e.b.c.a.u.k_2.a {
    public final View view;

    /**
     * The host parameter is accepted but not stored.
     */
    public NativeAdLoadListener(QuranFragment host, View view) {
        this.view = view;
    }

    @Override
    public void e(g.e.b.c.a.u.k_2 nativeAd) {
            g.e.b.a.a.a styles = new g.e.b.a.a.a();
            TemplateView template = (TemplateView) this.view.findViewById(R.id.my_template);

            template.setStyles(styles);
            template.setNativeAd(nativeAd);
    }
}
