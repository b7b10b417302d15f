package app.quran.ui2;

import android.view.View;

/**
 * Shows the hadith fragment's ad container once an ad loads and hides it on any load error.
 */
public class AdVisibilityListener2 extends g.e.b.c.a.c {
    public final HaditsFragment host;

    public AdVisibilityListener2(HaditsFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void C() {
        host.adLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void s(int errorCode) {
        // Any error code hides the container, so no empty space is left.
        host.adLayout.setVisibility(View.GONE);
    }
}
