/*
 * Shows the host fragment's ad container once a banner ad loads, and sets it to GONE on a failed
 * load so the container takes no layout space.
 */
package app.quran.ui2;

import android.view.View;

import com.google.android.gms.ads.AdListener;

public class AdLoadListener extends AdListener {
    public final QuranFragment host;

    public AdLoadListener(QuranFragment host) {
        this.host = host;
    }

    @Override
    public void onAdLoaded() {
        this.host.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int error) {
        this.host.adContainer.setVisibility(View.GONE);
    }
}
