/*
 * Fragment that shows a scrolling list of verse rows built from two Realm queries: all Schedule
 * records, and the Calendar2 records whose sura field equals "4". onCreateView attaches a
 * VerseAdapter to ayatItems and may jump to a position given by the activity's "ayat" extra. It
 * then fills the list through QuranHelper.addAyahItem and notifies the adapter once.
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
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class AyatFragment6 extends Fragment {
    public VerseAdapter ayatAdapter;
    /**
     * List handed to the adapter; rows are added to it only after the adapter is built, so one
     * notifyDataSetChanged follows the loop.
     */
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
        // The field outlives the view, so without this clear a recreated view would append the
        // same rows a second time.
        this.ayatItems.clear();
        this.recyclerView = inflate.findViewById(R.id.recycler_view);
        this.ayatAdapter = new VerseAdapter(this.ayatItems, getActivity().getApplicationContext(), getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        this.recyclerView.setLayoutManager(linearLayoutManager);
        UiHelper.applyItemAnimator(this.recyclerView);
        this.recyclerView.setAdapter(this.ayatAdapter);
        // getExtras() is dereferenced directly, so the activity intent must carry extras. The
        // "ayat" value must parse as an int, or Integer.parseInt throws NumberFormatException.
        if(!(getActivity().getIntent().getExtras().getString("ayat") == null)) {
            String word3 = getActivity().getIntent().getStringExtra("ayat");
            int ayatPos = Integer.parseInt(word3);
            recyclerView.scrollToPosition(ayatPos);
        }
        Realm realm1 = RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmResults<Schedule> qBook = realm1.where(Schedule.class)
                .findAll();
        this.ayatResults = qBook;
        Realm realm2 = RealmOpener.openRealm(getActivity().getApplicationContext());
        RealmResults<Calendar2> qBookGlobal = realm2.where(Calendar2.class)
                .equalTo("sura", "4")
                .findAll();
        this.suraResults = qBookGlobal;
        // Covers indices 23 through 146, so 147 - 23 = 124 calls, each passing the same two result
        // sets with the current index.
        int i = 23;
        int length = 147;
        while (i < length) {
            new QuranHelper().addAyahItem(this.ayatItems, this.suraResults, i, this.ayatResults);
            i++;
        }
        this.ayatAdapter.notifyDataSetChanged();
        return inflate;
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        if (z) {
            Log.d("surat", "alfatihah");
        }
    }
}
