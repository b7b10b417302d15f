/*
 * Shows the host fragment's ad container once an ad loads, and hides it with GONE when loading
 * fails so that no empty space stays reserved.
 */
package app.quran.ui2;

import android.view.View;

import com.google.android.gms.ads.AdListener;

public class AdVisibilityListener2 extends AdListener {
    public final HaditsFragment host;

    public AdVisibilityListener2(HaditsFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void onAdLoaded() {
        host.adLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        host.adLayout.setVisibility(View.GONE);
    }
}
