/*
 * Shows one scrolling list of verse items read from Realm. onCreateView inflates the layout and
 * attaches a VerseAdapter to the shared items list. It then uses an optional "ayat" intent extra
 * as a scroll position. Next it queries Calendar2 records one sura value at a time and passes each
 * chosen entry, together with all Schedule records, to QuranHelper.addAyahItem, which fills items.
 * The adapter exists before the list is filled, so the closing notifyDataSetChanged call is what
 * makes the added rows appear.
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

import com.alqurandanterjemahanindonesia.guruandroid.R;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import app.model.Calendar2;
import app.model.RealmOpener;
import app.model.Schedule;
import app.core.view.AyatItem;
import app.quran.ui.VerseAdapter;
import app.ui.util.UiHelper;
import app.util.QuranHelper;

public class AyatFragment9 extends Fragment {
    /**
     * The adapter receives this list by reference, and onCreateView appends to it after the
     * adapter is built.
     */
    public List<AyatItem> items = new ArrayList<>();
    public VerseAdapter adapter;
    public RecyclerView recyclerView;
    public RealmResults<Schedule> surahs;
    /**
     * Each sura's query result replaces the last in turn, so after onCreateView this holds the
     * sura 33 results.
     */
    public RealmResults<Calendar2> verses;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ayat1, container, false);
        // The fragment can outlive its view, so onCreateView may run again on this same list;
        // clearing it first stops a second run from adding every verse twice.
        items.clear();
        recyclerView = rootView.findViewById(R.id.recycler_view);
        adapter = new VerseAdapter(items,getActivity().getApplicationContext(),getActivity());
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);


        // The extra must hold a decimal integer, because Integer.parseInt throws
        // NumberFormatException otherwise, and the value is used directly as an adapter position.
        if(getActivity().getIntent().getExtras().getString("ayat")!=null) {
            String myVariableName = getActivity().getIntent().getStringExtra("ayat");
            int a = Integer.parseInt(myVariableName);
            recyclerView.scrollToPosition(a);
        }




        Realm realm38= RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmQuery<Schedule> query38 = realm38.where(Schedule.class);
        // Every addAyahItem call below receives these Schedule results unchanged.
        surahs = query38.findAll();

        // Sura 29 from index 44, suras 30 to 32 whole, then the first 30 entries of sura 33
        Realm realm35= RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmQuery<Calendar2> query35 = realm35.where(Calendar2.class).equalTo("sura", "29");
        verses = query35.findAll();
        // Starting at 44 skips indexes 0 to 43; for example, a result of 50 entries adds indexes
        // 44 to 49, six items.
        for(int i=44;i<verses.size();i++){
            QuranHelper quranHelper = new QuranHelper();
            quranHelper.addAyahItem(items,verses,i,surahs);
        }


        Realm realm33= RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmQuery<Calendar2> query33 = realm33.where(Calendar2.class).equalTo("sura", "30");
        verses = query33.findAll();
        for(int i=0;i<verses.size();i++){
            QuranHelper quranHelper = new QuranHelper();
            quranHelper.addAyahItem(items,verses,i,surahs);
        }


        Realm realm32= RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmQuery<Calendar2> query32 = realm32.where(Calendar2.class).equalTo("sura", "31");
        verses = query32.findAll();
        for(int i=0;i<verses.size();i++){
            QuranHelper quranHelper = new QuranHelper();
            quranHelper.addAyahItem(items,verses,i,surahs);
        }

        Realm realm31= RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmQuery<Calendar2> query31 = realm31.where(Calendar2.class).equalTo("sura", "32");
        verses = query31.findAll();
        for(int i=0;i<verses.size();i++){
            QuranHelper quranHelper = new QuranHelper();
            quranHelper.addAyahItem(items,verses,i,surahs);
        }

        Realm realm30= RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmQuery<Calendar2> query30 = realm30.where(Calendar2.class).equalTo("sura", "33");
        verses = query30.findAll();
        // The bound is a fixed 30 rather than verses.size(), so indexes 0 to 29 are requested
        // whatever the result size.
        for(int i=0;i<30;i++){
            QuranHelper quranHelper = new QuranHelper();
            quranHelper.addAyahItem(items,verses,i,surahs);
        }



        // A single refresh after all the appends redraws the list once instead of once per item.
        adapter.notifyDataSetChanged();

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser)
        {
            Log.d("surat", "alfatihah");
        }
    }
}
