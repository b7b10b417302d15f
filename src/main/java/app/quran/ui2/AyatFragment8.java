/*
 * Builds one scrollable page of verses from the Realm database. It first queries every surah
 * record, then runs one query per sura number on the verse table, turning chosen rows into
 * AyatItem entries through QuranHelper.addAyahItem. Each call to addAyahItem also gets the surah
 * results, so those are loaded first. Items pile up in the shared items list in sura order 25, 26,
 * 27, and the adapter is told once, after all three loops.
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

import app.model2.n_2;
import app.model2.u;
import app.model2.x;
import app.model2.y;
import h.a.z0.t.c;

import io.realm.RealmFieldType;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AyatFragment8 extends Fragment {

    public RecyclerView recyclerView;
    public VerseAdapter adapter;
    /**
     * The adapter holds this list, and the loops below add to it directly, so the adapter only
     * sees the new rows after notifyDataSetChanged at the end.
     */
    public List<AyatItem> items = new ArrayList<>();
    
    /**
     * Reassigned by each sura query, so after onCreateView it holds the sura 27 results.
     */
    public y<Calendar2> verses;
    public y<Schedule> surahs;

    public AyatFragment8() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets this fragment take part in the host activity's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ayat1, container, false);

        // items is a field and outlives the view, so a second onCreateView on the same instance
        // would otherwise add every verse twice.
        items.clear();

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        adapter = new VerseAdapter(items, getActivity().getApplicationContext(), getActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager( getActivity().getApplicationContext() );

        recyclerView.setLayoutManager(mLayoutManager);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);

        // The ayat extra is a decimal string used as a zero-based row index: "5" scrolls to the
        // sixth item. A value that is not a number makes parseInt throw NumberFormatException.
        if(getActivity().getIntent().getExtras().getString("ayat") != null){

            recyclerView.scrollToPosition(Integer.parseInt(getActivity().getIntent().getStringExtra("ayat")));
        }

        // All surahs
        n_2 realm = RealmOpener.openRealm(getActivity().getApplicationContext());
        realm.l();
        // No sort or limit is added to this ordering, so results keep the order the query
        // produces.
        DescriptorOrdering surahOrdering = new DescriptorOrdering();
        TableQuery surahQuery;
        // A query is built on the Schedule table only when Schedule can be assigned to u.
        if (!u.class.isAssignableFrom(Schedule.class)) {
            surahQuery = null;
        } else {
            Table surahTable = realm.j.b(Schedule.class).c_3;
            // A where with no condition added, so every surah row matches.
            long surahWhere = surahTable.nativeWhere(surahTable.a_4);
            surahQuery = new TableQuery(surahTable.b, surahTable, surahWhere);
        }

        realm.l();
        OsSharedRealm surahSharedRealm = realm.e;
        int surahResultsValue = OsResults.i;
        surahQuery.a();
        // The native results come from the query handle and the empty ordering, and the Java
        // OsResults wraps the returned pointer.
        long surahResultsPtr = OsResults.nativeCreateResults(surahSharedRealm.getNativePtr(), surahQuery.b, surahOrdering.a);
        OsResults surahResults = new OsResults(surahSharedRealm, surahQuery.a, surahResultsPtr);
        y<Schedule> surahList = new y<>(realm, surahResults, Schedule.class);
        surahList.a.l();
        OsResults surahOsResults = surahList.d;
        // When e is false the query is evaluated now and listeners are notified, so surahs already
        // holds rows when addAyahItem reads it.
        if (!surahOsResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(surahOsResults.a_4, false);
            surahOsResults.notifyChangeListeners(0L);
        }
        surahs = surahList;

        // This page shows sura 25 from index 20, all of sura 26 and the first 59 verses of sura 27
        realm = RealmOpener.openRealm(getActivity().getApplicationContext());
        realm.l();
        DescriptorOrdering sura25Ordering = new DescriptorOrdering();
        x sura25Schema;
        TableQuery sura25Query;
        if (!u.class.isAssignableFrom(Calendar2.class)) {
            sura25Schema = null;
            sura25Query = null;
        } else {
            sura25Schema = realm.j.b(Calendar2.class);
            Table sura25Table = sura25Schema.c_3;
            long sura25Where = sura25Table.nativeWhere(sura25Table.a_4);
            sura25Query = new TableQuery(sura25Table.b, sura25Table, sura25Where);
        }

        realm.l();
        // sura is looked up as a STRING field, so the match below compares text and the number is
        // given as "25", not as an int.
        c sura25Field = sura25Schema.a("sura", RealmFieldType.STRING);
        long[] sura25ColumnKeys = sura25Field.d();
        sura25Field.b();
        long[] sura25TableKeys = sura25Field.g;
        // The native equal call gets its own copy rather than the array held in sura25Field.g.
        long[] sura25TableKeysCopy = Arrays.copyOf(sura25TableKeys, sura25TableKeys.length);
        // Narrows the open where to rows whose sura text equals "25".
        sura25Query.nativeEqual(sura25Query.b, sura25ColumnKeys, sura25TableKeysCopy, "25", true);
        sura25Query.c = false;
        realm.l();
        OsSharedRealm sura25SharedRealm = realm.e;
        int sura25ResultsValue = OsResults.i;
        sura25Query.a();
        long sura25ResultsPtr = OsResults.nativeCreateResults(sura25SharedRealm.getNativePtr(), sura25Query.b, sura25Ordering.a);
        OsResults sura25Results = new OsResults(sura25SharedRealm, sura25Query.a, sura25ResultsPtr);
        y<Calendar2> sura25List = new y<>(realm, sura25Results, Calendar2.class);
        sura25List.a.l();
        OsResults sura25OsResults = sura25List.d;
        // Same forced evaluation as for the surahs, so verses.size() below counts the matched
        // rows.
        if (!sura25OsResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(sura25OsResults.a_4, false);
            sura25OsResults.notifyChangeListeners(0L);
        }
        verses = sura25List;


        // Starts at index 20, so the first twenty verses of sura 25 are left off this page. For
        // example, with 77 matched rows, indices 20 to 76 give 57 items.
        for(int i = 20; i < verses.size(); i++) {
            new QuranHelper().addAyahItem( items, verses, i, surahs);
        }

        // Opens the database again for sura 26, built the same way as sura 25 but matching "26".
        realm = RealmOpener.openRealm(getActivity().getApplicationContext());
        realm.l();
        DescriptorOrdering sura26Ordering = new DescriptorOrdering();
        x sura26Schema;
        TableQuery sura26Query;
        if (!u.class.isAssignableFrom(Calendar2.class)) {
            sura26Schema = null;
            sura26Query = null;
        } else {
            sura26Schema = realm.j.b(Calendar2.class);
            Table sura26Table = sura26Schema.c_3;
            long sura26Where = sura26Table.nativeWhere(sura26Table.a_4);
            sura26Query = new TableQuery(sura26Table.b, sura26Table, sura26Where);
        }

        realm.l();
        c sura26Field = sura26Schema.a("sura", RealmFieldType.STRING);
        long[] sura26ColumnKeys = sura26Field.d();
        sura26Field.b();
        long[] sura26TableKeys = sura26Field.g;
        long[] sura26TableKeysCopy = Arrays.copyOf(sura26TableKeys, sura26TableKeys.length);
        // Only the compared text differs from the sura 25 query.
        sura26Query.nativeEqual(sura26Query.b, sura26ColumnKeys, sura26TableKeysCopy, "26", true);
        sura26Query.c = false;
        realm.l();
        OsSharedRealm sura26SharedRealm = realm.e;
        int sura26ResultsValue = OsResults.i;
        sura26Query.a();
        long sura26ResultsPtr = OsResults.nativeCreateResults(sura26SharedRealm.getNativePtr(), sura26Query.b, sura26Ordering.a);
        OsResults sura26Results = new OsResults(sura26SharedRealm, sura26Query.a, sura26ResultsPtr);
        y<Calendar2> sura26List = new y<>(realm, sura26Results, Calendar2.class);
        sura26List.a.l();
        OsResults sura26OsResults = sura26List.d;
        if (!sura26OsResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(sura26OsResults.a_4, false);
            sura26OsResults.notifyChangeListeners(0L);
        }
        verses = sura26List;


        // Takes every sura 26 row from index 0, so the item count equals the number of matched
        // rows.
        for(int i = 0; i < verses.size(); i++) {
            new QuranHelper().addAyahItem( items, verses, i, surahs);
        }


        // Third query, for sura 27, in the same pattern.
        realm = RealmOpener.openRealm(getActivity().getApplicationContext());
        realm.l();
        DescriptorOrdering sura27Ordering = new DescriptorOrdering();
        TableQuery sura27Query;
        x sura27Schema;
        if (!u.class.isAssignableFrom(Calendar2.class)) {
            sura27Query = null;
            sura27Schema = null;
        } else {
            sura27Schema = realm.j.b(Calendar2.class);
            Table sura27Table = sura27Schema.c_3;
            long sura27Where = sura27Table.nativeWhere(sura27Table.a_4);
            sura27Query = new TableQuery(sura27Table.b, sura27Table, sura27Where);
        }

        realm.l();
        c sura27Field = sura27Schema.a("sura", RealmFieldType.STRING);
        long[] sura27ColumnKeys = sura27Field.d();
        sura27Field.b();
        long[] sura27TableKeys = sura27Field.g;
        long[] sura27TableKeysCopy = Arrays.copyOf(sura27TableKeys, sura27TableKeys.length);
        // Matches the text "27".
        sura27Query.nativeEqual(sura27Query.b, sura27ColumnKeys, sura27TableKeysCopy, "27", true);
        sura27Query.c = false;
        realm.l();
        OsSharedRealm sura27SharedRealm = realm.e;
        int sura27ResultsValue = OsResults.i;
        sura27Query.a();
        long sura27ResultsPtr = OsResults.nativeCreateResults(sura27SharedRealm.getNativePtr(), sura27Query.b, sura27Ordering.a);
        OsResults sura27Results = new OsResults(sura27SharedRealm, sura27Query.a, sura27ResultsPtr);
        y<Calendar2> sura27List = new y<>(realm, sura27Results, Calendar2.class);
        sura27List.a.l();
        OsResults sura27OsResults = sura27List.d;
        if (!sura27OsResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(sura27OsResults.a_4, false);
            sura27OsResults.notifyChangeListeners(0L);
        }
        verses = sura27List;


        // Unlike the loops above, the bound is a fixed 59, not verses.size(), so indices 0 to 58
        // are added: the first 59 verses of sura 27.
        for(int i = 0; i < 59; i++) {
            new QuranHelper().addAyahItem( items, verses, i, surahs);
        }


        // One refresh after all three suras, so the list shows every added row at once.
        adapter.notifyDataSetChanged();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.d("surat", "alfatihah");
        }
    }
}
