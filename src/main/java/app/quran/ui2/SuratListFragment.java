/*
 * Builds a scrolling list of verses from sura 17 and part of sura 18. onCreateView clears the
 * shared items list and binds a VerseAdapter to it. It then loads every Schedule row, followed by
 * Calendar2 rows whose "sura" text is "17" and those whose text is "18". Rows are appended through
 * QuranHelper.addAyahItem with the Schedule results, and the adapter is refreshed once at the end.
 * ayatList finishes holding the sura 18 results.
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

import app.ui.util.UiHelper;
import app.model.Calendar2;
import app.model.RealmOpener;
import app.model.Schedule;
import app.quran.ui.VerseAdapter;
import app.util.QuranHelper;
import app.core.view.AyatItem;

import io.realm.RealmFieldType;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SuratListFragment extends Fragment {
    public VerseAdapter adapter;
    /**
     * Receives all sura 17 rows, then sura 18 rows 0 to 73, in query order, and is the list the
     * VerseAdapter is built on.
     */
    public List<AyatItem> items = new ArrayList<AyatItem>();
    public RecyclerView recyclerView;
    /**
     * Holds the sura 17 results during the first loop and the sura 18 results from then on.
     */
    public h.a.y<Calendar2> ayatList;
    /**
     * Every Schedule row, passed to each addAyahItem call for both suras.
     */
    public h.a.y<Schedule> suraList;

    @Override
    public void  onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Requests options-menu callbacks for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ayat1, container, false);

        // Clearing keeps a second onCreateView on the same instance, such as a return from the
        // back stack, from listing every verse twice.
        this.items.clear();
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        this.adapter = new VerseAdapter((this.items), getActivity().getApplicationContext(), getActivity());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        UiHelper.applyItemAnimator(this.recyclerView);
        recyclerView.setAdapter(this.adapter);
        // The "ayat" extra must be a decimal string; "3" scrolls to the fourth row, and
        // non-numeric text throws NumberFormatException. The intent must carry extras, since
        // getString is called on them.
        if (getActivity().getIntent().getExtras().getString("ayat") != null)
            recyclerView.scrollToPosition(Integer.parseInt(getActivity().getIntent().getStringExtra("ayat")));

        // All Schedule rows
        h.a.n_2 realm = RealmOpener.openRealm(getActivity().getApplicationContext());
        realm.l();
        // This ordering gets no sort descriptors before it is passed to nativeCreateResults.
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query;
        // The Schedule query exists only when Schedule is assignable to h.a.u; otherwise query is
        // left null.
        if (!h.a.u.class.isAssignableFrom(Schedule.class)) {
            query = null;
        } else {
            Table table = realm.j.b(Schedule.class).c_3;
            // No filter is added before results are created, so these results span the whole
            // Schedule table.
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        int resultsFlag = OsResults.i;
        query.a();
        long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeResults);
        h.a.y<Schedule> suraResults = new h.a.y<>(realm, osResults, Schedule.class);
        suraResults.a.l();
        OsResults loadedResults = suraResults.d;
        // When the flag e is false, the query is evaluated through nativeEvaluateQueryIfNeeded and
        // listeners are notified before suraList is assigned.
        if (!loadedResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
            loadedResults.notifyChangeListeners(0L);
        }
        this.suraList = suraResults;

        // Verses of sura 17
        h.a.n_2 realm1=RealmOpener.openRealm(getActivity().getApplicationContext());
        realm1.l();
        DescriptorOrdering ordering1 = new DescriptorOrdering();
        h.a.x schema1;
        TableQuery query1;
        if (!h.a.u.class.isAssignableFrom(Calendar2.class)) {
            schema1 = null;
            query1 = null;
        } else {
            schema1 = realm1.j.b(Calendar2.class);
            Table table = schema1.c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query1 = new TableQuery(table.b, table, nativeWhere);
        }
        realm1.l();
        // "sura" is a STRING column, so the match value is the text "17" and not the number 17.
        h.a.z0.t.c suraField1 = schema1.a("sura", RealmFieldType.STRING);
        long[] columnKeys1 = suraField1.d();
        suraField1.b();
        long[] tablePointers1 = suraField1.g;
        long[] tablePointersCopy1 = Arrays.copyOf(tablePointers1, tablePointers1.length);
        // The last argument is the case flag of the string match; for digit-only text such as "17"
        // it makes no difference which rows match.
        query1.nativeEqual(query1.b, columnKeys1, tablePointersCopy1, "17", true);
        query1.c = false;
        realm1.l();
        OsSharedRealm sharedRealm1 = realm1.e;
        int resultsFlag1 = OsResults.i;
        query1.a();
        long nativeResults1 = OsResults.nativeCreateResults(sharedRealm1.getNativePtr(), query1.b, ordering1.a);
        OsResults osResults1 = new OsResults(sharedRealm1, query1.a, nativeResults1);
        h.a.y<Calendar2> ayatResults1 = new h.a.y<>(realm1, osResults1, Calendar2.class);
        ayatResults1.a.l();
        OsResults loadedResults1 = ayatResults1.d;
        if (!loadedResults1.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults1.a_4, false);
            loadedResults1.notifyChangeListeners(0L);
        }
        this.ayatList = ayatResults1;
        // Starts at index 0, so every sura 17 row is added, unlike the sura 15 list that skips its
        // first row.
        for (int i = 0; i < ayatList.size(); i++) {
            new QuranHelper().addAyahItem((this.items), ayatList, i, this.suraList);

        }

        // Verses of sura 18
        h.a.n_2 realm2=RealmOpener.openRealm(getActivity().getApplicationContext());
        realm2.l();
        DescriptorOrdering ordering2 = new DescriptorOrdering();
        TableQuery query2;
        h.a.x schema2;
        if (!h.a.u.class.isAssignableFrom(Calendar2.class)) {
            query2 = null;
            schema2 = null;
        } else {
            schema2 = realm2.j.b(Calendar2.class);
            Table table = schema2.c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query2 = new TableQuery(table.b, table, nativeWhere);
        }
        realm2.l();
        h.a.z0.t.c suraField2 = schema2.a("sura", RealmFieldType.STRING);
        long[] columnKeys2 = suraField2.d();
        suraField2.b();
        long[] tablePointers2 = suraField2.g;
        long[] tablePointersCopy2 = Arrays.copyOf(tablePointers2, tablePointers2.length);
        // Same filter as above with "18", on a separate query, schema lookup and Realm instance.
        query2.nativeEqual(query2.b, columnKeys2, tablePointersCopy2, "18", true);
        query2.c = false;
        realm2.l();
        OsSharedRealm sharedRealm2 = realm2.e;
        int resultsFlag2 = OsResults.i;
        query2.a();
        long nativeResults2 = OsResults.nativeCreateResults(sharedRealm2.getNativePtr(), query2.b, ordering2.a);
        OsResults osResults2 = new OsResults(sharedRealm2, query2.a, nativeResults2);
        h.a.y<Calendar2> ayatResults2 = new h.a.y<>(realm2, osResults2, Calendar2.class);
        ayatResults2.a.l();
        OsResults loadedResults2 = ayatResults2.d;
        if (!loadedResults2.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults2.a_4, false);
            loadedResults2.notifyChangeListeners(0L);
        }
        // The sura 17 loop is done, so reusing the field affects only later reads of ayatList.
        this.ayatList = ayatResults2;
        // Only the first 74 verses of sura 18
        for( int j=0;j<74;j++)
        {
            new QuranHelper().addAyahItem((this.items), ayatList, j, this.suraList);
        }
        // One full refresh after both loops, since items was filled after setAdapter.
        adapter.notifyDataSetChanged();
        return view;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The tag and message are fixed and are the same whichever suras this fragment lists.
        if (isVisibleToUser) {
            Log.d("surat", "alfatihah");
        }
    }
}
