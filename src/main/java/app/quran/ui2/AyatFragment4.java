/*
 * Builds a scrolling list of verse rows by querying a Realm database directly through its
 * low-level query classes. onCreateView inflates the layout, attaches a VerseAdapter built over
 * the items list to a RecyclerView, and loads every Schedule row into ayatResults once. Nine later
 * blocks each select the Calendar2 rows whose "sura" string equals one value from "58" to "66", in
 * that order. Each block hands every row index, with both result sets, to QuranHelper.addAyahItem
 * together with items. The Schedule query must run first because every later block reads
 * ayatResults, and the adapter is notified only after the last block.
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
import io.realm.RealmFieldType;
import app.model2.RealmModel;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.fields.FieldDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fragment whose list content is fixed in code rather than passed in; the only outside input it
 * reads is the optional "ayat" extra on its host activity's intent.
 */
public class AyatFragment4 extends Fragment {
    /**
     * Looked up from the inflated layout on every onCreateView, so it always refers to the current
     * view.
     */
    public RecyclerView recyclerView;
    /**
     * Recreated on every onCreateView over the same items list instance.
     */
    public VerseAdapter adapter;
    /**
     * Row models for the list; cleared at the start of onCreateView and then filled through
     * QuranHelper.addAyahItem.
     */
    public List<AyatItem> items = new ArrayList<>();
    /**
     * All Schedule rows, with no filter and no ordering added here; every addAyahItem call
     * receives it as its last argument.
     */
    public RealmResults<Schedule> ayatResults;
    /**
     * Reassigned by each of the nine Calendar2 blocks, so after onCreateView it holds only the
     * rows whose sura is "66".
     */
    public RealmResults<Calendar2> suraResults;

