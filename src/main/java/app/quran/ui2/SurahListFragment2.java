/*
 * Lists one row per Article record, each with the number of Verse records whose id_folder matches
 * that article's id. The layout depends on the theme of the first Schedule record. A native ad is
 * requested at the same time, its view is filled once the ad arrives, and its container is
 * revealed with a bounce animation. The rows are rebuilt in loadItems, which runs from
 * onCreateView and again from every onResume.
 */
package app.quran.ui2;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import app.core.AdConfig;
import app.core.view.LabelTriple;
import app.model.Article;
import app.model.RealmOpener;
import app.model.Schedule;
import app.model.Verse;
import app.quran.ui.BookmarkAdapter3;
import app.ui.util.UiHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SurahListFragment2 extends Fragment {
    /**
     * Shared with BookmarkAdapter3, so loadItems clears and refills it in place instead of
     * replacing it.
     */
    public List<LabelTriple> items = new ArrayList<>();
    /**
     * Overwritten for each article in loadItems and then reset to all Verse rows in onCreateView,
     * so its contents depend on which of the two ran last.
     */
    public RealmResults<Verse> folders;
    public RealmResults<Article> surahs;
    public BookmarkAdapter3 adapter;
    public RecyclerView recyclerView;


    /**
     * Kept as a field because the ad listener's onAdLoaded uses it after onCreateView has
     * returned.
     */
    public RelativeLayout adContainer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final Realm mRealm = RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmQuery<Schedule> query = mRealm.where(Schedule.class);
        final RealmResults<Schedule> surah = query.findAll();

        View view2;

        // Pick the dark layout when the "Gelap" theme is set
        if(surah.get(0).getTheme().equalsIgnoreCase("Gelap")){
            view2 = inflater.inflate(R.layout.fragment_surahh, container,false);
        }else{
            view2 = inflater.inflate(R.layout.fragment_surah, container,false);
        }

        View view =view2;


        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        adContainer = (RelativeLayout) view.findViewById(R.id.iklannative);

        String adUnitId =AdConfig.nativeAdUnitId;


        AdLoader.Builder builder = new AdLoader.Builder(getContext(), adUnitId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // Show the native ad.


                UnifiedNativeAdView adView = (UnifiedNativeAdView) view.findViewById(R.id.appinstalladd);

                // Set other ad assets.
                adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
                adView.setBodyView(adView.findViewById(R.id.appinstall_body));
                adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
                adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
                adView.setPriceView(adView.findViewById(R.id.appinstall_price));
                adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
                adView.setStoreView(adView.findViewById(R.id.appinstall_store));

                // The headline is guaranteed to be in every UnifiedNativeAd.
                adView.findViewById(R.id.appinstall_headline).setVisibility(View.VISIBLE);


                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

                adView.findViewById(R.id.appinstall_body).setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText("BUKA");

                // Optional assets such as the icon and the star rating are hidden when the ad has
                // none. The price and the store are always shown.
                if (nativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    adView.getIconView().setVisibility(View.VISIBLE);
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                }

                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());

                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.GONE);
                } else {
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                    ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                }

                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());



                // This method tells the Google Mobile Ads SDK that you have finished populating your
                // native ad view with this native ad.
                adView.setNativeAd(nativeAd);

            }
        });

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLoaded() {
                // Show the Ad View
                Animation anPindah = AnimationUtils.loadAnimation(getContext(), R.anim.animation_bounce);
                // The bounce animation starts on the container at the same moment it becomes
                // visible.
                adContainer.startAnimation(anPindah);
                adContainer.setVisibility(View.VISIBLE);
            }
        };

        builder.withAdListener(adListener);

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .build();




        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.build();

        // Registers one test device and adds five keywords taken from AdConfig.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addKeyword(AdConfig.emptyOne)
                .addKeyword(AdConfig.emptyTwo)
                .addKeyword(AdConfig.emptyThree)
                .addKeyword(AdConfig.emptyFour)
                .addKeyword(AdConfig.emptyFive)
                .build();

        // The load runs asynchronously. The callbacks above fire later, after the list below has
        // been set up.
        adLoader.loadAd(adRequest);

        adapter = new BookmarkAdapter3(items, getActivity().getApplicationContext(), getActivity());

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);


        // The first display fills the list twice, once here and once in the onResume that follows.
        // Because loadItems clears first, the second call does not duplicate rows.
        loadItems();

        final Realm mRealm3 = RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmQuery<Verse> query3 = mRealm3.where(Verse.class);
        final RealmResults<Verse> surah3 = query3.findAll();
        folders = surah3;

        // Logs the name, folder id and text of every Verse row, with no effect on the list.
        for(int i = 0; i < folders.size(); i++){

            Log.d("mantab", folders.get(i).getName() + " " + folders.get(i).getFolderId()+ "  " + folders.get(i).getText());
        }


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("mulai", "mulai1");
        // Rebuilds the rows each time the fragment resumes, so changes to Article or Verse data
        // made elsewhere appear on return.
        loadItems();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Only logs; nothing is saved or released here.
        Log.d("mulai", "mulai");
    }

    public void loadItems(){

        // Reads every Article row afresh on each call, so the list follows the database's current
        // contents.
        final Realm mRealm2 = RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmQuery<Article> query2 = mRealm2.where(Article.class);
        final RealmResults<Article> surah2 = query2.findAll();
        surahs = surah2;

        // Cleared before the loop so that repeated calls replace the rows instead of appending to
        // them.
        items.clear();


        for (int abc = 0; abc < surahs.size(); abc++) {

            // Count the entries stored in this folder
            final Realm mRealm3 = RealmOpener.openRealm(getActivity().getApplicationContext());
            RealmQuery<Verse> query3 = mRealm3.where(Verse.class);
            // The article id is turned into text through UiHelper and matched against id_folder.
            // Rows whose id_folder holds that same text are counted.
            query3.equalTo("id_folder",  UiHelper.newBuilder("").append(surahs.get(abc).getId()).toString());
            final RealmResults<Verse> surah3 = query3.findAll();
            folders = surah3;


            // For example, an article with five matching Verse rows gives a total of 5, which
            // becomes the third value of its LabelTriple.
            int total = folders.size();

            items.add(new LabelTriple(surahs.get(abc).getId(), UiHelper.newBuilder("").append(surahs.get(abc).getName()).toString(), UiHelper.concatInt("", total)));

        }

        // A single refresh after all rows are added, because the adapter reads the same list.
        adapter.notifyDataSetChanged();
    }

}
