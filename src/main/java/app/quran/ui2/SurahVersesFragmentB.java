/*
 * Builds a scrolling list of verses that runs from sura 39 at index 31 through sura 41 up to index
 * 45, picking up where SurahVersesFragmentA stops in sura 39. onCreateView attaches a VerseAdapter
 * and loads all Schedule rows once. It then appends each selected Calendar2 result to items
 * through QuranHelper.addAyahItem and calls notifyDataSetChanged after the list is filled.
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

public class SurahVersesFragmentB extends Fragment  {

    public RecyclerView recyclerView;
    public VerseAdapter adapter;

    public RealmResults<Calendar2> verses;
    public RealmResults<Schedule> surahs;
    public List<AyatItem> items;

    public SurahVersesFragmentB() {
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
        // Clearing is needed because items belongs to the fragment, not the view, so a recreated
        // view would otherwise show each verse twice.
        items.clear();


        recyclerView = view.findViewById(R.id.recycler_view);
        adapter = new VerseAdapter(items, getActivity().getApplicationContext(), getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);

        // This throws if the intent has no extras or if "ayat" is not a valid integer string. The
        // parsed number is the list position to scroll to.
        if(getActivity().getIntent().getExtras().getString("ayat") !=null) {
            recyclerView.scrollToPosition(Integer.parseInt(getActivity().getIntent().getStringExtra("ayat")));
        }

        Realm realm = RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmResults<Schedule> schedules = realm.where(Schedule.class)
                .findAll();
        // All Schedule rows are passed unchanged to every addAyahItem call below.
        surahs =  schedules;

        Realm realm1 = RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmResults<Calendar2> results = realm1.where(Calendar2.class).equalTo("sura", "39")
                .findAll();
        verses =  results;
        // Index 31 is the first sura 39 result not already listed by SurahVersesFragmentA, which
        // stops at index 30.
        for(int i=31; i<verses.size(); i++) {
            QuranHelper quranHelper = new QuranHelper();
            quranHelper.addAyahItem(items, verses, i, surahs);
        }

        Realm realm2 = RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmResults<Calendar2> results2 = realm2.where(Calendar2.class).equalTo("sura", "40")
                .findAll();
        verses =  results2;
        for(int i=0; i<verses.size(); i++) {
            QuranHelper quranHelper = new QuranHelper();
            quranHelper.addAyahItem(items, verses, i, surahs);
        }

        Realm realm3 = RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmResults<Calendar2> results3 = realm3.where(Calendar2.class).equalTo("sura", "41")
                .findAll();
        verses =  results3;
        // This uses a fixed bound, so sura 41 must have at least 46 results. Indices 0 to 45 are
        // added, in Realm's unsorted result order.
        for(int i=0; i<46; i++) {
            QuranHelper quranHelper = new QuranHelper();
            quranHelper.addAyahItem(items, verses, i, surahs);
        }


        // Items were appended without per-item notifications, so one full refresh is needed to
        // display them.
        adapter.notifyDataSetChanged();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            // A debug log entry is written each time the fragment becomes visible to the user.
            Log.d("surat", "alfatihah");
        }
    }


}
