/*
 * Shows a fixed slice of ayat in a RecyclerView, with all loading done synchronously in
 * onCreateView. It first loads every Schedule row, then the Calendar2 rows whose sura field is "3"
 * and later those whose sura field is "4". For each chosen position, QuranHelper.addAyahItem
 * receives the shared items list, the sura rows, the index and the Schedule rows. The VerseAdapter
 * shows items and is notified once at the end. An "ayat" extra on the launching intent sets the
 * scroll position.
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

public class AyatListFragment2 extends Fragment {
    public RecyclerView recyclerView;
    /**
     * Every Schedule row, passed unchanged to each addAyahItem call.
     */
    public h.a.y<Schedule> ayatResults;
    /**
     * The list is shared with the adapter. onCreateView empties and refills it, and the adapter
     * sees the new rows after notifyDataSetChanged.
     */
    public List<AyatItem> items = new ArrayList<>();
    /**
     * This field holds the sura 3 rows first and is then replaced by the sura 4 rows, so only the
     * latter stay referenced.
     */
    public h.a.y<Calendar2> suraResults;
    public VerseAdapter adapter;

    public AyatListFragment2() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Visibility changes only produce a log entry; nothing is loaded or refreshed here.
        if (isVisibleToUser) {

            Log.d("surat", "alfatihah");

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_ayat1, container, false);

        // Items is a field that outlives the view, so clearing it first keeps a recreated view
        // from showing every ayat twice.
        items.clear();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        adapter = new VerseAdapter(items, getActivity().getApplicationContext(), getActivity());
        LinearLayoutManager llm = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(llm);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        // The launching intent must carry extras, because getExtras() is dereferenced directly.
        // The "ayat" extra is parsed as a decimal position, so a non-numeric value throws
        // NumberFormatException.
        if (getActivity().getIntent().getExtras().getString("ayat") != null) {
            recyclerView.scrollToPosition(Integer.parseInt(getActivity().getIntent().getStringExtra("ayat")));
        }

        // All rows of the Schedule table
        h.a.n_2 ayatRealm = RealmOpener.openRealm(getActivity().getApplicationContext());
        ayatRealm.l();
        // An empty DescriptorOrdering adds no sort, so results keep the order the query yields.
        DescriptorOrdering ayatOrdering = new DescriptorOrdering();
        TableQuery ayatQuery;
        if (!h.a.u.class.isAssignableFrom(Schedule.class)) {
            ayatQuery = null;
        } else {
            Table table = ayatRealm.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            ayatQuery = new TableQuery(table.b, table, nativeWhere);
        }
        ayatRealm.l();
        OsSharedRealm ayatSharedRealm = ayatRealm.e;
        ayatQuery.a();
        // The native results handle combines the query handle with the ordering, and OsResults and
        // the typed list wrap it for use through size() and get().
        long ayatNativeResults = OsResults.nativeCreateResults(ayatSharedRealm.getNativePtr(), ayatQuery.b, ayatOrdering.a);
        OsResults ayatOsResults = new OsResults(ayatSharedRealm, ayatQuery.a, ayatNativeResults);
        h.a.y<Schedule> ayatList = new h.a.y<>(ayatRealm, ayatOsResults, Schedule.class);
        ayatList.a.l();
        OsResults ayatLoaded = ayatList.d;
        if (!ayatLoaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(ayatLoaded.a_4, false);
            ayatLoaded.notifyChangeListeners(0L);
        }
        ayatResults = ayatList;

        // Rows of sura 3
        h.a.n_2 suraRealm = RealmOpener.openRealm(getActivity().getApplicationContext());
        suraRealm.l();
        DescriptorOrdering suraOrdering = new DescriptorOrdering();
        h.a.x suraSchema;
        TableQuery suraQuery;
        if (!h.a.u.class.isAssignableFrom(Calendar2.class)) {
            suraSchema = null;
            suraQuery = null;
        } else {
            suraSchema = suraRealm.j.b(Calendar2.class);
            Table table = suraSchema.c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            suraQuery = new TableQuery(table.b, table, nativeWhere);
        }
        suraRealm.l();
        // The filter is an exact match on the string field "sura", so the value is the text "3",
        // not a number. Its column keys and a copy of its table pointers go to nativeEqual, where
        // the final true requests case-sensitive matching.
        h.a.z0.t.c suraField = suraSchema.a("sura", RealmFieldType.STRING);
        long[] columnKeys = suraField.d();
        suraField.b();
        long[] tablePointers = suraField.g;
        long[] tablePointersCopy = Arrays.copyOf(tablePointers, tablePointers.length);
        suraQuery.nativeEqual(suraQuery.b, columnKeys, tablePointersCopy, "3", true);
        suraQuery.c = false;
        suraRealm.l();
        OsSharedRealm suraSharedRealm = suraRealm.e;
        suraQuery.a();
        long suraNativeResults = OsResults.nativeCreateResults(suraSharedRealm.getNativePtr(), suraQuery.b, suraOrdering.a);
        OsResults suraOsResults = new OsResults(suraSharedRealm, suraQuery.a, suraNativeResults);
        h.a.y<Calendar2> suraList = new h.a.y<>(suraRealm, suraOsResults, Calendar2.class);
        suraList.a.l();
        OsResults suraLoaded = suraList.d;
        if (!suraLoaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(suraLoaded.a_4, false);
            suraLoaded.notifyChangeListeners(0L);
        }
        suraResults = suraList;
        // The loop starts at position 91 of the sura 3 rows and runs to their end. With 92 rows
        // only position 91 is added, and with fewer than 92 nothing from sura 3 is added.
        for (int i = 91; i < suraResults.size(); i++) {
            QuranHelper helper = new QuranHelper();
            helper.addAyahItem(items, suraResults, i, ayatResults);
        }

        // Rows of sura 4
        h.a.n_2 nextSuraRealm = RealmOpener.openRealm(getActivity().getApplicationContext());
        nextSuraRealm.l();
        DescriptorOrdering nextSuraOrdering = new DescriptorOrdering();
        TableQuery nextSuraQuery;
        h.a.x nextSuraSchema;
        if (!h.a.u.class.isAssignableFrom(Calendar2.class)) {
            nextSuraQuery = null;
            nextSuraSchema = null;
        } else {
            nextSuraSchema = nextSuraRealm.j.b(Calendar2.class);
            Table table = nextSuraSchema.c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            nextSuraQuery = new TableQuery(table.b, table, nativeWhere);
        }
        nextSuraRealm.l();
        h.a.z0.t.c nextSuraField = nextSuraSchema.a("sura", RealmFieldType.STRING);
        long[] nextColumnKeys = nextSuraField.d();
        nextSuraField.b();
        long[] nextTablePointers = nextSuraField.g;
        long[] nextTablePointersCopy = Arrays.copyOf(nextTablePointers, nextTablePointers.length);
        // The same exact-match filter as above, this time for the text "4".
        nextSuraQuery.nativeEqual(nextSuraQuery.b, nextColumnKeys, nextTablePointersCopy, "4", true);
        nextSuraQuery.c = false;
        nextSuraRealm.l();
        OsSharedRealm nextSuraSharedRealm = nextSuraRealm.e;
        nextSuraQuery.a();
        long nextSuraNativeResults = OsResults.nativeCreateResults(nextSuraSharedRealm.getNativePtr(), nextSuraQuery.b, nextSuraOrdering.a);
        OsResults nextSuraOsResults = new OsResults(nextSuraSharedRealm, nextSuraQuery.a, nextSuraNativeResults);
        h.a.y<Calendar2> nextSuraList = new h.a.y<>(nextSuraRealm, nextSuraOsResults, Calendar2.class);
        nextSuraList.a.l();
        OsResults nextSuraLoaded = nextSuraList.d;
        if (!nextSuraLoaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(nextSuraLoaded.a_4, false);
            nextSuraLoaded.notifyChangeListeners(0L);
        }
        // From here on addAyahItem reads the sura 4 rows.
        suraResults = nextSuraList;
        // This is a fixed range, 0 to 22, unlike the loop above. The indexes are not checked
        // against suraResults.size(), so sura 4 needs at least 23 matching rows.
        for (int i = 0; i < 23; i++) {
            QuranHelper helper = new QuranHelper();
            helper.addAyahItem(items, suraResults, i, ayatResults);
        }

        // A single notification after both loops covers every row added above.
        adapter.notifyDataSetChanged();


        return rootView;

    }

}
