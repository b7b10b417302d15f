/*
 * Shows a list of keyword entries, each with a count of matching tokens, above a native ad.
 * onCreateView picks one of two layouts from the first stored Schedule's code and starts an ad
 * load that fills a placeholder frame. It then binds the shared items list to a BookmarkAdapter
 * and fills it through loadSurahs. onResume calls loadSurahs again, so the list is rebuilt from
 * the Realm database whenever the fragment returns to the foreground. The adapter must exist
 * before loadSurahs runs, since loadSurahs ends by notifying it.
 */
package app.quran.ui2;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AdConfig;
import app.core.view.LabelTriple;
import app.model.Keyword;
import app.model.RealmOpener;
import app.model.Schedule;
import app.model.Token;
import app.quran.ui.BookmarkAdapter;
import app.ui.util.UiHelper;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SurahListFragment extends Fragment {

    /**
     * Shared by reference with the adapter; loadSurahs clears and refills this same list rather
     * than replacing it, so the adapter sees the new rows.
     */
    public List<LabelTriple> items = new ArrayList<>();

    public BookmarkAdapter adapter;
    public RealmResults<Keyword> surahs;
    public RealmResults<Token> verses;

    public RecyclerView recyclerView;

    public RelativeLayout adContainer;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        Realm realm = RealmOpener.openRealm(getActivity().getApplicationContext());
        // Assumes at least one Schedule row exists; only the first row's code is read.
        RealmResults<Schedule> datas = realm.where(Schedule.class).findAll();
        String nama = datas.get(0).getCode();

        // A code of "Gelap", in any letter case, selects fragment_surahh; any other code selects
        // fragment_surah.
        final View rootView = nama.equalsIgnoreCase("Gelap") ? inflater.inflate(R.layout.fragment_surahh, container, false) :
                inflater.inflate(R.layout.fragment_surah, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        adContainer = (RelativeLayout) rootView.findViewById(R.id.iklannative);

        AdLoader adLoader = new AdLoader.Builder(getContext(), AdConfig.nativeAdUnitId)
        .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            // OnUnifiedNativeAdLoadedListener implementation.
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Runs when an ad arrives; the ad view is inflated without a parent and put into
                // the placeholder after any earlier view is removed, so only one ad shows at a
                // time.
                FrameLayout frameLayout = (FrameLayout)rootView.findViewById(R.id.adplaceholder);
                UnifiedNativeAdView adView =
                        (UnifiedNativeAdView) SurahListFragment.this.getLayoutInflater()
                                .inflate(R.layout.ad_unified, null);
                adView.setNativeAd(unifiedNativeAd);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        })
        .withAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Shows the ad container again after the ad's screen closes; onAdClicked and
                // onAdOpened hide it.
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                adContainer.setVisibility(View.GONE);
            }
        })
        .withNativeAdOptions(new NativeAdOptions.Builder().build())
        .build();

        adLoader.loadAd(new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addKeyword(AdConfig.emptyOne)
                .addKeyword(AdConfig.emptyTwo)
                .addKeyword(AdConfig.emptyThree)
                .addKeyword(AdConfig.emptyFour)
                .addKeyword(AdConfig.emptyFive)
                .build());

        // Created before loadSurahs is called below, because loadSurahs calls notifyDataSetChanged
        // on it.
        adapter = new BookmarkAdapter(items, getActivity().getApplicationContext(), getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(manager);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        loadSurahs();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("mulai", "mulai1");
        // Reloads on every resume so the counts reflect database changes made while the fragment
        // was away; on first display this runs after the load in onCreateView.
        loadSurahs();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("mulai", "mulai");
    }

    /**
     * Rebuilds items with one LabelTriple per Keyword: its name, its code as text, and how many
     * Token rows have id_folder equal to that name.
     */
    public void loadSurahs() {
        Realm realm = RealmOpener.openRealm(getActivity().getApplicationContext());
        surahs = realm.where(Keyword.class).findAll();
        items.clear();
        for (int i = 0; i < surahs.size(); i++) {
            realm = RealmOpener.openRealm(getActivity().getApplicationContext());
            StringBuilder builder = new StringBuilder();
            builder.append(surahs.get(i).getName());
            String filter = builder.toString();
            // For example, a keyword whose name matches 7 tokens gets the count string "7", and a
            // name with no matching tokens gets "0".
            verses = realm.where(Token.class).equalTo("id_folder", filter).findAll();
            int total = verses.size();
            items.add(new LabelTriple(surahs.get(i).getName(), "" + surahs.get(i).getCode(), Integer.toString(total)));
        }
        // Tells the adapter the whole list changed, since rows may have been added, removed or
        // reordered.
        adapter.notifyDataSetChanged();
    }
}
