/*
 * Shows a slice of the Region rows as a scrollable list of text and numbered translation pairs.
 * newInstance stores a title and two ints in the argument bundle, and onCreate reads the ints back
 * as the first index and the end index of the slice. onCreateView opens the database, builds
 * sorted results through findAllSorted and load, retries once on an empty result, and copies the
 * chosen range into items. The adapter is built on that same items list, so the copied rows appear
 * once notifyDataSetChanged runs at the end of onCreateView.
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

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.core.view.KeyValuePair;
import app.model.Region;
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

public class HadithBookFragment extends Fragment {

    // Store instance variables
    public Context context;
    /**
     * Shared with HadithAdapter by reference: onCreateView clears and refills this list instead of
     * replacing it, so the adapter keeps reading the current rows.
     */
    public List<KeyValuePair> items = new ArrayList<KeyValuePair>();
    // Store instance variables
    public int count = 0;
    /**
     * First copied row index, taken from "awalan"; with offset 10 and count 20 the rows at indices
     * 10 through 19 are shown.
     */
    public int offset = 0;
    public HadithAdapter adapter;
    /**
     * Reassigned when the retry in onCreateView reopens the database.
     */
    public y<Region> results;

    // newInstance constructor for creating fragment with arguments
    public static HadithBookFragment newInstance(String title, int ukuran, int awalan) {
        HadithBookFragment fragmentFirst = new HadithBookFragment();
        // The keys written here must match the ones onCreate reads.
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
    public void setUserVisibleHint(final boolean visible) {
        super.setUserVisibleHint(visible);
    }

    // Store instance variables based on arguments passed
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // getArguments() returns null for a fragment created without arguments; the resulting
        // NullPointerException is caught and the value falls back to 0. A bundle that lacks the
        // key also gives 0 from getInt.
        try {
            count = getArguments().getInt("ukuran");
        } catch (NullPointerException npe) {
            count = 0;
        }
        try {
            offset = getArguments().getInt("awalan");
        } catch (NullPointerException npe) {
            offset = 0;
        }
        Log.d(ContentValues.TAG, "awalan: " + offset + ", ukuran: " + count);
    }

    // Inflate the view for the fragment based on layout XML
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_hadist, container, false);

        // onAttach normally sets context; the host activity is used if it has not.
        if (context == null) context = getActivity();

        n_2 mConfig = RealmOpener.open(context);

        // The ordering is built from the same opened database it is later applied to.
        DescriptorOrdering descriptor = UiHelper.createOrdering(mConfig);

        results = new y<Region>(mConfig, findAllSorted(mConfig, Region.class, descriptor), Region.class);
        // Evaluating here means results.size() below reflects the rows in the table.
        load(results);

        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        adapter = new HadithAdapter(items, context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        if (items == null) {
            items = new ArrayList<KeyValuePair>();
        }
        // Clearing stops a recreated view from appending onto rows left from an earlier
        // onCreateView call on the same instance.
        items.clear();
        // If the first query returns no rows, the database is reopened and queried once more.
        // If there are still no rows, the list stays empty.
        if (results.size() == 0) {

            // Query again once; stop if the table still has no rows
            do {
                // The body is entered only with an empty result, so in practice it runs once: it
                // either returns with an empty list or leaves with rows, and the while test then
                // ends the loop.
                if (results.size() == 0) {

                    // Opening the database again gives a new handle and a new query instead of
                    // re-reading the empty result.
                    n_2 mConfig1 = RealmOpener.open(context);

                    DescriptorOrdering descriptor1 = UiHelper.createOrdering(mConfig1);

                    results = new y<Region>(mConfig1, findAllSorted(mConfig1, Region.class, descriptor1), Region.class);
                    load(results);
                    Log.d("ukuran1", "" + results.size());
                    if (results.size() == 0) {
                        adapter.notifyDataSetChanged();
                        return view;
                    }

                } else {
                    adapter.notifyDataSetChanged();
                    return view;
                }
            } while (results.size() <= 0);

            // Indices run from offset up to but not including count, so count must not exceed
            // results.size(). With offset 0 and count 3, rows 0, 1 and 2 are added and
            // newBuilderWithInt receives 1, 2 and 3.
            for (int i = offset; i < count; i++) {

                // The pattern is a backslash followed by a line break, and both characters are
                // removed, so the text a, backslash, newline, b becomes "ab".
                items.add(new KeyValuePair(results.get(i).getText().replace("\\\n", ""),
                        UiHelper.newBuilderWithInt(i + 1, ". ").append(results.get(i).getTranslation()).toString()));
            }

        } else {

            // Same copy as in the retry path, used when the first query already returned rows.
            for (int i = offset; i < count; i++) {

                items.add(new KeyValuePair(results.get(i).getText().replace("\\\n", ""),
                        UiHelper.newBuilderWithInt(i + 1, ". ").append(results.get(i).getTranslation()).toString()));
            }
        }

        adapter.notifyDataSetChanged();
        return view;
    }

    // Builds a query over all rows of the model class and creates its native results
    private static OsResults findAllSorted(n_2 realm, Class<? extends u> modelClass, DescriptorOrdering ordering) {
        // The table for the model class yields a where-query over all its rows;
        // nativeCreateResults then binds that query and the ordering to the shared realm's native
        // pointer.
        TableQuery query;
        if (!u.class.isAssignableFrom(modelClass)) {
            query = null;
        } else {
            Table table = realm.j.b(modelClass).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        int mode = OsResults.i;
        query.a();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        return new OsResults(sharedRealm, query.a, nativeCreateResults);
    }

    // Evaluates the query of the results if it has not been loaded yet
    private static void load(y<?> results) {
        results.a.l();
        // Evaluation is skipped when the results report they are already loaded; otherwise the
        // query runs natively and listeners are notified with 0L passed.
        OsResults osResults = results.d;
        if (!osResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.a_4, false);
            osResults.notifyChangeListeners(0L);
        }
    }
}
