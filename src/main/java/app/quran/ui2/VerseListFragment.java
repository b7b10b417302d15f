/*
 * Builds a scrolling list of verse items by querying a local Realm database directly through its
 * internal query classes. onCreateView first loads every Schedule row into surahs. It then runs
 * four Calendar2 queries, filtered on the string field sura with the values "12", "13", "14" and
 * "15". Rows from each query are appended, in that order, to the items list that the VerseAdapter
 * renders. Each query block opens its own realm, builds a TableQuery, creates native OsResults,
 * wraps them in h.a.y and evaluates them before its loop reads them. The adapter is told about the
 * new rows once, after every block has run.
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

public class VerseListFragment extends Fragment {

    /**
     * Holds whichever Calendar2 results were queried last. Each block reassigns it before its
     * loop, so once onCreateView returns it refers to the sura "15" results.
     */
    public h.a.y<Calendar2> verses;
    /**
     * Every Schedule row, unfiltered. It is passed unchanged to each addAyahItem call alongside
     * the current verses.
     */
    public h.a.y<Schedule> surahs;
    public VerseAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * List handed to the VerseAdapter and filled by addAyahItem. The adapter is notified only once
     * the list is complete.
     */
    public List<AyatItem> items = new ArrayList<>();
    public VerseListFragment() {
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
        // Emptied first because the field belongs to the fragment instance rather than to the
        // view. Creating the view again would otherwise append a second copy of every verse.
        items.clear();
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        adapter = new VerseAdapter(items, getActivity().getApplicationContext(), getActivity());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        // The "ayat" extra is read as a string and parsed as an adapter position. For example, "5"
        // scrolls to position 5, the sixth row. A non-numeric value makes parseInt throw
        // NumberFormatException.
        if (getActivity().getIntent().getExtras().getString("ayat")!=null){
            recyclerView.scrollToPosition(Integer.parseInt(getActivity().getIntent().getStringExtra("ayat")));
        }

        // Schedule query: no filter is added to this TableQuery, so the native results cover the
        // whole table.
        h.a.n_2 realm3 = RealmOpener.openRealm(getActivity().getApplicationContext());
        realm3.l();
        DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
        TableQuery tableQuery;
        // A TableQuery is built, from the pointer that nativeWhere returns, only when Schedule is
        // assignable to h.a.u. Otherwise tableQuery stays null.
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
        // Native results are created from the shared realm's pointer, the query's b field and the
        // ordering's a field. The ordering is fresh and given no entries. The results are then
        // wrapped with the realm and the model class.
        long resultsPtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.b, descriptorOrdering.a);
        OsResults osResults = new OsResults(sharedRealm, tableQuery.a, resultsPtr);
        h.a.y<Schedule> surahResults = new h.a.y<>(realm3, osResults, Schedule.class);
        surahResults.a.l();
        OsResults loaded = surahResults.d;
        // When the results' e flag is false, the query is evaluated natively and change listeners
        // are notified with 0 before the results are stored. The same step follows every query
        // below.
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }
        surahs = surahResults;

        // First verse query: Calendar2 rows whose sura column equals the text "12". The column is
        // matched as a STRING, so the value is passed as a string, not a number.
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
        // Looks up the sura column as a STRING field. Its column keys and table pointers feed
        // nativeEqual.
        h.a.z0.t.c suraField1 = schema1.a("sura", RealmFieldType.STRING);
        long[] columnKeys1 = suraField1.d();
        suraField1.b();
        long[] tablePointers1 = suraField1.g;
        // Copies the pointer array so the native call receives a separate array rather than the
        // one held in suraField1.g.
        long[] tablePointersCopy1 = Arrays.copyOf(tablePointers1, tablePointers1.length);
        tableQuery1.nativeEqual(tableQuery1.b, columnKeys1, tablePointersCopy1, "12", true);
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
        // Starts at index 52, which skips the first 52 matches. For example, if the query returned
        // 60 rows, indices 52 to 59 add 8 items. With 52 or fewer rows, nothing is added.
        for (int i = 52;i < verses.size(); i++){
            new QuranHelper().addAyahItem(items, verses, i, surahs);
        }
        // Second verse query: the same steps with sura "13". Every match is added, from index 0 to
        // size() - 1.
        h.a.n_2 realm1 = RealmOpener.openRealm(getActivity().getApplicationContext());
        realm1.l();
        DescriptorOrdering descriptorOrdering2 = new DescriptorOrdering();
        h.a.x schema2;
        TableQuery tableQuery2;
        if (!h.a.u.class.isAssignableFrom(Calendar2.class)) {
            schema2 = null;
            tableQuery2 = null;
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
        tableQuery2.nativeEqual(tableQuery2.b, columnKeys2, tablePointersCopy2, "13", true);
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
        for (int i = 0;i < verses.size(); i++){
            new QuranHelper().addAyahItem(items, verses, i, surahs);
        }
        // Third verse query, with sura "14". All of its matches are appended after those for "13".
        h.a.n_2 realm2 = RealmOpener.openRealm(getActivity().getApplicationContext());
        realm2.l();
        DescriptorOrdering descriptorOrdering3 = new DescriptorOrdering();
        h.a.x schema3;
        TableQuery tableQuery3;
        if (!h.a.u.class.isAssignableFrom(Calendar2.class)) {
            schema3 = null;
            tableQuery3 = null;
        } else {
            schema3 = realm2.j.b(Calendar2.class);
            Table table = schema3.c_3;
            long wherePtr = table.nativeWhere(table.a_4);
            tableQuery3 = new TableQuery(table.b, table, wherePtr);
        }
        realm2.l();
        h.a.z0.t.c suraField3 = schema3.a("sura", RealmFieldType.STRING);
        long[] columnKeys3 = suraField3.d();
        suraField3.b();
        long[] tablePointers3 = suraField3.g;
        long[] tablePointersCopy3 = Arrays.copyOf(tablePointers3, tablePointers3.length);
        tableQuery3.nativeEqual(tableQuery3.b, columnKeys3, tablePointersCopy3, "14", true);
        tableQuery3.c = false;
        realm2.l();
        OsSharedRealm sharedRealm3 = realm2.e;
        int classInit3 = OsResults.i;
        tableQuery3.a();
        long resultsPtr3 = OsResults.nativeCreateResults(sharedRealm3.getNativePtr(), tableQuery3.b, descriptorOrdering3.a);
        OsResults osResults4 = new OsResults(sharedRealm3, tableQuery3.a, resultsPtr3);
        h.a.y<Calendar2> verseResults3 = new h.a.y<>(realm2, osResults4, Calendar2.class);
        verseResults3.a.l();
        OsResults loaded3 = verseResults3.d;
        if (!loaded3.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded3.a_4, false);
            loaded3.notifyChangeListeners(0L);
        }
        verses = verseResults3;
        for (int i = 0;i < verses.size(); i++){
            new QuranHelper().addAyahItem(items, verses, i, surahs);
        }
        // Fourth verse query, with sura "15". The order of these four blocks fixes the order of
        // the rows in the list.
        h.a.n_2 realm10 = RealmOpener.openRealm(getActivity().getApplicationContext());
        realm10.l();
        DescriptorOrdering descriptorOrdering24 = new DescriptorOrdering();
        TableQuery tableQuery10;
        h.a.x schema10;
        if (!h.a.u.class.isAssignableFrom(Calendar2.class)) {
            tableQuery10 = null;
            schema10 = null;
        } else {
            schema10 = realm10.j.b(Calendar2.class);
            Table table = schema10.c_3;
            long wherePtr = table.nativeWhere(table.a_4);
            tableQuery10 = new TableQuery(table.b, table, wherePtr);
        }
        realm10.l();
        h.a.z0.t.c suraField10 = schema10.a("sura", RealmFieldType.STRING);
        long[] columnKeys10 = suraField10.d();
        suraField10.b();
        long[] tablePointers10 = suraField10.g;
        long[] tablePointersCopy10 = Arrays.copyOf(tablePointers10, tablePointers10.length);
        tableQuery10.nativeEqual(tableQuery10.b, columnKeys10, tablePointersCopy10, "15", true);
        tableQuery10.c = false;
        realm10.l();
        OsSharedRealm sharedRealm10 = realm10.e;
        int classInit10 = OsResults.i;
        tableQuery10.a();
        long resultsPtr10 = OsResults.nativeCreateResults(sharedRealm10.getNativePtr(), tableQuery10.b, descriptorOrdering24.a);
        OsResults osResults40 = new OsResults(sharedRealm10, tableQuery10.a, resultsPtr10);
        h.a.y<Calendar2> verseResults10 = new h.a.y<>(realm10, osResults40, Calendar2.class);
        verseResults10.a.l();
        OsResults loaded10 = verseResults10.d;
        if (!loaded10.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded10.a_4, false);
            loaded10.notifyChangeListeners(0L);
        }
        verses = verseResults10;
        // Only index 0, the first "15" match, is added. The loop does not consult verses.size(),
        // so at least one row must match.
        for (int i = 0;i < 1; i++){
            new QuranHelper().addAyahItem(items, verses, i, surahs);
        }
        // A single full refresh after all four blocks, since items was filled without telling the
        // adapter about each addition.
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
