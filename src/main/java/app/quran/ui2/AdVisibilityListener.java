/*
 * Shows the host fragment's adContainer when an ad loads and sets it to GONE when loading fails,
 * so a failed ad takes no layout space.
 */
package app.quran.ui2;

import android.view.View;

import com.google.android.gms.ads.AdListener;

public class AdVisibilityListener extends AdListener {
    public final SurahListFragment2 host;

    public AdVisibilityListener(SurahListFragment2 host) {

        this.host = host;
    }

    @Override
    public void onAdLoaded() {
        host.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int ecode) {
        host.adContainer.setVisibility(View.GONE);
    }
}
