/*
 * Builds one scrolling list of verse items from Realm data when the view is created. It clears the
 * shared items list, attaches a VerseAdapter and a vertical LinearLayoutManager to the
 * RecyclerView, and loads every Schedule row once. It then queries Calendar2 rows for sura "41"
 * through "45" in turn. QuranHelper.addAyahItem appends one item per row, using the current result
 * set, the row index and the Schedule results. Sura "41" starts at index 46 and the others at 0,
 * and the adapter is notified only once, after all five batches.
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
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import app.core.view.AyatItem;
import app.model.Calendar2;
import app.model.RealmOpener;
import app.model.Schedule;
import app.quran.ui.VerseAdapter;
import app.ui.util.UiHelper;
import app.util.QuranHelper;

public class AyatFragment extends Fragment {
    public RecyclerView recyclerView;
    public VerseAdapter adapter;
    /**
     * Handed to the adapter in onCreateView and filled after that, so the contents change without
     * a new adapter being built.
     */
    public List<AyatItem> items = new ArrayList<>();
    /**
     * Reassigned by each sura query, so once onCreateView returns it holds the sura "45" results.
     */
    public RealmResults<Calendar2> suraResults;
    public RealmResults<Schedule> ayahResults;

    @Override
    public void onCreate(Bundle saved) {
        super.onCreate(saved);
        setHasOptionsMenu(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            Log.d("surat","alfatihah");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_ayat1,container,false);
        // The field outlives the view, so clearing it keeps a second onCreateView on the same
        // fragment from appending every verse again.
        items.clear();
        recyclerView=(RecyclerView)view.findViewById(R.id.recycler_view);
        adapter=new VerseAdapter(items,getActivity().getApplicationContext(),getActivity());

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        // The extra must be a decimal integer string, and it is used directly as an adapter
        // position, so "5" scrolls to index 5.
        if(getActivity().getIntent().getExtras().getString("ayat")!=null){
            recyclerView.scrollToPosition(Integer.parseInt(getActivity().getIntent().getStringExtra("ayat")));
        }

        Realm realm2=RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmResults<Schedule> result=realm2.where(Schedule.class).findAll();
        ayahResults=result;

        Realm realm=RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmResults<Calendar2> calendarResult=realm.where(Calendar2.class)
                .equalTo("sura","41")
                .findAll();
        suraResults=calendarResult;

        // Starts at index 46 and skips the first 46 rows of the sura "41" results; if there are 46
        // rows or fewer, this batch adds nothing.
        for(int i=46;i<suraResults.size();i++) {
            QuranHelper quranHelper=new QuranHelper();
            quranHelper.addAyahItem(items, suraResults, i,ayahResults);
        }


        Realm realm3=RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmResults<Calendar2> calendarResult3=realm3.where(Calendar2.class)
                .equalTo("sura","42")
                .findAll();
        suraResults=calendarResult3;

        // This loop and the next three start at 0, so every row of suras "42" to "45" is appended
        // in query order.
        for(int i=0;i<suraResults.size();i++) {
            QuranHelper quranHelper=new QuranHelper();
            quranHelper.addAyahItem(items, suraResults, i,ayahResults);
        }

        Realm realm4=RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmResults<Calendar2> calendarResult4=realm4.where(Calendar2.class)
                .equalTo("sura","43")
                .findAll();
        suraResults=calendarResult4;

        for(int i=0;i<suraResults.size();i++) {
            QuranHelper quranHelper=new QuranHelper();
            quranHelper.addAyahItem(items, suraResults, i,ayahResults);
        }

        Realm realm5=RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmResults<Calendar2> calendarResult5=realm5.where(Calendar2.class)
                .equalTo("sura","44")
                .findAll();
        suraResults=calendarResult5;

        for(int i=0;i<suraResults.size();i++) {
            QuranHelper quranHelper=new QuranHelper();
            quranHelper.addAyahItem(items, suraResults, i,ayahResults);
        }

        Realm realm6=RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmResults<Calendar2> calendarResult6=realm6.where(Calendar2.class)
                .equalTo("sura","45")
                .findAll();
        suraResults=calendarResult6;

        for(int i=0;i<suraResults.size();i++) {
            QuranHelper quranHelper=new QuranHelper();
            quranHelper.addAyahItem(items, suraResults, i,ayahResults);
        }
        // This is the only change notification, sent after all five batches have been appended.
        adapter.notifyDataSetChanged();
        return view;
    }
}
