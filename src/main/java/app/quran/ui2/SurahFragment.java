/*
 * Fragment that fills one page of verses in a RecyclerView. It reads the Schedule rows into
 * settings. It then queries Calendar2 rows by their sura string for four suras in turn and appends
 * each row through QuranHelper.addAyahItem into the items list given to VerseAdapter. The same
 * settings results go with every appended row. The four query blocks run in a fixed order, so the
 * page shows the suras in sequence. The adapter is notified once at the end. An "ayat" string
 * extra on the launching intent selects the position the list scrolls to.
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

import app.core.view.AyatItem;
import app.model.Calendar2;
import app.model.RealmOpener;
import app.model.Schedule;
import app.quran.ui.VerseAdapter;
import app.ui.util.UiHelper;
import app.util.QuranHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SurahFragment extends Fragment {
    /**
     * Schedule results read once per onCreateView and passed to every addAyahItem call.
     */
    public h.a.y<Schedule> settings;
    /**
     * Reassigned to the current sura's results in each block; after onCreateView it holds the
     * results for sura 36.
     */
    public h.a.y<Calendar2> verses;

    public VerseAdapter adapter;
    /**
     * Passed to the VerseAdapter constructor and filled afterwards, before notifyDataSetChanged is
     * called at the end.
     */
    public List<AyatItem> items = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Asks the host activity to include this fragment in its options-menu callbacks.
            setHasOptionsMenu(true);
        }

   @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_ayat1, container , false);
            // onCreateView can run again on the same fragment instance, for example after a return
            // from the back stack. Clearing here stops the page from being appended twice.
            items.clear();
            recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
            adapter = new VerseAdapter(items,getActivity().getApplicationContext(),getActivity());
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
            recyclerView.setLayoutManager(layoutManager);
            UiHelper.applyItemAnimator(recyclerView);
            recyclerView.setAdapter(adapter);
              // getExtras() must be non-null, and the extra must parse as an int or parseInt
              // throws. Positions count items on this page, not verse numbers. The scroll is
              // requested while items is still empty, and RecyclerView keeps it as a pending
              // position for its next layout.
              if(getActivity().getIntent().getExtras().getString("ayat")!=null) {
                     recyclerView.scrollToPosition(Integer.parseInt(getActivity().getIntent().getStringExtra("ayat")));
              }
           h.a.n_2 realm = RealmOpener.openRealm(getActivity().getApplicationContext());
            realm.l();
            // An empty ordering applies no sort, so rows come back in the order the query yields
            // them.
            DescriptorOrdering ordering = new DescriptorOrdering();
            TableQuery query;
            if (!h.a.u.class.isAssignableFrom(Schedule.class)) {
                query = null;
            } else {
                Table table = realm.j.b(Schedule.class).c_3;
                long wherePtr = table.nativeWhere(table.a_4);
                query = new TableQuery(table.b, table, wherePtr);
            }
            realm.l();
            OsSharedRealm sharedRealm = realm.e;
            query.a();
            long nativePtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
            OsResults results = new OsResults(sharedRealm, query.a, nativePtr);
            h.a.y<Schedule> so = new h.a.y<>(realm, results, Schedule.class);
            so.a.l();
            OsResults loaded = so.d;
            // Forces evaluation if the results are not loaded yet, so size() and item reads in the
            // loops see real rows.
            if (!loaded.e) {
                OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
                loaded.notifyChangeListeners(0L);
            }
            settings = so;

            // page content: sura 33 from index 30, suras 34 and 35, then the first 21 of sura 36
            realm = RealmOpener.openRealm(getActivity().getApplicationContext());
            // Each sura block repeats the same steps: open the realm, build a Calendar2 query,
            // filter on sura, create results and evaluate them.
            realm.l();
            ordering = new DescriptorOrdering();
            h.a.x schema;
            if (!h.a.u.class.isAssignableFrom(Calendar2.class)) {
                schema = null;
                query = null;
            } else {
                schema = realm.j.b(Calendar2.class);
                Table table = schema.c_3;
                long wherePtr = table.nativeWhere(table.a_4);
                query = new TableQuery(table.b, table, wherePtr);
            }
            realm.l();
            // The sura column is looked up as a STRING field, which is why the sura is matched as
            // the text "33" and not a number.
            h.a.z0.t.c field = schema.a("sura", RealmFieldType.STRING);
            long[] columnKeys = field.d();
            field.b();
            long[] tableKeys = field.g;
            long[] tableKeysCopy = Arrays.copyOf(tableKeys, tableKeys.length);
            query.nativeEqual(query.b, columnKeys, tableKeysCopy, "33", true);
            query.c = false;
            realm.l();
            sharedRealm = realm.e;
            query.a();
            nativePtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
            results = new OsResults(sharedRealm, query.a, nativePtr);
            h.a.y<Calendar2> cc = new h.a.y<>(realm, results, Calendar2.class);
            cc.a.l();
            loaded = cc.d;
            if (!loaded.e) {
                OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
                loaded.notifyChangeListeners(0L);
            }
            verses = cc;
              // Starting at 30 skips the first 30 rows of sura 33. For example, if the query
              // returns 73 rows, indices 30 to 72 give 43 calls. With 30 rows or fewer, nothing is
              // added.
              for (int i=30;i<verses.size();i++) {
                  // Every call receives the same items list and settings, so rows append in query
                  // order after whatever earlier blocks added.
                  QuranHelper hp = new QuranHelper();
                  hp.addAyahItem(items,verses,i, settings);
              }
               realm = RealmOpener.openRealm(getActivity().getApplicationContext());
            realm.l();
            ordering = new DescriptorOrdering();
            if (!h.a.u.class.isAssignableFrom(Calendar2.class)) {
                schema = null;
                query = null;
            } else {
                schema = realm.j.b(Calendar2.class);
                Table table = schema.c_3;
                long wherePtr = table.nativeWhere(table.a_4);
                query = new TableQuery(table.b, table, wherePtr);
            }
            realm.l();
            field = schema.a("sura", RealmFieldType.STRING);
            columnKeys = field.d();
            field.b();
            tableKeys = field.g;
            tableKeysCopy = Arrays.copyOf(tableKeys, tableKeys.length);
            // Sura 34 is taken whole, as the loop below runs from 0 to verses.size().
            query.nativeEqual(query.b, columnKeys, tableKeysCopy, "34", true);
            query.c = false;
            realm.l();
            sharedRealm = realm.e;
            query.a();
            nativePtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
            results = new OsResults(sharedRealm, query.a, nativePtr);
            h.a.y<Calendar2> cc1 = new h.a.y<>(realm, results, Calendar2.class);
            cc1.a.l();
            loaded = cc1.d;
            if (!loaded.e) {
                OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
                loaded.notifyChangeListeners(0L);
            }
            verses = cc1;
              for (int i=0;i<verses.size();i++) {
                  QuranHelper hp = new QuranHelper();
                  hp.addAyahItem(items,verses,i, settings);
              }

              realm = RealmOpener.openRealm(getActivity().getApplicationContext());
            realm.l();
            ordering = new DescriptorOrdering();
            if (!h.a.u.class.isAssignableFrom(Calendar2.class)) {
                schema = null;
                query = null;
            } else {
                schema = realm.j.b(Calendar2.class);
                Table table = schema.c_3;
                long wherePtr = table.nativeWhere(table.a_4);
                query = new TableQuery(table.b, table, wherePtr);
            }
            realm.l();
            field = schema.a("sura", RealmFieldType.STRING);
            columnKeys = field.d();
            field.b();
            tableKeys = field.g;
            tableKeysCopy = Arrays.copyOf(tableKeys, tableKeys.length);
            // Sura 35 is also taken whole and is appended after all of sura 34.
            query.nativeEqual(query.b, columnKeys, tableKeysCopy, "35", true);
            query.c = false;
            realm.l();
            sharedRealm = realm.e;
            query.a();
            nativePtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
            results = new OsResults(sharedRealm, query.a, nativePtr);
            h.a.y<Calendar2> cc2 = new h.a.y<>(realm, results, Calendar2.class);
            cc2.a.l();
            loaded = cc2.d;
            if (!loaded.e) {
                OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
                loaded.notifyChangeListeners(0L);
            }
            verses = cc2;
              for (int i=0;i<verses.size();i++) {
                  QuranHelper hp = new QuranHelper();
                  hp.addAyahItem(items,verses,i, settings);
              }
                realm = RealmOpener.openRealm(getActivity().getApplicationContext());
            realm.l();
            ordering = new DescriptorOrdering();
            if (!h.a.u.class.isAssignableFrom(Calendar2.class)) {
                query = null;
                schema = null;
            } else {
                schema = realm.j.b(Calendar2.class);
                Table table = schema.c_3;
                long wherePtr = table.nativeWhere(table.a_4);
                query = new TableQuery(table.b, table, wherePtr);
            }
            realm.l();
            field = schema.a("sura", RealmFieldType.STRING);
            columnKeys = field.d();
            field.b();
            tableKeys = field.g;
            tableKeysCopy = Arrays.copyOf(tableKeys, tableKeys.length);
            // Sura 36 closes the page. Only its first rows are used.
            query.nativeEqual(query.b, columnKeys, tableKeysCopy, "36", true);
            query.c = false;
            realm.l();
            sharedRealm = realm.e;
            query.a();
            nativePtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
            results = new OsResults(sharedRealm, query.a, nativePtr);
            h.a.y<Calendar2> cc3 = new h.a.y<>(realm, results, Calendar2.class);
            cc3.a.l();
            loaded = cc3.d;
            if (!loaded.e) {
                OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
                loaded.notifyChangeListeners(0L);
            }
            verses = cc3;
              // Unlike the other loops, this bound is fixed at 21 rather than verses.size(). It
              // relies on the query returning at least 21 rows and covers indices 0 to 20.
              for (int i=0;i<21;i++) {
                  QuranHelper hp = new QuranHelper();
                  hp.addAyahItem(items,verses,i, settings);
              }
          // One notification after all four blocks; the appends above did not notify the adapter
          // item by item.
          adapter.notifyDataSetChanged();
            return rootView;
    }
@Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            // Logs only when the fragment becomes visible, not when it is hidden.
            if (isVisibleToUser) {
                Log.d("surat", "alfatihah");
            }
        }
}
