package app.quran.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.core.AdConfig;
import app.model.RealmOpener;
import app.model.Schedule;
import io.realm.RealmResults;

/**
 * A list fragment that shows a native ad above its list: the ad listeners show adContainer when an
 * ad loads and hide it when none does.
 */
public class AdContext extends Fragment {
    public RelativeLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /** Inflates the list layout of the theme in use ("Gelap" has its own) and keeps its ad container. */
    public View inflateList(LayoutInflater inflater, ViewGroup container) {
        RealmResults<Schedule> settings = RealmOpener.openRealm(getActivity().getApplicationContext()).where(Schedule.class).findAll();
        View view = inflater.inflate(settings.get(0).getCode().equalsIgnoreCase("Gelap") ? R.layout.fragment_surahh : R.layout.fragment_surah, container, false);
        adContainer = view.findViewById(R.id.iklannative);
        return view;
    }

    /** Asks for the native ad above the list; adLoaded shows it, listener shows or hides its container. */
    public void loadAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoaded, AdListener listener) {
        new AdLoader.Builder(getContext(), AdConfig.nativeAdUnitId)
                .forUnifiedNativeAd(adLoaded)
                .withAdListener(listener)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
