/*
 * Builds a scrolling list of verse items from a local Realm database using its internal query
 * classes. onCreateView loads every Schedule row into surahs. It then runs two Calendar2 queries
 * on the string field sura, "7" then "8", and appends selected rows from each to the items list
 * shown by the VerseAdapter. Each block opens its own realm, builds a TableQuery, creates and
 * evaluates native OsResults, and wraps them in h.a.y before its loop reads them. The adapter is
 * refreshed once, after both blocks.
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

import io.realm.RealmFieldType;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VerseListFragmentAlt extends Fragment {

    /**
     * Holds the Calendar2 results of the latest query. It is reassigned by the second block, so it
     * ends up holding the sura "8" results.
     */
    public h.a.y<Calendar2> verses;
    /**
     * Every Schedule row, unfiltered. It is passed to each addAyahItem call together with verses.
     */
    public h.a.y<Schedule> surahs;
    public VerseAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * List given to the VerseAdapter and filled by addAyahItem. The adapter is notified only after
     * both queries.
     */
    public List<AyatItem> items = new ArrayList<>();
    public VerseListFragmentAlt() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ayat1, container, false);
        // Cleared because the field outlives the view. Recreating the view would otherwise
        // duplicate every item.
        items.clear();
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        adapter = new VerseAdapter(items, getActivity().getApplicationContext(), getActivity());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        // The "ayat" extra is parsed as an adapter position; for example, "3" scrolls to the
        // fourth row. A non-numeric value makes parseInt throw NumberFormatException.
        if (getActivity().getIntent().getExtras().getString("ayat")!=null){
            recyclerView.scrollToPosition(Integer.parseInt(getActivity().getIntent().getStringExtra("ayat")));
        }

        // Schedule query with no filter, so the results span the whole table.
        h.a.n_2 realm3 = RealmOpener.openRealm(getActivity().getApplicationContext());
        realm3.l();
        DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
        TableQuery tableQuery;
        if (!h.a.u.class.isAssignableFrom(Schedule.class)) {
            tableQuery = null;
        } else {
            Table table = realm3.j.b(Schedule.class).c_3;
            long wherePtr = table.nativeWhere(table.a_4);
            tableQuery = new TableQuery(table.b, table, wherePtr);
        }
        realm3.l();
        OsSharedRealm sharedRealm = realm3.e;
        // reading the static field makes sure OsResults is initialised
        int classInit = OsResults.i;
        tableQuery.a();
        long resultsPtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.b, descriptorOrdering.a);
        OsResults osResults = new OsResults(sharedRealm, tableQuery.a, resultsPtr);
        h.a.y<Schedule> surahResults = new h.a.y<>(realm3, osResults, Schedule.class);
        surahResults.a.l();
        OsResults loaded = surahResults.d;
        // When the e flag is false, the results are evaluated natively and listeners are notified
        // with 0 before the results are kept. Both verse queries repeat this step.
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }
        surahs = surahResults;

        // First verse query: Calendar2 rows whose STRING sura column equals "7".
        h.a.n_2 realm = RealmOpener.openRealm(getActivity().getApplicationContext());
        realm.l();
        DescriptorOrdering descriptorOrdering1 = new DescriptorOrdering();
        h.a.x schema1;
        TableQuery tableQuery1;
        if (!h.a.u.class.isAssignableFrom(Calendar2.class)) {
            schema1 = null;
            tableQuery1 = null;
        } else {
            schema1 = realm.j.b(Calendar2.class);
            Table table = schema1.c_3;
            long wherePtr = table.nativeWhere(table.a_4);
            tableQuery1 = new TableQuery(table.b, table, wherePtr);
        }
        realm.l();
        h.a.z0.t.c suraField1 = schema1.a("sura", RealmFieldType.STRING);
        long[] columnKeys1 = suraField1.d();
        suraField1.b();
        long[] tablePointers1 = suraField1.g;
        // Passes a separate copy of the pointer array to nativeEqual rather than the array held in
        // the field.
        long[] tablePointersCopy1 = Arrays.copyOf(tablePointers1, tablePointers1.length);
        tableQuery1.nativeEqual(tableQuery1.b, columnKeys1, tablePointersCopy1, "7", true);
        tableQuery1.c = false;
        realm.l();
        OsSharedRealm sharedRealm1 = realm.e;
        int classInit1 = OsResults.i;
        tableQuery1.a();
        long resultsPtr1 = OsResults.nativeCreateResults(sharedRealm1.getNativePtr(), tableQuery1.b, descriptorOrdering1.a);
        OsResults osResults1 = new OsResults(sharedRealm1, tableQuery1.a, resultsPtr1);
        h.a.y<Calendar2> verseResults1 = new h.a.y<>(realm, osResults1, Calendar2.class);
        verseResults1.a.l();
        OsResults loaded1 = verseResults1.d;
        if (!loaded1.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded1.a_4, false);
            loaded1.notifyChangeListeners(0L);
        }
        verses = verseResults1;
        // Starts at index 87, skipping the first 87 matches. For example, 90 matching rows give
        // indices 87 to 89, which is 3 items. With 87 or fewer rows, nothing is added.
        for (int i = 87;i < verses.size(); i++){
            new QuranHelper().addAyahItem(items, verses, i, surahs);
        }
        // Second verse query, with sura "8". Its rows follow those for "7" in the list.
        h.a.n_2 realm1 = RealmOpener.openRealm(getActivity().getApplicationContext());
        realm1.l();
        DescriptorOrdering descriptorOrdering2 = new DescriptorOrdering();
        TableQuery tableQuery2;
        h.a.x schema2;
        if (!h.a.u.class.isAssignableFrom(Calendar2.class)) {
            tableQuery2 = null;
            schema2 = null;
        } else {
            schema2 = realm1.j.b(Calendar2.class);
            Table table = schema2.c_3;
            long wherePtr = table.nativeWhere(table.a_4);
            tableQuery2 = new TableQuery(table.b, table, wherePtr);
        }
        realm1.l();
        h.a.z0.t.c suraField2 = schema2.a("sura", RealmFieldType.STRING);
        long[] columnKeys2 = suraField2.d();
        suraField2.b();
        long[] tablePointers2 = suraField2.g;
        long[] tablePointersCopy2 = Arrays.copyOf(tablePointers2, tablePointers2.length);
        tableQuery2.nativeEqual(tableQuery2.b, columnKeys2, tablePointersCopy2, "8", true);
        tableQuery2.c = false;
        realm1.l();
        OsSharedRealm sharedRealm2 = realm1.e;
        int classInit2 = OsResults.i;
        tableQuery2.a();
        long resultsPtr2 = OsResults.nativeCreateResults(sharedRealm2.getNativePtr(), tableQuery2.b, descriptorOrdering2.a);
        OsResults osResults3 = new OsResults(sharedRealm2, tableQuery2.a, resultsPtr2);
        h.a.y<Calendar2> verseResults2 = new h.a.y<>(realm1, osResults3, Calendar2.class);
        verseResults2.a.l();
        OsResults loaded2 = verseResults2.d;
        if (!loaded2.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded2.a_4, false);
            loaded2.notifyChangeListeners(0L);
        }
        verses = verseResults2;
        // Adds exactly 40 items, indices 0 to 39, without checking verses.size(). The query must
        // therefore return at least 40 rows.
        for (int i = 0;i < 40; i++){
            new QuranHelper().addAyahItem(items, verses, i, surahs);
        }
        // One full refresh once both blocks have filled items.
        adapter.notifyDataSetChanged();
        return view;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.d("surat","alfatihah");
        }
    }
}
