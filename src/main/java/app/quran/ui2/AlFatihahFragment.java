/*
 * Builds a scrolling verse list from two Calendar2 queries on the "sura" string column. First it
 * takes every row with sura "1", then the rows at indexes 0 through 140 of sura "2". Each item is
 * appended to items by QuranHelper.addAyahItem, which also receives all Schedule rows. The
 * Schedule rows are loaded after the first query but before any item is built. The queries are
 * assembled by hand on Realm's internal TableQuery and OsResults classes. Because the adapter
 * renders the same items list, one notifyDataSetChanged at the end shows every appended item.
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

public class AlFatihahFragment extends Fragment {
    public RecyclerView recyclerView;
    public VerseAdapter adapter;
    /**
     * The list instance handed to VerseAdapter; the code only mutates it and never replaces it, so
     * the adapter always sees the current contents.
     */
    public List<AyatItem> items = new ArrayList<>();
    /**
     * Reassigned by each Calendar2 query, so after onCreateView it holds the sura "2" results.
     */
    public h.a.y<Calendar2> primaryResults;
    public h.a.y<Schedule> secondaryResults;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tells the host that this fragment takes part in the options menu, so its menu callbacks
        // are invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_ayat1, container, false);

        // The fragment instance and its items list can outlive its view, so onCreateView may run
        // again on the same list; clearing prevents a second copy of every verse.
        items.clear();

        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        // The adapter is given items itself, not a copy, so items appended further down become
        // visible once notifyDataSetChanged is called.
        adapter = new VerseAdapter(items, getActivity().getApplicationContext() , getActivity());

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);


        // The "ayat" extra is an index into the list, parsed with Integer.parseInt, so a
        // non-numeric value throws NumberFormatException; the scroll is requested before any item
        // has been appended.
        if (getActivity().getIntent().getExtras().getString("ayat") != null) {
            recyclerView.scrollToPosition(Integer.parseInt(getActivity().getIntent().getStringExtra("ayat")));
        }


        // Kept as a String because the "sura" column is matched as RealmFieldType.STRING, so the
        // value must be "1", not the number 1.
        String idSura = "1";
        h.a.n_2 realm = RealmOpener.openRealm(getActivity().getApplicationContext());

        realm.l();

        DescriptorOrdering sortDescriptor = new DescriptorOrdering();

        // verses whose "sura" equals idSura, queried straight on the table
        h.a.x verseSchema;
        TableQuery query;
        // A table and an unfiltered query over it are built only when Calendar2 is assignable to
        // h.a.u; table.nativeWhere supplies the native handle the TableQuery wraps.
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
        // Resolves the "sura" column as a STRING field; its column keys and table pointers are the
        // arguments nativeEqual needs to locate the column.
        h.a.z0.t.c suraField = verseSchema.a("sura", RealmFieldType.STRING);
        long[] columnKeys = suraField.d();
        suraField.b();
        long[] tablePointers = suraField.g;
        long[] tablePointersCopy = Arrays.copyOf(tablePointers, tablePointers.length);
        // Narrows the query to rows whose sura column equals idSura, here "1".
        query.nativeEqual(query.b, columnKeys, tablePointersCopy, idSura, true);
        query.c = false;
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        int ignored = OsResults.i;
        query.a();
        // The DescriptorOrdering is fresh and never gets a sort added, so rows come back in the
        // table's own order.
        long resultsPtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, sortDescriptor.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, resultsPtr);
        h.a.y<Calendar2> results = new h.a.y<>(realm, osResults, Calendar2.class);
        results.a.l();
        // load the results if the query has not run yet
        OsResults loaded = results.d;
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }
        primaryResults = results;

        // Opened separately from realm; the Schedule query below runs without any filter, so
        // alltamb holds every Schedule row.
        h.a.n_2 ChTamb = RealmOpener.openRealm(getActivity().getApplicationContext());

        ChTamb.l();
        DescriptorOrdering sortDescrip = new DescriptorOrdering();
        // every Schedule row
        TableQuery scheduleQuery;
        if (!h.a.u.class.isAssignableFrom(Schedule.class)) {
            scheduleQuery = null;
        } else {
            Table table = ChTamb.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            scheduleQuery = new TableQuery(table.b, table, nativeWhere);
        }
        ChTamb.l();
        sharedRealm = ChTamb.e;
        ignored = OsResults.i;
        scheduleQuery.a();
        resultsPtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), scheduleQuery.b, sortDescrip.a);
        osResults = new OsResults(sharedRealm, scheduleQuery.a, resultsPtr);
        h.a.y<Schedule> alltamb = new h.a.y<>(ChTamb, osResults, Schedule.class);
        alltamb.a.l();
        loaded = alltamb.d;
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }
        // Must be set before the first loop, because addAyahItem takes secondaryResults as an
        // argument.
        secondaryResults = alltamb;



        // Walks every sura "1" row in query order, so the number of calls equals
        // primaryResults.size().
        for (int item = 0; item < primaryResults.size();item++) {
            new QuranHelper().addAyahItem(items, primaryResults, item, secondaryResults);
        }


        // Repeats the query block on a newly opened instance, with only the compared value changed
        // to "2".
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
        query.nativeEqual(query.b, columnKeys, tablePointersCopy, "2", true);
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
        // Overwrites the sura "1" results; the earlier loop has already consumed them.
        primaryResults = results;

        // Calls addAyahItem a fixed 141 times, for indexes 0 through 140 of the sura "2" results,
        // and does not check primaryResults.size().
        for (int index = 0; index < 141; index++) {
            new QuranHelper().addAyahItem(items, primaryResults, index, secondaryResults);
        }


        // Logs how many entries both loops put into items.
        Log.d("Jus1Ad",""+items.size());
        // The only adapter notification; no item is shown until this runs.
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
