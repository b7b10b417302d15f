/*
 * Shows a fixed list of nine hadith collections in a RecyclerView, with a native ad loaded into
 * the same view. onCreateView reads the first Schedule row and picks a dark or light layout from
 * its theme. It then starts the ad request and attaches HadithListAdapter to haditsItems. onResume
 * fills that list and refreshes the adapter, clearing it first so that returning to the fragment
 * rebuilds the list rather than adding duplicates.
 */
package app.quran.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;

import app.core.AdConfig;
import app.core.view.TaggedTriple;
import app.model.RealmOpener;
import app.model.Schedule;
import app.quran.ui.HadithListAdapter;
import app.ui.util.UiHelper;

import io.realm.Realm;
import app.model2.RealmModel;
import io.realm.RealmResults;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.List;

public class HaditsFragment extends Fragment {
    public HadithListAdapter haditsAdapter ;
    /**
     * Set in onAttach before super.onAttach, and used later for the adapter and the layout
     * manager; it is null until the fragment is attached.
     */
    public Context context;
    /**
     * Final and shared by reference with haditsAdapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    public final List<TaggedTriple> haditsItems = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * The container looked up by the iklannative id in the inflated layout.
     */
    public RelativeLayout adLayout;

    @Override
    public void onAttach(Context context) {
        this.context = context ;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Queries all Schedule rows with a query that has no condition and a new, empty
        // DescriptorOrdering.
        Realm realm = RealmOpener.openRealm(getActivity().getApplicationContext());
        realm.l();
        DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
        // only RealmModel classes get a table to query
        boolean notRealmModel = !RealmModel.class.isAssignableFrom(Schedule.class);
        // Starts as null and is assigned once the builder below has been configured.
        AdLoader adLoader = null;
        TableQuery query;
        if (notRealmModel) {
            query = null;
        } else {
            Table table = realm.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        int resultsFlag = OsResults.i;
        query.a();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, descriptorOrdering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
        RealmResults realmresults= new RealmResults(realm, osResults, Schedule.class);
        realmresults.a.l();
        // evaluate the query now unless the results are already loaded
        OsResults loadedResults = realmresults.d;
        if (!loadedResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
            loadedResults.notifyChangeListeners(0L);
        }
        View inflate ;
        // Only the first Schedule row decides the layout: a theme of "Gelap" in any letter case
        // inflates fragment_surahh, and any other value inflates fragment_surah. At least one
        // Schedule row must exist, and its theme must be non-null because equalsIgnoreCase is
        // called on it.
        if(  ((Schedule)realmresults.get(0)).getTheme().equalsIgnoreCase("Gelap")){
            inflate = layoutInflater.inflate(R.layout.fragment_surahh, viewGroup, false);
        }else {
            inflate = layoutInflater.inflate(R.layout.fragment_surah, viewGroup, false);
        }

        // Both views are looked up in whichever layout was inflated, so each of the two layouts
        // needs the recycler_view and iklannative ids.
        recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view);
        adLayout=(RelativeLayout) inflate.findViewById(R.id.iklannative);

        Context adContext = getContext();
        String adUnitId = AdConfig.nativeAdUnitId;
        // Uses the native unit id from AdConfig for this native ad loader.
        AdLoader.Builder loaderBuilder = new AdLoader.Builder(adContext, adUnitId);
        // Both listeners receive this fragment; the native ad listener also receives the inflated
        // root view.
        NativeAdLoadedListener2 nativeAdListener = new NativeAdLoadedListener2(this, inflate);
        loaderBuilder.forUnifiedNativeAd(nativeAdListener);
        AdVisibilityListener2 adListener = new AdVisibilityListener2(this);
        loaderBuilder.withAdListener(adListener);
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().build();
        loaderBuilder.withNativeAdOptions(nativeAdOptions);
        adLoader = loaderBuilder.build();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // The request carries one test device id and five keywords taken from AdConfig. loadAd
        // starts loading in the background, and the outcome reaches the listeners registered
        // above.
        requestBuilder.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");
        requestBuilder.addKeyword(AdConfig.emptyOne);
        requestBuilder.addKeyword(AdConfig.emptyTwo);
        requestBuilder.addKeyword(AdConfig.emptyThree);
        requestBuilder.addKeyword(AdConfig.emptyFour);
        requestBuilder.addKeyword(AdConfig.emptyFive);
        AdRequest adRequest = requestBuilder.build();
        adLoader.loadAd(adRequest);



        // Starts with the list that onResume() fills; the list is empty until then.
        haditsAdapter = new HadithListAdapter(haditsItems, context);
        // Uses the context stored by onAttach, the same one handed to the adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(haditsAdapter);
        return inflate;

    }

    @Override
    public void onResume() {
        // On every resume the list is cleared, then tags "1" to "9" are added in display order,
        // each with a collection name and a hadith-count caption. A single notifyDataSetChanged
        // then redraws the adapter, which already holds this list.
        super.onResume();
        haditsItems.clear();
        UiHelper.addTaggedEntry("1", "Abu Daud","Jumlah 4419 hadits", "",  haditsItems);
        UiHelper.addTaggedEntry("2", "Ahmad","Jumlah 4305 hadits", "", haditsItems);
        UiHelper.addTaggedEntry("3", "Bukhari", "Jumlah 6638 hadits","", haditsItems);
        UiHelper.addTaggedEntry("4", "Darimi","Jumlah 2949 hadits", "", haditsItems);
        UiHelper.addTaggedEntry("5", "Ibnu Majah","Jumlah 4285 hadits", "", haditsItems);
        UiHelper.addTaggedEntry("6", "Malik", "Jumlah 1587 hadits","", haditsItems);
        UiHelper.addTaggedEntry("7", "Muslim", "Jumlah 4930 hadits","", haditsItems);
        UiHelper.addTaggedEntry("8", "Nasai","Jumlah 5364 hadits", "", haditsItems);
        UiHelper.addTaggedEntry("9", "Tirmidzi","Jumlah 3625 hadits","", haditsItems);
        haditsAdapter.notifyDataSetChanged();
    }



}
