/*
 * Fills a list of Ayah text and numbered translation pairs from a sorted database query, showing
 * only rows between a start index and an end index. newInstance puts these two ints into the
 * arguments, and onCreate reads them with getInt defaults of 0. onCreateView clears items, builds
 * the adapter and layout manager on the recycler, then queries and evaluates the rows, retrying
 * once on an empty result before copying the range. The adapter and this fragment share the items
 * list, so notifyDataSetChanged after the copy is what shows the rows.
 */
package app.hadith.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import app.config.AppConfig;
import app.core.view.KeyValuePair;
import app.model.Ayah;
import app.model.RealmOpener;
import app.quran.ui.HadithAdapter;
import app.ui.util.UiHelper;

import app.model2.n_2;
import app.model2.u;
import app.model2.y;

import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.List;

public class HadithRangeFragment extends Fragment {
    /**
     * Kept as a field so the recycler found in onCreateView stays reachable after that method
     * returns.
     */
    public RecyclerView recycler;
    public Context context;
    /**
     * Exclusive end index of the copied rows, read from "ukuran".
     */
    public int count = 0;
    /**
     * Start index of the copied rows, read from "awalan"; offset 3 with count 6 copies indices 3,
     * 4 and 5.
     */
    public int offset = 0;
    /**
     * The same list object is handed to HadithAdapter, so it is filled in place.
     */
    public List<KeyValuePair> items = new ArrayList<KeyValuePair>();
    public HadithAdapter adapter;
    /**
     * Replaced when the empty-result retry reopens the database.
     */
    public y<Ayah> results;

    public static HadithRangeFragment newInstance(String title, int ukuran, int awalan) {
        HadithRangeFragment fragmentFirst = new HadithRangeFragment();
        // These keys must match the getInt calls in onCreate.
        Bundle args = new Bundle();
        args.putString("someTitle", title);
        args.putInt("ukuran", ukuran);
        args.putInt("awalan", awalan);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Boolean interceptBackPressed = AppConfig.interceptBackPressed;
    }

    @Override
    public void onStop() {
        super.onStop();
        Boolean interceptBackPressed = AppConfig.interceptBackPressed;
    }

    @Override
    public void setUserVisibleHint(final boolean visible) {
        super.setUserVisibleHint(visible);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        String title = getArguments().getString("someTitle");
        // The second getInt argument gives 0 when the key is absent from the bundle.
        count = getArguments().getInt("ukuran", 0);
        offset = getArguments().getInt("awalan", 0);

        Log.d(ContentValues.TAG, "awalan: " + offset + ", ukuran: " + count);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_hadist, container, false);

        recycler = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Emptied before the adapter is built, so a view recreated on the same instance starts
        // without the previous rows.
        items.clear();
        adapter = new HadithAdapter(items, context);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recycler.setLayoutManager(mLayoutManager);

        // UiHelper.applyItemAnimator sets up the item animator for this recycler.
        UiHelper.applyItemAnimator(recycler);

        recycler.setAdapter(adapter);

        // The context used here is the one onAttach stored.
        n_2 mConfig = RealmOpener.open(context);

        DescriptorOrdering descriptor = UiHelper.createOrdering(mConfig);

        results = new y<Ayah>(mConfig, findAllSorted(mConfig, Ayah.class, descriptor), Ayah.class);
        // Evaluated before the size checks so they count actual rows.
        load(results);

        // An empty first result is retried once by reopening the database.
        if (results.size() == 0) {

            // Query again once; if the table is still empty the list stays empty
            do {
                // Only reached with an empty result, so one pass either returns early or ends the
                // loop with rows in results.
                if (results.size() == 0) {
                    // Opening again yields a new handle, ordering and query instead of repeating
                    // the empty read.
                    n_2 mConfig1 = RealmOpener.open(context);

                    DescriptorOrdering descriptor1 = UiHelper.createOrdering(mConfig1);

                    results = new y<Ayah>(mConfig1, findAllSorted(mConfig1, Ayah.class, descriptor1), Ayah.class);
                    load(results);
                    Log.d("ukuran1", "" + results.size());
                    // Still empty after the retry: the cleared list is shown as is and the copy
                    // below is skipped.
                    if (results.size() == 0) {
                        adapter.notifyDataSetChanged();
                        return view;
                    }

                } else {
                    adapter.notifyDataSetChanged();
                    return view;
                }
            } while (results.size() <= 0);

            // Runs from offset up to count - 1, so count must not exceed results.size(); with
            // offset 0 and count 1 only row 0 is added, with number 1 passed to newBuilderWithInt.
            for (int i = offset; i < count; i++) {

                // Removes each backslash that is directly followed by a line break, together with
                // that break.
                items.add(new KeyValuePair(results.get(i).getText().replace("\\\n", ""),
                        UiHelper.newBuilderWithInt(i + 1, ". ").append(results.get(i).getTranslation()).toString()));
            }

        } else {

            for (int i = offset; i < count; i++) {

                items.add(new KeyValuePair(results.get(i).getText().replace("\\\n", ""),
                        UiHelper.newBuilderWithInt(i + 1, ". ").append(results.get(i).getTranslation()).toString()));
            }
        }

        // Signals the adapter once the list is complete; before this call the recycler does not
        // show the added rows.
        adapter.notifyDataSetChanged();
        return view;
    }

    // Builds a query over all rows of the model class and creates its native results
    private static OsResults findAllSorted(n_2 realm, Class<? extends u> modelClass, DescriptorOrdering ordering) {
        TableQuery query;
        if (!u.class.isAssignableFrom(modelClass)) {
            query = null;
        } else {
            // Uses the table registered for the model class and its where-query, which selects all
            // rows.
            Table table = realm.j.b(modelClass).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        int mode = OsResults.i;
        // Creates native results for that query and the ordering on the shared realm's native
        // pointer.
        query.a();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        return new OsResults(sharedRealm, query.a, nativeCreateResults);
    }

    // Evaluates the query of the results if it has not been loaded yet
    private static void load(y<?> results) {
        results.a.l();
        OsResults osResults = results.d;
        // The native query is evaluated and listeners notified only when the results are not
        // already flagged as loaded.
        if (!osResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.a_4, false);
            osResults.notifyChangeListeners(0L);
        }
    }
}
