/*
 * Shows one list of verse items built from two query results. The list holds the sura "2" rows of
 * Calendar2 from index 252 to the end, followed by the first 91 sura "3" rows. Each row becomes a
 * list item through QuranHelper.addAyahItem, which also receives every Schedule row. The list is
 * filled after the adapter is attached, and one refresh at the end shows it.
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

import app.core.view.AyatItem;
import app.model.Calendar2;
import app.model.RealmOpener;
import app.model.Schedule;
import app.quran.ui.VerseAdapter;
import app.ui.util.UiHelper;
import app.util.QuranHelper;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class AyatFragment5 extends Fragment {
    /**
     * The list is filled in place and shared with VerseAdapter, so it is cleared rather than
     * replaced each time the view is created.
     */
    public List<AyatItem> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public VerseAdapter adapter;
    /**
     * Holds the sura 2 rows while the first loop runs, then is reassigned to the sura 3 rows,
     * which it keeps afterwards.
     */
    public RealmResults<Calendar2> ayats;
    public RealmResults<Schedule> surahInfos;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ayat1, container,false);

        items.clear();



        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        adapter = new VerseAdapter(items, getActivity().getApplicationContext(), getActivity());

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);

        // Requires the activity intent to carry extras; a non-numeric "ayat" value makes parseInt
        // throw NumberFormatException.
        if(getActivity().getIntent().getExtras().getString("ayat") != null){
            recyclerView.scrollToPosition(Integer.parseInt(getActivity().getIntent().getStringExtra("ayat")));
        }

        final Realm mRealm2 = RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmQuery<Calendar2> query2 = mRealm2.where(Calendar2.class);
        query2.equalTo("sura", "2");
        final RealmResults<Calendar2> ayat2 = query2.findAll();

        ayats = ayat2;


        final Realm mRealm = RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmQuery<Schedule> query = mRealm.where(Schedule.class);
        final RealmResults<Schedule> surah = query.findAll();

        surahInfos = surah;



        // Surah 2 from index 252 to its end
        for(int i = 252; i < ayats.size(); i++){


            // Starts at the 253rd sura 2 row; with 286 rows, for example, indices 252 to 285 add
            // 34 items.
            QuranHelper quran = new QuranHelper();
            quran.addAyahItem(items, ayats, i, surahInfos );

        }

        final Realm mRealm3 = RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmQuery<Calendar2> query3 = mRealm3.where(Calendar2.class);
        query3.equalTo("sura", "3");
        final RealmResults<Calendar2> ayat3 = query3.findAll();

        ayats = ayat3;


        // First 91 entries of surah 3
        for(int i = 0; i < 91; i++){


            // Needs at least 91 sura 3 rows; indices 0 to 90 append 91 items after the sura 2
            // items.
            QuranHelper quran = new QuranHelper();
            quran.addAyahItem(items, ayats, i, surahInfos );

        }



        // One full refresh after both loops, because items were added straight into the adapter's
        // list.
        adapter.notifyDataSetChanged();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // Only logs when the fragment becomes visible; no data is reloaded.
        if(isVisibleToUser){

            Log.d("surat", "alfatihah");

        }

    }
}
