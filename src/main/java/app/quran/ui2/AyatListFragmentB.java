/*
 * Builds a scrolling list of verse items from three Realm queries and shows it in a RecyclerView.
 * onCreateView inflates the layout and wires the adapter, then loads every Schedule row into
 * suraResults. It then runs three Calendar2 queries on the sura column. For "9" it appends items
 * from row 93 to the end, for "10" it appends every row, and for "11" it appends only rows 0
 * through 4. Each item comes from QuranHelper.addAyahItem with ayatItems, the current ayatResults,
 * the row index and suraResults, and the adapter is refreshed once after all three loops.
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

public class AyatListFragmentB extends Fragment {

    /**
     * List handed to the adapter's constructor; apart from the clear below, only the addAyahItem
     * calls receive it, so items appear in loop order: "9" tail, all of "10", then the start of
     * "11".
     */
    public List<AyatItem> ayatItems = new ArrayList<>();
    /**
     * Every Schedule row, unfiltered and unsorted; the same results are passed to every
     * addAyahItem call.
     */
    public h.a.y<Schedule> suraResults;
    /**
     * Reassigned for each of the three queries; after onCreateView it holds the "11" results.
     */
    public h.a.y<Calendar2> ayatResults;
    public RecyclerView recyclerView;
    public VerseAdapter ayatAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts this fragment into the host's options-menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ayat1, container, false);

        // The field survives view recreation, so without this clear each new view would append its
        // items after the old ones and duplicate the list.
        ayatItems.clear();

        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The adapter is created before any rows are loaded; the notifyDataSetChanged at the end
        // reports all additions at once.
        ayatAdapter = new VerseAdapter(ayatItems, getActivity().getApplicationContext(), getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(ayatAdapter);

        // The optional "ayat" extra is parsed as a list position, e.g. "7" scrolls to position 7;
        // a non-integer string makes Integer.parseInt throw NumberFormatException.
        if (getActivity().getIntent().getExtras().getString("ayat") != null) {
            int pos = Integer.parseInt(getActivity().getIntent().getStringExtra("ayat"));
            recyclerView.scrollToPosition(pos);
        }

        //SureItem
        h.a.n_2 realmSura = RealmOpener.openRealm(getActivity().getApplicationContext());
        realmSura.l();
        // An empty ordering keeps the table's own row order.
        DescriptorOrdering orderingSura = new DescriptorOrdering();
        TableQuery queryTableSura;
        // Builds a table-backed query only when Schedule is assignable to h.a.u; otherwise the
        // query variable stays null.
        if (!h.a.u.class.isAssignableFrom(Schedule.class)) {
            queryTableSura = null;
        } else {
            Table tableSura = realmSura.j.b(Schedule.class).c_3;
            long wherePtrSura = tableSura.nativeWhere(tableSura.a_4);
            queryTableSura = new TableQuery(tableSura.b, tableSura, wherePtrSura);
        }
        realmSura.l();
        OsSharedRealm sharedRealmSura = realmSura.e;
        int resultsConstantSura = OsResults.i;
        queryTableSura.a();
        // No condition is attached, so these results span every Schedule row.
        long resultsPtrSura = OsResults.nativeCreateResults(sharedRealmSura.getNativePtr(), queryTableSura.b, orderingSura.a);
        OsResults rowsSura = new OsResults(sharedRealmSura, queryTableSura.a, resultsPtrSura);
        h.a.y<Schedule> listSura = new h.a.y<>(realmSura, rowsSura, Schedule.class);
        listSura.a.l();
        OsResults rsSura = listSura.d;
        // run the query now if the results are not loaded yet
        if (!rsSura.e) {
            OsResults.nativeEvaluateQueryIfNeeded(rsSura.a_4, false);
            rsSura.notifyChangeListeners(0L);
        }
        suraResults = listSura;

        //addAyat
        h.a.n_2 realm1 = RealmOpener.openRealm(getActivity().getApplicationContext());
        realm1.l();
        DescriptorOrdering ordering1 = new DescriptorOrdering();
        h.a.x classInfo1;
        TableQuery queryTable1;
        if (!h.a.u.class.isAssignableFrom(Calendar2.class)) {
            classInfo1 = null;
            queryTable1 = null;
        } else {
            classInfo1 = realm1.j.b(Calendar2.class);
            Table table1 = classInfo1.c_3;
            long wherePtr1 = table1.nativeWhere(table1.a_4);
            queryTable1 = new TableQuery(table1.b, table1, wherePtr1);
        }
        realm1.l();
        // Looks up "sura" as a string column; the indices and pointers it yields parameterize the
        // equality condition below.
        h.a.z0.t.c columnInfo = classInfo1.a("sura", RealmFieldType.STRING);
        long[] columnIndices = columnInfo.d();
        columnInfo.b();
        long[] tablePointers = columnInfo.g;
        // The native call is passed a fresh copy of the pointer array, not columnInfo's own array.
        long[] tablePointersCopy = Arrays.copyOf(tablePointers, tablePointers.length);
        // Keeps rows whose sura column equals "9", compared case-sensitively as the trailing true
        // requests.
        queryTable1.nativeEqual(queryTable1.b, columnIndices, tablePointersCopy, "9", true);
        queryTable1.c = false;
        realm1.l();
        OsSharedRealm sharedRealm1 = realm1.e;
        int resultsConstant1 = OsResults.i;
        queryTable1.a();
        long resultsPtr1 = OsResults.nativeCreateResults(sharedRealm1.getNativePtr(), queryTable1.b, ordering1.a);
        OsResults rows1 = new OsResults(sharedRealm1, queryTable1.a, resultsPtr1);
        h.a.y<Calendar2> list1 = new h.a.y<>(realm1, rows1, Calendar2.class);
        list1.a.l();
        OsResults rs1 = list1.d;
        if (!rs1.e) {
            OsResults.nativeEvaluateQueryIfNeeded(rs1.a_4, false);
            rs1.notifyChangeListeners(0L);
        }
        ayatResults = list1;

        //addAyatTake
        for (int i = 93; i < ayatResults.size(); i++) {
            QuranHelper quranHelper = new QuranHelper();
            quranHelper.addAyahItem(ayatItems, ayatResults, i, suraResults);
        }

        //addAyat2
        h.a.n_2 realm2 = RealmOpener.openRealm(getActivity().getApplicationContext());
        realm2.l();
        DescriptorOrdering ordering2 = new DescriptorOrdering();
        h.a.x classInfo2;
        TableQuery queryTable2;
        if (!h.a.u.class.isAssignableFrom(Calendar2.class)) {
            classInfo2 = null;
            queryTable2 = null;
        } else {
            classInfo2 = realm2.j.b(Calendar2.class);
            Table table2 = classInfo2.c_3;
            long wherePtr2 = table2.nativeWhere(table2.a_4);
            queryTable2 = new TableQuery(table2.b, table2, wherePtr2);
        }
        realm2.l();
        h.a.z0.t.c columnInfo2 = classInfo2.a("sura", RealmFieldType.STRING);
        long[] columnIndices2 = columnInfo2.d();
        columnInfo2.b();
        long[] tablePointers2 = columnInfo2.g;
        long[] tablePointersCopy2 = Arrays.copyOf(tablePointers2, tablePointers2.length);
        queryTable2.nativeEqual(queryTable2.b, columnIndices2, tablePointersCopy2, "10", true);
        queryTable2.c = false;
        realm2.l();
        OsSharedRealm sharedRealm2 = realm2.e;
        int resultsConstant2 = OsResults.i;
        queryTable2.a();
        long resultsPtr2 = OsResults.nativeCreateResults(sharedRealm2.getNativePtr(), queryTable2.b, ordering2.a);
        OsResults rows2 = new OsResults(sharedRealm2, queryTable2.a, resultsPtr2);
        h.a.y<Calendar2> list2 = new h.a.y<>(realm2, rows2, Calendar2.class);
        list2.a.l();
        OsResults rs2 = list2.d;
        if (!rs2.e) {
            OsResults.nativeEvaluateQueryIfNeeded(rs2.a_4, false);
            rs2.notifyChangeListeners(0L);
        }
        // Replaces the "9" results; nothing below reads the earlier list again.
        ayatResults = list2;

        //addAyatTake
        for (int i = 0; i < ayatResults.size(); i++) {
            QuranHelper quranHelper = new QuranHelper();
            quranHelper.addAyahItem(ayatItems, ayatResults, i, suraResults);
        }

        // A third Realm instance and query repeat the steps once more for the value "11", and only
        // the first rows of this result are used.
        h.a.n_2 realm3 = RealmOpener.openRealm(getActivity().getApplicationContext());
        realm3.l();
        DescriptorOrdering ordering3 = new DescriptorOrdering();
        TableQuery queryTable3;
        h.a.x classInfo3;
        if (!h.a.u.class.isAssignableFrom(Calendar2.class)) {
            queryTable3 = null;
            classInfo3 = null;
        } else {
            classInfo3 = realm3.j.b(Calendar2.class);
            Table table3 = classInfo3.c_3;
            long wherePtr3 = table3.nativeWhere(table3.a_4);
            queryTable3 = new TableQuery(table3.b, table3, wherePtr3);
        }
        realm3.l();
        h.a.z0.t.c columnInfo3 = classInfo3.a("sura", RealmFieldType.STRING);
        long[] columnIndices3 = columnInfo3.d();
        columnInfo3.b();
        long[] tablePointers3 = columnInfo3.g;
        long[] tablePointersCopy3 = Arrays.copyOf(tablePointers3, tablePointers3.length);
        // Filters to rows whose sura column equals "11", case-sensitively.
        queryTable3.nativeEqual(queryTable3.b, columnIndices3, tablePointersCopy3, "11", true);
        queryTable3.c = false;
        realm3.l();
        OsSharedRealm sharedRealm3 = realm3.e;
        int resultsConstant3 = OsResults.i;
        queryTable3.a();
        long resultsPtr3 = OsResults.nativeCreateResults(sharedRealm3.getNativePtr(), queryTable3.b, ordering3.a);
        OsResults rows3 = new OsResults(sharedRealm3, queryTable3.a, resultsPtr3);
        h.a.y<Calendar2> list3 = new h.a.y<>(realm3, rows3, Calendar2.class);
        list3.a.l();
        OsResults rs3 = list3.d;
        if (!rs3.e) {
            OsResults.nativeEvaluateQueryIfNeeded(rs3.a_4, false);
            rs3.notifyChangeListeners(0L);
        }
        ayatResults = list3;

        //addAyatTake
        for (int i = 0; i < 5; i++) {
            QuranHelper quranHelper = new QuranHelper();
            quranHelper.addAyahItem(ayatItems, ayatResults, i, suraResults);
        }

        // notify adapter
        ayatAdapter.notifyDataSetChanged();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only writes a debug log line when the fragment becomes visible; no data is reloaded.
        if (isVisibleToUser) {
            Log.d("surat", "alfatihah");
        }
    }
}
