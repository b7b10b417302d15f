package app.quran.ui2;

import android.view.View;

/**
 * C shows the fragment's ad container and s hides it for any error code. Both calls need
 * adContainer to be set.
 */
public class BannerAdListener
    extends g.e.b.c.a.c {
  public final AdContext fragment;

  public BannerAdListener(
      AdContext fragment) {
    super();
    this.fragment = fragment;

  }

  @Override
  public void C() {
    fragment.adContainer.setVisibility(View.VISIBLE);
  }

  @Override
  public void s(int errorCode) {
    fragment.adContainer.setVisibility(View.GONE);
  }

}
