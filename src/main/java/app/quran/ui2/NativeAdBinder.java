/*
 * Shows a loaded unified native ad in the TemplateView with id my_template inside the view given
 * at construction. The template gets a default NativeTemplateStyle. The AdContext argument is not
 * stored.
 */
package app.quran.ui2;

import android.view.View;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdBinder implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

	public final View view;

	public NativeAdBinder(AdContext adContext, View view) {
		this.view = view;
	}

	@Override
	public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
		NativeTemplateStyle styles = new NativeTemplateStyle();

		TemplateView template = view.findViewById(R.id.my_template);
		template.setStyles(styles);
		template.setNativeAd(ad);
	}
}
