/*
 * Reads the verse rows of suras 18, 19 and 20 from Realm and appends them in that order to
 * ayatItems, the list the VerseAdapter was built on. The adapter is notified once, after all three
 * suras are in. Each query is reassigned to suraResults and replaces the last, so after
 * onCreateView the field holds only sura 20. ayatResults is queried once and passed to every
 * addAyahItem call.
 */
package app.quran.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import app.core.view.AyatItem;
import app.model.Calendar2;
import app.model.RealmOpener;
import app.model.Schedule;
import app.quran.ui.VerseAdapter;
import app.ui.util.UiHelper;
import app.util.QuranHelper;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Juz 16: sura 18 from verse 75 to its end, then the whole of suras 19 and 20, as one list.
 */
public class SurahFragment2 extends Fragment {
    public VerseAdapter ayatAdapter;
    public List<AyatItem> ayatItems = new ArrayList<>();

    public RecyclerView recyclerView;
    public RealmResults<Calendar2> suraResults;
    public RealmResults<Schedule> ayatResults;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_ayat1, container, false);
        // ayatItems is a field, so clearing it stops a recreated view from appending a second copy
        // of all three suras.
        this.ayatItems.clear();
        this.recyclerView = inflate.findViewById(R.id.recycler_view);
        this.ayatAdapter = new VerseAdapter(this.ayatItems, getActivity().getApplicationContext(), getActivity());
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        UiHelper.applyItemAnimator(this.recyclerView);
        this.recyclerView.setAdapter(this.ayatAdapter);
        // A present "ayat" extra is parsed as an int list position, so a non-numeric value throws
        // NumberFormatException.
        if (getActivity().getIntent().getExtras().getString("ayat") != null) {
            recyclerView.scrollToPosition(Integer.parseInt(getActivity().getIntent().getStringExtra("ayat")));
        }
        Realm realm = RealmOpener.openRealm(getActivity().getApplicationContext());
        this.ayatResults = realm.where(Schedule.class).findAll();
        this.suraResults = realm.where(Calendar2.class).equalTo("sura", "18").findAll();
        // Starting at index 74 skips the first 74 rows of sura 18's results, so a result of n rows
        // adds n - 74 items. When the rows come back in verse order, the first item added is verse
        // 75.
        for (int i = 74; i < this.suraResults.size(); i++) {
            new QuranHelper().addAyahItem(this.ayatItems, this.suraResults, i, this.ayatResults);
        }
        // Suras 19 and 20 are added whole, each from index 0.
        this.suraResults = realm.where(Calendar2.class).equalTo("sura", "19").findAll();
        for (int i = 0; i < this.suraResults.size(); i++) {
            new QuranHelper().addAyahItem(this.ayatItems, this.suraResults, i, this.ayatResults);
        }
        this.suraResults = realm.where(Calendar2.class).equalTo("sura", "20").findAll();
        for (int i = 0; i < this.suraResults.size(); i++) {
            new QuranHelper().addAyahItem(this.ayatItems, this.suraResults, i, this.ayatResults);
        }
        // One notifyDataSetChanged covers all the rows added above, because the adapter already
        // holds the same list object.
        this.ayatAdapter.notifyDataSetChanged();
        return inflate;
    }
}
