package app.quran.ui2;

import android.view.View;

/**
 * Shows the ad container when an ad loads and hides it when loading fails, whatever the error
 * code.
 */
public class AdLoadListener extends g.e.b.c.a.c {
    public final QuranFragment host;

    public AdLoadListener(QuranFragment host) {
        this.host = host;
    }

    @Override
    public void C() {
        this.host.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void s(int error) {
        this.host.adContainer.setVisibility(View.GONE);
    }
}
