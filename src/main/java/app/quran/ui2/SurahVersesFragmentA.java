/*
 * Builds a scrolling list of verses that runs from sura 36 at index 21 through sura 39 up to index
 * 30. onCreateView first attaches a VerseAdapter over the items list. It then fills that list from
 * Realm queries, one sura at a time, and calls notifyDataSetChanged once at the end. Every
 * Schedule row is loaded once and passed with each verse to QuranHelper.addAyahItem.
 */
package app.quran.ui2;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.view.AyatItem;
import app.model.Calendar2;
import app.model.RealmOpener;
import app.model.Schedule;
import app.quran.ui.VerseAdapter;
import app.ui.util.UiHelper;
import app.util.QuranHelper;
import com.alqurandanterjemahanindonesia.guruandroid.R;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SurahVersesFragmentA extends Fragment  {

    public RecyclerView recyclerView;
    public VerseAdapter adapter;

    public RealmResults<Calendar2> verses;
    public RealmResults<Schedule> surahs;
    public List<AyatItem> items;

    public SurahVersesFragmentA() {
        this.items = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_ayat1, container, false);
        // The fragment instance and its items list can outlive a destroyed view, so clearing here
        // keeps a recreated view from listing every verse twice.
        items.clear();

        recyclerView = view.findViewById(R.id.recycler_view);
        adapter = new VerseAdapter(items, getActivity().getApplicationContext(), getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);

        // The activity's intent must carry extras, or getExtras() returns null here. The "ayat"
        // value must parse as an int and is used directly as the list position to scroll to.
        if(getActivity().getIntent().getExtras().getString("ayat") !=null) {
            recyclerView.scrollToPosition(Integer.parseInt(getActivity().getIntent().getStringExtra("ayat")));
        }

        Realm realm = RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmResults<Schedule> schedules = realm.where(Schedule.class)
                .findAll();
        // This holds every Schedule row, unfiltered, and the same results are handed to each
        // addAyahItem call below.
        surahs =  schedules;

        Realm realm1 = RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmResults<Calendar2> results = realm1.where(Calendar2.class).equalTo("sura", "36")
                .findAll();
        verses =  results;
        // Starting at 21 skips the first 21 results of sura 36. Indices follow Realm's result
        // order, because the query applies no sort.
        for(int i=21; i<verses.size(); i++) {
            QuranHelper quranHelper = new QuranHelper();
            quranHelper.addAyahItem(items, verses, i, surahs);
        }

        Realm realm2 = RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmResults<Calendar2> results2 = realm2.where(Calendar2.class).equalTo("sura", "37")
                .findAll();
        verses =  results2;
        // Suras 37 and 38 are added whole, from index 0 to their last result, in the same order as
        // the queries run.
        for(int i=0; i<verses.size(); i++) {
            QuranHelper quranHelper = new QuranHelper();
            quranHelper.addAyahItem(items, verses, i, surahs);
        }

        Realm realm3 = RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmResults<Calendar2> results3 = realm3.where(Calendar2.class).equalTo("sura", "38")
                .findAll();
        verses =  results3;
        for(int i=0; i<verses.size(); i++) {
            QuranHelper quranHelper = new QuranHelper();
            quranHelper.addAyahItem(items, verses, i, surahs);
        }

        Realm realm4 = RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmResults<Calendar2> results4 = realm4.where(Calendar2.class).equalTo("sura", "39")
                .findAll();
        verses =  results4;
        // The bound is fixed rather than taken from verses.size(), so sura 39 needs at least 31
        // results. Only indices 0 to 30 are added here.
        for(int i=0; i<31; i++) {
            QuranHelper quranHelper = new QuranHelper();
            quranHelper.addAyahItem(items, verses, i, surahs);
        }

        // The list changed after the adapter was attached and without per-item notifications, so
        // one full refresh makes all appended verses show.
        adapter.notifyDataSetChanged();

        return view;
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            // The only effect is a debug log entry each time the fragment becomes visible to the
            // user.
            Log.d("surat", "alfatihah");
        }
    }


}
