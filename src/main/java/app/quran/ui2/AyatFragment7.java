/*
 * Builds a verse list that joins the tail of one sura's Calendar2 rows with the head of the next,
 * and shows it in a RecyclerView through VerseAdapter. onCreateView first loads every Schedule row
 * as the settings. It then queries the Calendar2 rows whose sura field is "4", and then those
 * whose sura field is "5". Each selected row goes with the settings to QuranHelper.addAyahItem,
 * which appends to ayatItems. The adapter holds that same list, so one notifyDataSetChanged at the
 * end shows the whole batch.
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

public class AyatFragment7 extends Fragment {
    public VerseAdapter ayatAdapter;
    /**
     * Shared by reference with ayatAdapter, and cleared on every onCreateView so that a recreated
     * view does not append a second copy of the verses.
     */
    public List<AyatItem> ayatItems = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Every Schedule row, handed to each addAyahItem call alongside the verse rows.
     */
    public RealmResults<Schedule> settingResults ;
    /**
     * Holds the sura "4" rows while the first loop runs, then is replaced by the sura "5" rows,
     * which it keeps afterwards.
     */
    public RealmResults<Calendar2> ayatResults ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_ayat1, viewGroup, false);
        ayatItems.clear();
        recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view);

        // The adapter gets the application context for its resources and the activity itself as a
        // separate argument.
        ayatAdapter = new VerseAdapter(ayatItems, getActivity().getApplicationContext(), getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(ayatAdapter);

        // The "ayat" extra is read twice from the same intent, once for the null check and once
        // for the position. getExtras() must return a bundle, and a non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        String vers = getActivity().getIntent().getExtras().getString("ayat");
        if (vers != null) {
            recyclerView.scrollToPosition(Integer.parseInt(getActivity().getIntent().getStringExtra("ayat")));
        }

        // Loads all Schedule rows: the query has no condition and the DescriptorOrdering is new
        // with nothing added to it.
        Realm realm = RealmOpener.openRealm(getActivity().getApplicationContext());
        realm.l();
        DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
        TableQuery query;
        // only RealmModel classes get a table to query
        if (!RealmModel.class.isAssignableFrom(Schedule.class)) {
            query = null;
        } else {
            Table table = realm.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        int resultsFlag = OsResults.i;
        query.a();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, descriptorOrdering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
        RealmResults<Schedule> realmresults = new RealmResults(realm, osResults, Schedule.class);
        realmresults.a.l();
        // evaluate the query now unless the results are already loaded
        OsResults loadedResults = realmresults.d;
        if (!loadedResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
            loadedResults.notifyChangeListeners(0L);
        }
        settingResults = realmresults;

        // Second query: Calendar2 rows whose string field sura equals "4". The same sequence of
        // steps is repeated below for sura "5".
        Realm realm1 = RealmOpener.openRealm(getActivity().getApplicationContext());
        realm1.l();
        DescriptorOrdering descriptorOrdering1 = new DescriptorOrdering();
        RealmObjectSchema calendarSchema;
        TableQuery suraQuery;
        if (!RealmModel.class.isAssignableFrom(Calendar2.class)) {
            calendarSchema = null;
            suraQuery = null;
        } else {
            calendarSchema = realm1.j.b(Calendar2.class);
            Table table1 = calendarSchema.c_3;
            long nativeWhere1 = table1.nativeWhere(table1.a_4);
            suraQuery = new TableQuery(table1.b, table1, nativeWhere1);
        }
        realm1.l();
        // Resolves the sura column by name and type. The column keys and a copy of the table
        // pointers from this descriptor are then passed to nativeEqual.
        FieldDescriptor suraField = calendarSchema.a("sura", RealmFieldType.STRING);
        long[] columnKeys = suraField.d();
        suraField.b();
        long[] tablePointers = suraField.g;
        suraQuery.nativeEqual(suraQuery.b, columnKeys, Arrays.copyOf(tablePointers, tablePointers.length), "4", true);
        suraQuery.c = false;
        realm1.l();
        OsSharedRealm sharedRealm1 = realm1.e;
        int resultsFlag1 = OsResults.i;
        suraQuery.a();
        long nativeCreateResults1 = OsResults.nativeCreateResults(sharedRealm1.getNativePtr(), suraQuery.b, descriptorOrdering1.a);
        OsResults osResults1 = new OsResults(sharedRealm1, suraQuery.a, nativeCreateResults1);
        RealmResults<Calendar2> realmresults1 = new RealmResults(realm1, osResults1, Calendar2.class);
        realmresults1.a.l();
        OsResults loadedResults1 = realmresults1.d;
        if (!loadedResults1.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults1.a_4, false);
            loadedResults1.notifyChangeListeners(0L);
        }
        // From here ayatResults refers to the sura "4" rows that the next loop reads from.
        ayatResults = realmresults1;

        // Takes the sura "4" rows from index 147 to the end. For example, if the query returns 176
        // rows, indices 147 to 175 add 29 items; with 147 rows or fewer nothing is added.
        for (int i = 147; i < ayatResults.size()  ; i++) {
            new QuranHelper().addAyahItem(ayatItems, ayatResults, i, settingResults);
        }

        // Same query as above but for sura "5"; because it reuses ayatResults, the field ends up
        // holding these rows.
        Realm realm2 = RealmOpener.openRealm(getActivity().getApplicationContext());
        realm2.l();
        DescriptorOrdering descriptorOrdering2 = new DescriptorOrdering();
        TableQuery suraQuery2;
        RealmObjectSchema calendarSchema2;
        if (!RealmModel.class.isAssignableFrom(Calendar2.class)) {
            suraQuery2 = null;
            calendarSchema2 = null;
        } else {
            calendarSchema2 = realm2.j.b(Calendar2.class);
            Table table2 = calendarSchema2.c_3;
            long nativeWhere2 = table2.nativeWhere(table2.a_4);
            suraQuery2 = new TableQuery(table2.b, table2, nativeWhere2);
        }
        realm2.l();
        FieldDescriptor suraField2 = calendarSchema2.a("sura", RealmFieldType.STRING);
        long[] columnKeys2 = suraField2.d();
        suraField2.b();
        long[] tablePointers2 = suraField2.g;
        suraQuery2.nativeEqual(suraQuery2.b, columnKeys2, Arrays.copyOf(tablePointers2, tablePointers2.length), "5", true);
        suraQuery2.c = false;
        realm2.l();
        OsSharedRealm sharedRealm2 = realm2.e;
        int resultsFlag2 = OsResults.i;
        suraQuery2.a();
        long nativeCreateResults2 = OsResults.nativeCreateResults(sharedRealm2.getNativePtr(), suraQuery2.b, descriptorOrdering2.a);
        OsResults osResults2 = new OsResults(sharedRealm2, suraQuery2.a, nativeCreateResults2);
        RealmResults<Calendar2> realmresults2 = new RealmResults(realm2, osResults2, Calendar2.class);
        realmresults2.a.l();
        OsResults loadedResults2 = realmresults2.d;
        if (!loadedResults2.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults2.a_4, false);
            loadedResults2.notifyChangeListeners(0L);
        }
        ayatResults = realmresults2;



        // Appends the first 82 sura "5" rows, indices 0 to 81, after the sura "4" tail, so the
        // list runs from one sura's end into the next one's start. The loop does not check
        // ayatResults.size(), so the query must return at least 82 rows.
        for (int i2 = 0; i2 < 82; i2++) {
            new QuranHelper().addAyahItem(ayatItems, ayatResults, i2, settingResults);
        }


        // A single refresh covers every item appended by both loops.
        ayatAdapter.notifyDataSetChanged();
        return inflate;

    }


    /**
     * Only logs when the page becomes visible; both the tag and the message are fixed strings and
     * no state changes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            Log.d("surat", "alfatihah");
        }
    }

}
