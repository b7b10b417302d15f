/*
 * Shows or hides the ad container of the SurahFragment3 passed in. The container becomes visible
 * when an ad loads and is removed from layout when loading fails, whatever the error code.
 */
package app.quran.ui2;

import android.view.View;

import com.google.android.gms.ads.AdListener;

public class AdLoadCallback extends AdListener {

    public final SurahFragment3 mFragment;

    public AdLoadCallback(SurahFragment3 surahFragment3) {
        mFragment = surahFragment3;
    }

    // shows the fragment's ad container
    @Override
    public void onAdLoaded() {
        mFragment.adContainer.setVisibility(View.VISIBLE);
    }

    // hides the fragment's ad container
    @Override
    public void onAdFailedToLoad(int i) {
        mFragment.adContainer.setVisibility(View.GONE);
    }
}
