/*
 * Fragment listing verse items for suras "78" through "114" in a RecyclerView. onCreateView wires
 * a VerseAdapter to ayatItems and may scroll to the intent's "ayat" position. It loads every
 * Schedule row through Realm's internal TableQuery and OsResults classes, then builds a RealmQuery
 * on Calendar2 from the sura values. Each row index of that result is passed, with the Schedule
 * results, to QuranHelper.addAyahItem, and one adapter refresh follows.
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
import io.realm.RealmQuery;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.List;

public class JuzAmmaFragment extends Fragment {
    public RecyclerView recyclerView;
    public VerseAdapter ayatAdapter;
    // Verse Items (Arabic and Translation)
    public List<AyatItem> ayatItems = new ArrayList<>();

    /**
     * Calendar2 rows matched by the sura chain; its size bounds the verse-item loop.
     */
    public h.a.y<Calendar2> ayatResults;
    public h.a.y<Schedule> translationResults;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares options-menu items for this fragment to the host activity.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ayat1, container, false);

        // The list is a field that outlives the view, so it is emptied on each onCreateView to
        // keep a recreated view from doubling its items.
        ayatItems.clear();

        recyclerView = rootView.findViewById(R.id.recycler_view);

        // Setting up the adapter
        ayatAdapter = new VerseAdapter(ayatItems, getActivity().getApplicationContext(), getActivity());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(ayatAdapter);

        // The "ayat" extra must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException; the value is used as an adapter position.
        if (getActivity().getIntent().getExtras().getString("ayat") != null) {
            recyclerView.scrollToPosition(Integer.parseInt(getActivity().getIntent().getStringExtra("ayat")));
        }

        // Query all translations
        final h.a.n_2 realm = RealmOpener.openRealm(getActivity().getApplicationContext());
        realm.l();

        DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
        TableQuery query;
        // The TableQuery exists only when Schedule is assignable to h.a.u, and no filter is added
        // afterwards, so the results take every Schedule row.
        if (!h.a.u.class.isAssignableFrom(Schedule.class)) {
            query = null;
        } else {
            Table table = realm.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        int mode = OsResults.i;
        query.a();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, descriptorOrdering.a);
        OsResults queryResults = new OsResults(sharedRealm, query.a, nativeCreateResults);

        h.a.y<Schedule> result = new h.a.y<>(realm, queryResults, Schedule.class);
        result.a.l();

        // Evaluate the query if the results are not loaded yet
        OsResults osResults = result.d;
        if (!osResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.a_4, false);
            osResults.notifyChangeListeners(0L);
        }
        translationResults = result;
        // A second Realm instance, opened apart from the one behind translationResults, backs the
        // Calendar2 query.
        h.a.n_2 defaultInstance = RealmOpener.openRealm(getActivity().getApplicationContext());
        defaultInstance.l();

        // Ayat of suras 78 to 114 (Juz Amma)
        RealmQuery<Calendar2> query2 = new RealmQuery<Calendar2>(defaultInstance, Calendar2.class);

        // Each sura is passed as a string, "78" through "114", 37 values in all, with e() called
        // between consecutive values, 36 times.
        query2.b("sura", "78");
        query2.e();
        query2.b("sura", "79");
        query2.e();
        query2.b("sura", "80");
        query2.e();
        query2.b("sura", "81");
        query2.e();
        query2.b("sura", "82");
        query2.e();
        query2.b("sura", "83");
        query2.e();
        query2.b("sura", "84");
        query2.e();
        query2.b("sura", "85");
        query2.e();
        query2.b("sura", "86");
        query2.e();
        query2.b("sura", "87");
        query2.e();
        query2.b("sura", "88");
        query2.e();
        query2.b("sura", "89");
        query2.e();
        query2.b("sura", "90");
        query2.e();
        query2.b("sura", "91");
        query2.e();
        query2.b("sura", "92");
        query2.e();
        query2.b("sura", "93");
        query2.e();
        query2.b("sura", "94");
        query2.e();
        query2.b("sura", "95");
        query2.e();
        query2.b("sura", "96");
        query2.e();
        query2.b("sura", "97");
        query2.e();
        query2.b("sura", "98");
        query2.e();
        query2.b("sura", "99");
        query2.e();
        query2.b("sura", "100");
        query2.e();
        query2.b("sura", "101");
        query2.e();
        query2.b("sura", "102");
        query2.e();
        query2.b("sura", "103");
        query2.e();
        query2.b("sura", "104");
        query2.e();
        query2.b("sura", "105");
        query2.e();
        query2.b("sura", "106");
        query2.e();
        query2.b("sura", "107");
        query2.e();
        query2.b("sura", "108");
        query2.e();
        query2.b("sura", "109");
        query2.e();
        query2.b("sura", "110");
        query2.e();
        query2.b("sura", "111");
        query2.e();
        query2.b("sura", "112");
        query2.e();
        query2.b("sura", "113");
        query2.e();
        // The last value has no e() after it, so the chain ends on a sura value before c() builds
        // the result.
        query2.b("sura", "114");

        ayatResults = query2.c();

        // Unlike a fixed index range, the loop runs from 0 to size minus 1, so every matched row
        // becomes one addAyahItem call with its own index.
        for (int i=0;i < ayatResults.size();i++) {
            new QuranHelper().addAyahItem(ayatItems, ayatResults, i, translationResults);
        }
        // One full refresh after all items are added.
        ayatAdapter.notifyDataSetChanged();

        // Return the constructed rootView
        return rootView;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // Only logs a fixed tag and message when the page becomes visible; no state changes.
        if (isVisibleToUser) {
            Log.d("surat","alfatihah");
        }

    }
}