    /**
     * Calls setHasOptionsMenu(true) so the host routes options-menu callbacks here; this class
     * overrides none of them, so the host's own menu handling applies.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Creates the view, then runs ten query blocks in a fixed order before returning: one for
     * Schedule and then nine for Calendar2. Each block opens its own Realm, so the RealmResults
     * from every block is tied to a separate instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ayat1, container, false);
        // Without this, a second onCreateView on the same fragment instance would append a second
        // copy of every row to the list kept from the first.
        items.clear();
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // getActivity() supplies both the application context and the activity argument, so this
        // runs only while the fragment is attached.
        adapter = new VerseAdapter(items, getActivity().getApplicationContext(), getActivity());
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);

        // When the host intent's "ayat" extra is, for example, "12", the list scrolls to position
        // 12. A value that is not a decimal integer makes Integer.parseInt throw
        // NumberFormatException.
        if (getActivity().getIntent().getExtras().getString("ayat") != null) {
            recyclerView.scrollToPosition(Integer.parseInt(getActivity().getIntent().getStringExtra("ayat")));
        }

        {

            // First block: builds an unfiltered query over the Schedule table and stores its
            // results in ayatResults.
            Realm realm = RealmOpener.openRealm(getActivity().getApplicationContext());

            realm.l();

            // No sort or distinct descriptor is added to this ordering; its handle is simply
            // passed to nativeCreateResults below.
            DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
            TableQuery query;
            // The query is built only when Schedule is assignable to RealmModel; otherwise query
            // stays null.
            if (!RealmModel.class.isAssignableFrom(Schedule.class)) {
                query = null;
            } else {
                Table table = realm.j.b(Schedule.class).c_3;
                // nativeWhere opens a native query over the whole table, and TableQuery wraps that
                // handle; no condition is added for Schedule.
                long wherePtr = table.nativeWhere(table.a_4);
                query = new TableQuery(table.b, table, wherePtr);
            }

            realm.l();
            OsSharedRealm sharedRealm = realm.e;
            int i = OsResults.i;
            query.a();
            // Results are created natively from the shared realm's pointer, the query handle and
            // the ordering handle, then wrapped in OsResults and a typed RealmResults.
            long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b,
                    descriptorOrdering.a);
            OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
            RealmResults resultList = new RealmResults(realm, osResults, Schedule.class);

            resultList.a.l();
            OsResults osResults2 = resultList.d;
            // When the flag e on the OsResults is false, the query is evaluated now and change
            // listeners are notified with 0L, so the rows are ready before they are read.
            if (!osResults2.e) {
                OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
                osResults2.notifyChangeListeners(0L);
            }
            // Set here, before any Calendar2 block runs, because each of those blocks passes
            // ayatResults to addAyahItem.
            ayatResults = resultList;

        }

        {
            // Second block: the first of nine identical Calendar2 queries that differ only in the
            // sura value matched.
            Realm realm = RealmOpener.openRealm(getActivity().getApplicationContext());

            realm.l();

            DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
            RealmObjectSchema objectSchema;
            TableQuery query;
            // objectSchema is kept, along with the query, because the "sura" field lookup below
            // needs it.
            if (!RealmModel.class.isAssignableFrom(Calendar2.class)) {
                objectSchema = null;
                query = null;
            } else {
                objectSchema = realm.j.b(Calendar2.class);
                Table table = objectSchema.c_3;
                long wherePtr = table.nativeWhere(table.a_4);
                query = new TableQuery(table.b, table, wherePtr);
            }
            realm.l();
            // Resolves the "sura" field as a STRING column; the column indices and table pointers
            // it yields feed the equality condition.
            FieldDescriptor columnInfo = objectSchema.a("sura", RealmFieldType.STRING);
            long[] columnIndices = columnInfo.d();
            columnInfo.b();
            long[] tablePointers = columnInfo.g;
            // Keeps only the rows whose sura string equals "58"; rows holding "59" are left to the
            // next block. Arrays.copyOf hands the native call its own copy of the pointer array.
            query.nativeEqual(query.b, columnIndices, Arrays.copyOf(tablePointers, tablePointers.length), "58", true);

            query.c = false;

            realm.l();
            OsSharedRealm sharedRealm = realm.e;
            int i = OsResults.i;
            query.a();
            long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b,
                    descriptorOrdering.a);
            OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
            // Same creation path as the Schedule block, typed as Calendar2.
            RealmResults resultList = new RealmResults(realm, osResults, Calendar2.class);

            resultList.a.l();
            OsResults osResults2 = resultList.d;
            if (!osResults2.e) {
                OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
                osResults2.notifyChangeListeners(0L);
            }
            // Overwrites the previous block's results; addAyahItem in the loop below reads this
            // block's set through the field.
            suraResults = resultList;

            // One addAyahItem call per matching row: with three "58" rows, indices 0, 1 and 2 are
            // passed in turn. With no matching rows the loop body does not run.
            for (int index = 0; index < suraResults.size(); index++) {
                // A new QuranHelper is created for every row rather than reused.
                QuranHelper helper = new QuranHelper();
                helper.addAyahItem(items, suraResults, index, ayatResults);
            }
        }

        {

            // Third block, matching sura "59".
            Realm realm = RealmOpener.openRealm(getActivity().getApplicationContext());

            realm.l();

            DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
            RealmObjectSchema objectSchema;
            TableQuery query;
            if (!RealmModel.class.isAssignableFrom(Calendar2.class)) {
                objectSchema = null;
                query = null;
            } else {
                objectSchema = realm.j.b(Calendar2.class);
                Table table = objectSchema.c_3;
                long wherePtr = table.nativeWhere(table.a_4);
                query = new TableQuery(table.b, table, wherePtr);
            }
            realm.l();
            FieldDescriptor columnInfo = objectSchema.a("sura", RealmFieldType.STRING);
            long[] columnIndices = columnInfo.d();
            columnInfo.b();
            long[] tablePointers = columnInfo.g;
            // Equality on the stored string "59".
            query.nativeEqual(query.b, columnIndices, Arrays.copyOf(tablePointers, tablePointers.length), "59", true);

            query.c = false;

            realm.l();
            OsSharedRealm sharedRealm = realm.e;
            int i = OsResults.i;
            query.a();
            long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b,
                    descriptorOrdering.a);
            OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
            RealmResults resultList = new RealmResults(realm, osResults, Calendar2.class);

            resultList.a.l();
            OsResults osResults2 = resultList.d;
            if (!osResults2.e) {
                OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
                osResults2.notifyChangeListeners(0L);
            }
            suraResults = resultList;

            // Rows for "59" reach addAyahItem only after every "58" row has been handled.
            for (int index = 0; index < suraResults.size(); index++) {
                QuranHelper helper = new QuranHelper();
                helper.addAyahItem(items, suraResults, index, ayatResults);
            }

        }

        {

            // Fourth block, matching sura "60".
            Realm realm = RealmOpener.openRealm(getActivity().getApplicationContext());

            realm.l();

            DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
            RealmObjectSchema objectSchema;
            TableQuery query;
            if (!RealmModel.class.isAssignableFrom(Calendar2.class)) {
                objectSchema = null;
                query = null;
            } else {
                objectSchema = realm.j.b(Calendar2.class);
                Table table = objectSchema.c_3;
                long wherePtr = table.nativeWhere(table.a_4);
                query = new TableQuery(table.b, table, wherePtr);
            }
            realm.l();
            FieldDescriptor columnInfo = objectSchema.a("sura", RealmFieldType.STRING);
            long[] columnIndices = columnInfo.d();
            columnInfo.b();
            long[] tablePointers = columnInfo.g;
            // Equality on the stored string "60".
            query.nativeEqual(query.b, columnIndices, Arrays.copyOf(tablePointers, tablePointers.length), "60", true);

            query.c = false;

            realm.l();
            OsSharedRealm sharedRealm = realm.e;
            int i = OsResults.i;
            query.a();
            long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b,
                    descriptorOrdering.a);
            OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
            RealmResults resultList = new RealmResults(realm, osResults, Calendar2.class);

            resultList.a.l();
            OsResults osResults2 = resultList.d;
            if (!osResults2.e) {
                OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
                osResults2.notifyChangeListeners(0L);
            }
            suraResults = resultList;

            for (int index = 0; index < suraResults.size(); index++) {
                QuranHelper helper = new QuranHelper();
                helper.addAyahItem(items, suraResults, index, ayatResults);
            }
        }

        {
            // Fifth block, matching sura "61".
            Realm realm = RealmOpener.openRealm(getActivity().getApplicationContext());

            realm.l();

            DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
            RealmObjectSchema objectSchema;
            TableQuery query;
            if (!RealmModel.class.isAssignableFrom(Calendar2.class)) {
                objectSchema = null;
                query = null;
            } else {
                objectSchema = realm.j.b(Calendar2.class);
                Table table = objectSchema.c_3;
                long wherePtr = table.nativeWhere(table.a_4);
                query = new TableQuery(table.b, table, wherePtr);
            }
            realm.l();
            FieldDescriptor columnInfo = objectSchema.a("sura", RealmFieldType.STRING);
            long[] columnIndices = columnInfo.d();
            columnInfo.b();
            long[] tablePointers = columnInfo.g;
            // Equality on the stored string "61".
            query.nativeEqual(query.b, columnIndices, Arrays.copyOf(tablePointers, tablePointers.length), "61", true);

            query.c = false;

            realm.l();
            OsSharedRealm sharedRealm = realm.e;
            int i = OsResults.i;
            query.a();
            long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b,
                    descriptorOrdering.a);
            OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
            RealmResults resultList = new RealmResults(realm, osResults, Calendar2.class);

            resultList.a.l();
            OsResults osResults2 = resultList.d;
            if (!osResults2.e) {
                OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
                osResults2.notifyChangeListeners(0L);
            }
            suraResults = resultList;

            for (int index = 0; index < suraResults.size(); index++) {
                QuranHelper helper = new QuranHelper();
                helper.addAyahItem(items, suraResults, index, ayatResults);
            }

        }
        {
            // Sixth block, matching sura "62".
            Realm realm = RealmOpener.openRealm(getActivity().getApplicationContext());

            realm.l();

            DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
            RealmObjectSchema objectSchema;
            TableQuery query;
            if (!RealmModel.class.isAssignableFrom(Calendar2.class)) {
                objectSchema = null;
                query = null;
            } else {
                objectSchema = realm.j.b(Calendar2.class);
                Table table = objectSchema.c_3;
                long wherePtr = table.nativeWhere(table.a_4);
                query = new TableQuery(table.b, table, wherePtr);
            }
            realm.l();
            FieldDescriptor columnInfo = objectSchema.a("sura", RealmFieldType.STRING);
            long[] columnIndices = columnInfo.d();
            columnInfo.b();
            long[] tablePointers = columnInfo.g;
            // Equality on the stored string "62".
            query.nativeEqual(query.b, columnIndices, Arrays.copyOf(tablePointers, tablePointers.length), "62", true);

            query.c = false;

            realm.l();
            OsSharedRealm sharedRealm = realm.e;
            int i = OsResults.i;
            query.a();
            long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b,
                    descriptorOrdering.a);
            OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
            RealmResults resultList = new RealmResults(realm, osResults, Calendar2.class);

            resultList.a.l();
            OsResults osResults2 = resultList.d;
            if (!osResults2.e) {
                OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
                osResults2.notifyChangeListeners(0L);
            }
            suraResults = resultList;

            for (int index = 0; index < suraResults.size(); index++) {
                QuranHelper helper = new QuranHelper();
                helper.addAyahItem(items, suraResults, index, ayatResults);
            }
        }
        {
            // Seventh block, matching sura "63".
            Realm realm = RealmOpener.openRealm(getActivity().getApplicationContext());

            realm.l();

            DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
            RealmObjectSchema objectSchema;
            TableQuery query;
            if (!RealmModel.class.isAssignableFrom(Calendar2.class)) {
                objectSchema = null;
                query = null;
            } else {
                objectSchema = realm.j.b(Calendar2.class);
                Table table = objectSchema.c_3;
                long wherePtr = table.nativeWhere(table.a_4);
                query = new TableQuery(table.b, table, wherePtr);
            }
            realm.l();
            FieldDescriptor columnInfo = objectSchema.a("sura", RealmFieldType.STRING);
            long[] columnIndices = columnInfo.d();
            columnInfo.b();
            long[] tablePointers = columnInfo.g;
            // Equality on the stored string "63".
            query.nativeEqual(query.b, columnIndices, Arrays.copyOf(tablePointers, tablePointers.length), "63", true);

            query.c = false;

            realm.l();
            OsSharedRealm sharedRealm = realm.e;
            int i = OsResults.i;
            query.a();
            long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b,
                    descriptorOrdering.a);
            OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
            RealmResults resultList = new RealmResults(realm, osResults, Calendar2.class);

            resultList.a.l();
            OsResults osResults2 = resultList.d;
            if (!osResults2.e) {
                OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
                osResults2.notifyChangeListeners(0L);
            }
            suraResults = resultList;

            for (int index = 0; index < suraResults.size(); index++) {
                QuranHelper helper = new QuranHelper();
                helper.addAyahItem(items, suraResults, index, ayatResults);
            }
        }

        {
            // Eighth block, matching sura "64".
            Realm realm = RealmOpener.openRealm(getActivity().getApplicationContext());

            realm.l();

            DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
            RealmObjectSchema objectSchema;
            TableQuery query;
            if (!RealmModel.class.isAssignableFrom(Calendar2.class)) {
                objectSchema = null;
                query = null;
            } else {
                objectSchema = realm.j.b(Calendar2.class);
                Table table = objectSchema.c_3;
                long wherePtr = table.nativeWhere(table.a_4);
                query = new TableQuery(table.b, table, wherePtr);
            }
            realm.l();
            FieldDescriptor columnInfo = objectSchema.a("sura", RealmFieldType.STRING);
            long[] columnIndices = columnInfo.d();
            columnInfo.b();
            long[] tablePointers = columnInfo.g;
            // Equality on the stored string "64".
            query.nativeEqual(query.b, columnIndices, Arrays.copyOf(tablePointers, tablePointers.length), "64", true);

            query.c = false;

            realm.l();
            OsSharedRealm sharedRealm = realm.e;
            int i = OsResults.i;
            query.a();
            long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b,
                    descriptorOrdering.a);
            OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
            RealmResults resultList = new RealmResults(realm, osResults, Calendar2.class);

            resultList.a.l();
            OsResults osResults2 = resultList.d;
            if (!osResults2.e) {
                OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
                osResults2.notifyChangeListeners(0L);
            }
            suraResults = resultList;

            for (int index = 0; index < suraResults.size(); index++) {
                QuranHelper helper = new QuranHelper();
                helper.addAyahItem(items, suraResults, index, ayatResults);
            }
        }

        {
            // Ninth block, matching sura "65".
            Realm realm = RealmOpener.openRealm(getActivity().getApplicationContext());

            realm.l();

            DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
            RealmObjectSchema objectSchema;
            TableQuery query;
            if (!RealmModel.class.isAssignableFrom(Calendar2.class)) {
                objectSchema = null;
                query = null;
            } else {
                objectSchema = realm.j.b(Calendar2.class);
                Table table = objectSchema.c_3;
                long wherePtr = table.nativeWhere(table.a_4);
                query = new TableQuery(table.b, table, wherePtr);
            }
            realm.l();
            FieldDescriptor columnInfo = objectSchema.a("sura", RealmFieldType.STRING);
            long[] columnIndices = columnInfo.d();
            columnInfo.b();
            long[] tablePointers = columnInfo.g;
            // Equality on the stored string "65".
            query.nativeEqual(query.b, columnIndices, Arrays.copyOf(tablePointers, tablePointers.length), "65", true);

            query.c = false;

            realm.l();
            OsSharedRealm sharedRealm = realm.e;
            int i = OsResults.i;
            query.a();
            long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b,
                    descriptorOrdering.a);
            OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
            RealmResults resultList = new RealmResults(realm, osResults, Calendar2.class);

            resultList.a.l();
            OsResults osResults2 = resultList.d;
            if (!osResults2.e) {
                OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
                osResults2.notifyChangeListeners(0L);
            }
            suraResults = resultList;

            for (int index = 0; index < suraResults.size(); index++) {
                QuranHelper helper = new QuranHelper();
                helper.addAyahItem(items, suraResults, index, ayatResults);
            }
        }
        {
            // Last block, matching sura "66"; its results stay in suraResults after onCreateView
            // returns.
            Realm realm = RealmOpener.openRealm(getActivity().getApplicationContext());
            realm.l();

            RealmObjectSchema objectSchema;
            TableQuery query;
            // Created after the declarations here, unlike the earlier blocks; the order has no
            // effect because the ordering is read only at nativeCreateResults.
            DescriptorOrdering descriptorOrdering = new DescriptorOrdering();

            if (!RealmModel.class.isAssignableFrom(Calendar2.class)) {
                query = null;
                objectSchema = null;
            } else {
                objectSchema = realm.j.b(Calendar2.class);
                Table table = objectSchema.c_3;
                long wherePtr = table.nativeWhere(table.a_4);
                query = new TableQuery(table.b, table, wherePtr);
            }
            realm.l();
            FieldDescriptor columnInfo = objectSchema.a("sura", RealmFieldType.STRING);
            long[] columnIndices = columnInfo.d();
            columnInfo.b();
            long[] tablePointers = columnInfo.g;
            // Equality on the stored string "66", the last value in the sequence that starts at
            // "58".
            query.nativeEqual(query.b, columnIndices, Arrays.copyOf(tablePointers, tablePointers.length), "66", true);

            query.c = false;

            realm.l();
            OsSharedRealm sharedRealm = realm.e;
            int i = OsResults.i;
            query.a();
            long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b,
                    descriptorOrdering.a);
            OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
            RealmResults resultList = new RealmResults(realm, osResults, Calendar2.class);

            resultList.a.l();
            OsResults osResults2 = resultList.d;
            if (!osResults2.e) {
                OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
                osResults2.notifyChangeListeners(0L);
            }
            // Final assignment of suraResults in this method.
            suraResults = resultList;

            // These calls fill the last group of rows before the adapter is notified.
            for (int index = 0; index < suraResults.size(); index++) {
                QuranHelper helper = new QuranHelper();
                helper.addAyahItem(items, suraResults, index, ayatResults);
            }

        }

        // Called once, after all ten blocks, so the list is refreshed with everything added by the
        // addAyahItem calls.
        adapter.notifyDataSetChanged();
        return view;
    }

    /**
     * Only adds a debug log when the fragment becomes visible; the list content does not depend on
     * visibility.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Logs the fixed tag and message each time the hint turns true; nothing is logged when
            // it turns false.
            Log.d("surat","alfatihah");
        }
    }
}
