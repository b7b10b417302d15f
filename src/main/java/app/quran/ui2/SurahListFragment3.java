/*
 * Fills one page of verses taken from two surahs. Every Schedule row is loaded; then the Calendar2
 * rows with sura "11" from index 5 to the end, and those with sura "12" at indices 0 through 51,
 * become AyatItems through QuranHelper.addAyahItem, which also receives the Schedule results. Each
 * of the three queries repeats one recipe: open a realm via RealmOpener, build a TableQuery on the
 * class's table, add an equality filter on the "sura" string column where needed, create native
 * results with an empty DescriptorOrdering, and force evaluation. The VerseAdapter on the
 * RecyclerView is refreshed once both slices are in.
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
import io.realm.RealmFieldType;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Simple {@link Fragment} subclass.
 */
public class SurahListFragment3 extends Fragment {

    public RecyclerView recyclerView;
    /**
     * Backing list of the VerseAdapter; onCreateView empties it, then the addAyahItem calls fill
     * it.
     */
    public List<AyatItem> items = new ArrayList<>();
    public VerseAdapter adapter;
    /**
     * Every Schedule row, passed unchanged to each addAyahItem call.
     */
    public h.a.y<Schedule> surahResults;
    /**
     * Points at the sura 11 results first, and at the sura 12 results from the second query on.
     */
    public h.a.y<Calendar2> ayahResults;

    public SurahListFragment3() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // setHasOptionsMenu(true) is called before the view is built.
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ayat1, container, false);
        // Because items is a field, it survives view destruction; emptying it stops a recreated
        // view from repeating verses.
        items.clear();
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        adapter = new VerseAdapter(items, getActivity().getApplicationContext(), getActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        // Needs an extras bundle on the activity's intent. An "ayat" value such as "4" is parsed
        // and passed straight to scrollToPosition, landing on the fifth row.
        if (getActivity().getIntent().getExtras().getString("ayat") != null) {
            recyclerView.scrollToPosition(Integer.parseInt(getActivity().getIntent().getStringExtra("ayat")));
        }

        // query all Schedule rows
        h.a.n_2 realm  = RealmOpener.openRealm(getActivity().getApplicationContext());
        realm.l();
        DescriptorOrdering des = new DescriptorOrdering();
        TableQuery query;
        // If Schedule isn't assignable to h.a.u, no query is built and query stays null.
        if (!h.a.u.class.isAssignableFrom(Schedule.class)) {
            query = null;
        } else {
            Table table = realm.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        int ignored = OsResults.i;
        query.a();
        // des has no descriptors, so these results carry no sorting.
        long resultsPtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, des.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, resultsPtr);
        h.a.y<Schedule> result =  new h.a.y<>(realm, osResults, Schedule.class);
        result.a.l();
        OsResults loaded = result.d;
        // Evaluates the query now unless the results are already flagged, then notifies change
        // listeners, so the size() and row access below work on evaluated rows.
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }
        surahResults = result;

        // query the Calendar2 rows of sura "11"
        h.a.n_2 realm1  = RealmOpener.openRealm(getActivity().getApplicationContext());
        realm1.l();
        DescriptorOrdering des1 = new DescriptorOrdering();
        h.a.x classSchema1;
        TableQuery query1;
        if (!h.a.u.class.isAssignableFrom(Calendar2.class)) {
            classSchema1 = null;
            query1 = null;
        } else {
            classSchema1 = realm1.j.b(Calendar2.class);
            Table table = classSchema1.c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query1 = new TableQuery(table.b, table, nativeWhere);
        }
        realm1.l();
        // Looks up field "sura" as a STRING column to get the column keys and table pointers for
        // nativeEqual; the call receives a copy of the pointer array.
        h.a.z0.t.c descriptor1 = classSchema1.a("sura", RealmFieldType.STRING);
        long[] columnKeys1 = descriptor1.d();
        descriptor1.b();
        long[] tablePointers1 = descriptor1.g;
        long[] tablePointersCopy1 = Arrays.copyOf(tablePointers1, tablePointers1.length);
        // Case-sensitive exact match: only rows whose sura text is "11" are kept.
        query1.nativeEqual(query1.b, columnKeys1, tablePointersCopy1, "11", true);
        query1.c = false;
        realm1.l();
        OsSharedRealm sharedRealm1 = realm1.e;
        int ignored1 = OsResults.i;
        query1.a();
        long resultsPtr1 = OsResults.nativeCreateResults(sharedRealm1.getNativePtr(), query1.b, des1.a);
        OsResults osResults1 = new OsResults(sharedRealm1, query1.a, resultsPtr1);
        h.a.y<Calendar2> result1 =  new h.a.y<>(realm1, osResults1, Calendar2.class);
        result1.a.l();
        OsResults loaded1 = result1.d;
        if (!loaded1.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded1.a_4, false);
            loaded1.notifyChangeListeners(0L);
        }
        ayahResults =result1;

        // Starts at index 5, dropping rows 0 to 4; for example, 20 matched rows give 15 items, and
        // 5 or fewer give none.
        for (int word =5; word < ayahResults.size(); word++)  {
            QuranHelper qui = new QuranHelper();
            qui.addAyahItem(items, ayahResults, word, surahResults);
        }

        // query the Calendar2 rows of sura "12"
        h.a.n_2 realm2  = RealmOpener.openRealm(getActivity().getApplicationContext());
        realm2.l();
        DescriptorOrdering des2 = new DescriptorOrdering();
        TableQuery query2;
        h.a.x classSchema2;
        if (!h.a.u.class.isAssignableFrom(Calendar2.class)) {
            query2 = null;
            classSchema2 = null;
        } else {
            classSchema2 = realm2.j.b(Calendar2.class);
            Table table = classSchema2.c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query2 = new TableQuery(table.b, table, nativeWhere);
        }
        realm2.l();
        h.a.z0.t.c descriptor2 = classSchema2.a("sura", RealmFieldType.STRING);
        long[] columnKeys2 = descriptor2.d();
        descriptor2.b();
        long[] tablePointers2 = descriptor2.g;
        long[] tablePointersCopy2 = Arrays.copyOf(tablePointers2, tablePointers2.length);
        // Same exact match, for "12".
        query2.nativeEqual(query2.b, columnKeys2, tablePointersCopy2, "12", true);
        query2.c = false;
        realm2.l();
        OsSharedRealm sharedRealm2 = realm2.e;
        int ignored2 = OsResults.i;
        query2.a();
        long resultsPtr2 = OsResults.nativeCreateResults(sharedRealm2.getNativePtr(), query2.b, des2.a);
        OsResults osResults2 = new OsResults(sharedRealm2, query2.a, resultsPtr2);
        h.a.y<Calendar2> result2 =  new h.a.y<>(realm2, osResults2, Calendar2.class);
        result2.a.l();
        OsResults loaded2 = result2.d;
        if (!loaded2.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded2.a_4, false);
            loaded2.notifyChangeListeners(0L);
        }
        ayahResults =result2;

        // The upper bound 52 is a constant rather than size(), so rows 0 through 51 are added and
        // the sura 12 results must hold at least 52 rows.
        for (int word =0; word < 52; word++)  {
            QuranHelper qui = new QuranHelper();
            qui.addAyahItem(items, ayahResults, word, surahResults);
        }
        // tell the adapter its data changed
        adapter.notifyDataSetChanged();
        return view;
    }
    /**
     * Becoming visible only triggers a log line; the verse list is not rebuilt.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
           Log.d("surat", "alfatihah");

        }
    }
}
