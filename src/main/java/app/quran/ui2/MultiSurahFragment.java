/*
 * Builds one scrolling verse list that spans three suras. It takes the sura "27" rows from index
 * 59 to the end, then every sura "28" row, then indexes 0 through 43 of sura "29". All Schedule
 * rows are loaded first, because every addAyahItem call takes them as an argument. Each sura is
 * fetched by its own hand-built Realm TableQuery on the "sura" string column, on a newly opened
 * instance. Each result is stored in primaryResults just before its loop reads it. Items are
 * appended in query order to the list the adapter renders, and one notifyDataSetChanged at the end
 * shows them all.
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

import io.realm.RealmFieldType;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.view.AyatItem;
import app.model.Calendar2;
import app.model.RealmOpener;
import app.model.Schedule;
import app.quran.ui.VerseAdapter;
import app.ui.util.UiHelper;
import app.util.QuranHelper;

public class MultiSurahFragment extends Fragment {
    public RecyclerView recyclerView;
    public VerseAdapter adapter;
    /**
     * The same list instance VerseAdapter renders; it is only cleared and appended to, never
     * replaced.
     */
    public List<AyatItem> items = new ArrayList<>();
    /**
     * Reassigned once per sura query; after onCreateView it holds the sura "29" results.
     */
    public h.a.y<Calendar2> primaryResults;
    /**
     * Set before any item is built, because each addAyahItem call reads it.
     */
    public h.a.y<Schedule> secondaryResults;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the fragment as contributing to the options menu, so the host invokes its menu
        // callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_ayat1, container, false);

        // Clearing matters because the fragment and its list can outlive the view, and
        // onCreateView may run again on the same list; without it all three suras would be
        // appended twice.
        items.clear();

        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        // The adapter gets items itself, so the appends further down become visible once
        // notifyDataSetChanged runs.
        adapter = new VerseAdapter(items, getActivity().getApplicationContext() , getActivity());

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);


        // The "ayat" extra is parsed as a list index with Integer.parseInt, so a non-numeric value
        // throws NumberFormatException; the scroll is requested while items is still empty.
        if (getActivity().getIntent().getExtras().getString("ayat") != null) {
            recyclerView.scrollToPosition(Integer.parseInt(getActivity().getIntent().getStringExtra("ayat")));
        }

        // Schedule is queried first, without any filter, so alltamb holds every Schedule row
        // before the verse loops use it.
        h.a.n_2 ChTamb = RealmOpener.openRealm(getActivity().getApplicationContext());

        ChTamb.l();
        DescriptorOrdering sortDescrip = new DescriptorOrdering();
        // every Schedule row, queried straight on the table
        TableQuery scheduleQuery;
        // The Schedule table and its unfiltered query are built only when Schedule is assignable
        // to h.a.u; table.nativeWhere supplies the native handle for the TableQuery.
        if (!h.a.u.class.isAssignableFrom(Schedule.class)) {
            scheduleQuery = null;
        } else {
            Table table = ChTamb.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            scheduleQuery = new TableQuery(table.b, table, nativeWhere);
        }
        ChTamb.l();
        OsSharedRealm sharedRealm = ChTamb.e;
        int ignored = OsResults.i;
        scheduleQuery.a();
        long resultsPtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), scheduleQuery.b, sortDescrip.a);
        OsResults osResults = new OsResults(sharedRealm, scheduleQuery.a, resultsPtr);
        h.a.y<Schedule> alltamb = new h.a.y<>(ChTamb, osResults, Schedule.class);
        alltamb.a.l();
        // load the results if the query has not run yet
        OsResults loaded = alltamb.d;
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }
        secondaryResults = alltamb;

        // A String because "sura" is matched as RealmFieldType.STRING, so the value must be "27",
        // not the number 27.
        String idSura = "27";
        h.a.n_2 realm = RealmOpener.openRealm(getActivity().getApplicationContext());

        realm.l();

        DescriptorOrdering sortDescriptor = new DescriptorOrdering();

        // verses whose "sura" equals idSura
        h.a.x verseSchema;
        TableQuery query;
        if (!h.a.u.class.isAssignableFrom(Calendar2.class)) {
            verseSchema = null;
            query = null;
        } else {
            // Resolves the Calendar2 table and starts an unfiltered query that nativeEqual then
            // narrows.
            verseSchema = realm.j.b(Calendar2.class);
            Table table = verseSchema.c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        // The "sura" field resolved as a STRING supplies the column keys and table pointers
        // nativeEqual needs.
        h.a.z0.t.c suraField = verseSchema.a("sura", RealmFieldType.STRING);
        long[] columnKeys = suraField.d();
        suraField.b();
        long[] tablePointers = suraField.g;
        long[] tablePointersCopy = Arrays.copyOf(tablePointers, tablePointers.length);
        // Restricts the query to rows whose sura column equals idSura, "27".
        query.nativeEqual(query.b, columnKeys, tablePointersCopy, idSura, true);
        query.c = false;
        realm.l();
        sharedRealm = realm.e;
        ignored = OsResults.i;
        query.a();
        // No sort is added to the fresh DescriptorOrdering, so the row order is the table's own
        // order, and the index 59 below counts from the start of that order.
        resultsPtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, sortDescriptor.a);
        osResults = new OsResults(sharedRealm, query.a, resultsPtr);
        h.a.y<Calendar2> results = new h.a.y<>(realm, osResults, Calendar2.class);
        results.a.l();
        loaded = results.d;
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }
        primaryResults = results;

        // Starts at index 59 and skips the first 59 rows. If the query returns 93 rows, for
        // example, indexes 59 to 92 give 34 calls; if it returns 59 or fewer, the loop adds
        // nothing.
        for (int item = 59; item < primaryResults.size();item++) {
            new QuranHelper().addAyahItem(items, primaryResults, item, secondaryResults);
        }

        // The query block is repeated on a newly opened instance; only the compared value changes,
        // here to "28".
        realm = RealmOpener.openRealm(getActivity().getApplicationContext());

        realm.l();

        sortDescriptor = new DescriptorOrdering();

        if (!h.a.u.class.isAssignableFrom(Calendar2.class)) {
            verseSchema = null;
            query = null;
        } else {
            verseSchema = realm.j.b(Calendar2.class);
            Table table = verseSchema.c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        suraField = verseSchema.a("sura", RealmFieldType.STRING);
        columnKeys = suraField.d();
        suraField.b();
        tablePointers = suraField.g;
        tablePointersCopy = Arrays.copyOf(tablePointers, tablePointers.length);
        // Matches sura "28".
        query.nativeEqual(query.b, columnKeys, tablePointersCopy, "28", true);
        query.c = false;
        realm.l();
        sharedRealm = realm.e;
        ignored = OsResults.i;
        query.a();
        resultsPtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, sortDescriptor.a);
        osResults = new OsResults(sharedRealm, query.a, resultsPtr);
        results = new h.a.y<>(realm, osResults, Calendar2.class);
        results.a.l();
        loaded = results.d;
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }
        // Replaces the sura "27" results, which the earlier loop has already consumed.
        primaryResults = results;

        // Appends every sura "28" row, directly after the sura "27" entries, so the items list
        // keeps the three suras in reading order.
        for (int item = 0; item < primaryResults.size();item++) {
            new QuranHelper().addAyahItem(items, primaryResults, item, secondaryResults);
        }


        // A third copy of the same query block, this time matching sura "29".
        realm = RealmOpener.openRealm(getActivity().getApplicationContext());

        realm.l();

        sortDescriptor = new DescriptorOrdering();

        if (!h.a.u.class.isAssignableFrom(Calendar2.class)) {
            query = null;
            verseSchema = null;
        } else {
            verseSchema = realm.j.b(Calendar2.class);
            Table table = verseSchema.c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        suraField = verseSchema.a("sura", RealmFieldType.STRING);
        columnKeys = suraField.d();
        suraField.b();
        tablePointers = suraField.g;
        tablePointersCopy = Arrays.copyOf(tablePointers, tablePointers.length);
        // Matches sura "29".
        query.nativeEqual(query.b, columnKeys, tablePointersCopy, "29", true);
        query.c = false;
        realm.l();
        sharedRealm = realm.e;
        ignored = OsResults.i;
        query.a();
        resultsPtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, sortDescriptor.a);
        osResults = new OsResults(sharedRealm, query.a, resultsPtr);
        h.a.y<Calendar2> reslts = new h.a.y<>(realm, osResults, Calendar2.class);
        reslts.a.l();
        loaded = reslts.d;
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }
        // From here on primaryResults refers to the sura "29" rows.
        primaryResults = reslts;

        // Makes a fixed 44 calls for indexes 0 through 43 and does not check
        // primaryResults.size().
        for (int item = 0; item < 44;item++) {
            new QuranHelper().addAyahItem(items, primaryResults, item, secondaryResults);
        }


        // The only adapter notification, issued after all three suras have been appended.
        adapter.notifyDataSetChanged();
        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only logs when the fragment becomes visible; it loads no data.
        if (isVisibleToUser) {
            Log.d("surat", "alfatihah");
        }
    }

}
