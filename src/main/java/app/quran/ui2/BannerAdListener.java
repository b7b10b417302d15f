package app.quran.ui2;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * onAdLoaded shows the fragment's ad container and onAdFailedToLoad hides it for any error
 * code. Both calls need adContainer to be set.
 */
public class BannerAdListener
    extends AdListener {
  public final AdContext fragment;

  public BannerAdListener(
      AdContext fragment) {
    super();
    this.fragment = fragment;

  }

  @Override
  public void onAdLoaded() {
    fragment.adContainer.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    fragment.adContainer.setVisibility(View.GONE);
  }

}
