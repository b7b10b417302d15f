package app.quran.ui2;

import android.view.View;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.google.android.ads.nativetemplates.TemplateView;

public class NativeAdBinder implements g.e.b.c.a.u.k_2.a {

	public final View view;

	public NativeAdBinder(AdContext adContext, View view) {
		this.view = view;
	}

	@Override
	public void e(g.e.b.c.a.u.k_2 ad) {
		g.e.b.a.a.a styles = new g.e.b.a.a.a();

		// The bound view must contain my_template; a missing id gives null, and the next call
		// throws.
		TemplateView template = view.findViewById(R.id.my_template);
		template.setStyles(styles);
		template.setNativeAd(ad);
	}
}
