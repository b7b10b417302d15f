/*
 * Fragment listing verse items for sura "2" in a RecyclerView. onCreateView wires a VerseAdapter
 * to ayatItems and may scroll to the intent's "ayat" position. It then queries Realm twice through
 * its internal TableQuery and OsResults classes: once for Calendar2 rows whose "sura" equals "2",
 * and once for all Schedule rows. Both results are kept in fields and passed together to
 * QuranHelper.addAyahItem for a fixed index range, followed by one adapter refresh.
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

public class BaqarahFragment extends Fragment {
    public RecyclerView recyclerView;
    public VerseAdapter ayatAdapter;
    // Verse Items (Arabic and Translation)
    public List<AyatItem> ayatItems = new ArrayList<>();

    /**
     * Calendar2 rows whose sura string equals "2"; set in onCreateView and read by the verse-item
     * loop at its end.
     */
    public h.a.y<Calendar2> ayatResults;
    public h.a.y<Schedule> translationResults;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares that this fragment contributes options-menu items, so the host activity
        // includes it when building its menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ayat1, container, false);

        // The list is a field that outlives the view, so each new onCreateView empties it first;
        // otherwise a recreated view would show every verse twice.
        ayatItems.clear();

        recyclerView = rootView.findViewById(R.id.recycler_view);

        // Setting up the adapter
        ayatAdapter = new VerseAdapter(ayatItems, getActivity().getApplicationContext(), getActivity());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(ayatAdapter);

        // The "ayat" extra must hold a decimal integer string, because Integer.parseInt throws
        // NumberFormatException otherwise; the parsed value is used directly as an adapter
        // position.
        if (getActivity().getIntent().getExtras().getString("ayat") != null) {
            recyclerView.scrollToPosition(Integer.parseInt(getActivity().getIntent().getStringExtra("ayat")));
        }

        // Query all ayat of sura 2
        h.a.n_2 realm = RealmOpener.openRealm(getActivity().getApplicationContext());
        realm.l();
        DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
        h.a.x objectSchema;
        TableQuery query;
        // The TableQuery is built only when Calendar2 is assignable to h.a.u; it starts from the
        // native where-handle of the Calendar2 table taken from the schema.
        if (!h.a.u.class.isAssignableFrom(Calendar2.class)) {
            objectSchema = null;
            query = null;
        } else {
            objectSchema = realm.j.b(Calendar2.class);
            Table table = objectSchema.c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        // Resolves the "sura" column as a STRING field; its column keys and table pointers feed
        // the native equality filter below.
        h.a.z0.t.c fieldDescriptor = objectSchema.a("sura", RealmFieldType.STRING);
        long[] columnKeys = fieldDescriptor.d();
        fieldDescriptor.b();
        long[] tablePointers = fieldDescriptor.g;
        // nativeEqual gets its own copy of the pointer array, made with Arrays.copyOf at the same
        // length.
        long[] tablePointersCopy = Arrays.copyOf(tablePointers, tablePointers.length);
        // Matches sura against the string "2", not a number, so rows match only on that exact text
        // value.
        query.nativeEqual(query.b, columnKeys, tablePointersCopy, "2", true);

        query.c=false;
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        int mode = OsResults.i;
        query.a();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, descriptorOrdering.a);
        OsResults queryResults = new OsResults(sharedRealm, query.a, nativeCreateResults);

        h.a.y<Calendar2> result = new h.a.y<>(realm, queryResults, Calendar2.class);
        result.a.l();

        // Evaluate the query if the results are not loaded yet
        OsResults osResults = result.d;
        if (!osResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.a_4, false);
            osResults.notifyChangeListeners(0L);
        }
        ayatResults = result;

        // Query all translations
        h.a.n_2 realmTranslation = RealmOpener.openRealm(getActivity().getApplicationContext());
        realmTranslation.l();

        DescriptorOrdering descriptorOrderingTranslation = new DescriptorOrdering();
        TableQuery queryTranslation;
        // Same construction as the ayat query but with no filter added, so the results cover every
        // Schedule row.
        if (!h.a.u.class.isAssignableFrom(Schedule.class)) {
            queryTranslation = null;
        } else {
            Table table = realmTranslation.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            queryTranslation = new TableQuery(table.b, table, nativeWhere);
        }
        realmTranslation.l();

        OsSharedRealm sharedRealmTranslation = realmTranslation.e;
        int modeTranslation = OsResults.i;
        queryTranslation.a();
        long nativeCreateResultsTranslation = OsResults.nativeCreateResults(sharedRealmTranslation.getNativePtr(), queryTranslation.b, descriptorOrderingTranslation.a);
        OsResults queryResultsTranslation = new OsResults(sharedRealmTranslation, queryTranslation.a, nativeCreateResultsTranslation);

        h.a.y<Schedule> resultTranslation = new h.a.y<>(realmTranslation, queryResultsTranslation, Schedule.class);
        resultTranslation.a.l();

        // Evaluate the query if the results are not loaded yet
        OsResults osResultsTranslation = resultTranslation.d;
        if (!osResultsTranslation.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResultsTranslation.a_4, false);
            osResultsTranslation.notifyChangeListeners(0L);
        }
        translationResults = resultTranslation;

            // Indices 141 through 251 are passed, 111 calls in all; each call creates a new
            // QuranHelper and receives both result sets with the same index i.
            int j =141;
            for (int i = j; i < 252; i++) {
                new QuranHelper().addAyahItem(ayatItems, ayatResults, i, translationResults);
            }
            ayatAdapter.notifyDataSetChanged();



        // Return the constructed rootView
        return rootView;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // Only logs a fixed tag and message when the page becomes visible; no state changes here.
        if (isVisibleToUser) {
            Log.d("surat","alfatihah");
        }

    }
}
