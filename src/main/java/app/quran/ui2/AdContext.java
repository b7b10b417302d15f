package app.quran.ui2;

import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

/**
 * A list fragment that shows a native ad above its list: the ad listeners show adContainer when an
 * ad loads and hide it when none does.
 */
public class AdContext extends Fragment {
    public RelativeLayout adContainer;
}
