/*
 * Lists a slice of the Surah rows as text and numbered translation pairs, using the same range
 * arguments and query steps as the other hadith list fragments. onCreate turns the "awalan" and
 * "ukuran" arguments into a start index and an exclusive end index. onCreateView first binds a
 * HadithAdapter to the shared items list, then opens the database, queries and evaluates the
 * sorted rows, retries once if none come back, and copies the range. Because the adapter holds the
 * same list object, filling items and then calling notifyDataSetChanged is what makes the rows
 * visible.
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

import app.config.AppConfig;
import app.core.view.KeyValuePair;
import app.model.RealmOpener;
import app.model.Surah;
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

public class HadithChapterFragment extends Fragment {

    public Context context;
    /**
     * Passed to HadithAdapter by reference, so it is cleared and refilled, never swapped for
     * another list while the adapter uses it.
     */
    public List<KeyValuePair> items = new ArrayList<KeyValuePair>();
    /**
     * Exclusive end of the copied range; with offset 5 and count 8, indices 5, 6 and 7 are copied.
     */
    public int count = 0;
    public int offset = 0;
    public HadithAdapter adapter;
    /**
     * May be replaced by the retry in onCreateView with results from a freshly opened database.
     */
    public y<Surah> results;

    public static HadithChapterFragment newInstance(String title, int ukuran, int awalan) {
        HadithChapterFragment fragmentFirst = new HadithChapterFragment();
        // onCreate reads back only the two int keys; the title travels in the same bundle.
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

    // Store instance variables based on arguments passed
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // A fragment without arguments makes getArguments() null; the caught NullPointerException
        // leaves the value at 0, as does a missing key.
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


        View view = inflater.inflate(R.layout.fragment_hadist, container, false);

        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The adapter is bound before the query runs; the rows only show after the
        // notifyDataSetChanged calls further down.
        adapter = new HadithAdapter(items, context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Falls back to the activity when onAttach has not stored a context.
        if (context == null) context = getActivity();

        n_2 mConfig = RealmOpener.open(context);

        DescriptorOrdering descriptor = UiHelper.createOrdering(mConfig);

        // findAllSorted builds the native results and load evaluates them, so the size checks
        // below see real row counts.
        results = new y<Surah>(mConfig, findAllSorted(mConfig, Surah.class, descriptor), Surah.class);
        load(results);
        if (items == null) {
            items = new ArrayList<KeyValuePair>();
        }
        // Rows from an earlier onCreateView on this instance are dropped before the copy.
        items.clear();
        // An empty first result leads to one more reopen-and-query pass; if the table is still
        // empty the list stays empty.
        if (results.size() == 0) {

            // Query again once; stop if the table still has no rows
            do {
                // Reached only with an empty result, so this branch runs on the single pass; the
                // else branch would end the screen with whatever is already in items.
                if (results.size() == 0) {

                    // A second open of the database with a new ordering and query, rather than a
                    // re-read of the empty result.
                    n_2 mConfig1 = RealmOpener.open(context);

                    DescriptorOrdering descriptor1 = UiHelper.createOrdering(mConfig1);

                    results = new y<Surah>(mConfig1, findAllSorted(mConfig1, Surah.class, descriptor1), Surah.class);
                    load(results);
                    Log.d("ukuran1", "" + results.size());
                    // Still no rows after the second query: the list is left empty and the view is
                    // returned without copying.
                    if (results.size() == 0) {
                        adapter.notifyDataSetChanged();
                        return view;
                    }

                } else {
                    adapter.notifyDataSetChanged();
                    return view;
                }
            } while (results.size() <= 0);

            // Requires offset ≤ count ≤ results.size(); for offset 0 and count 2 the items get
            // labels built from 1 and 2 followed by ". ".
            for (int i = offset; i < count; i++) {

                // Each backslash that sits right before a newline is removed together with that
                // newline; other backslashes stay.
                items.add(new KeyValuePair(results.get(i).getText().replace("\\\n", ""),
                        UiHelper.newBuilderWithInt(i + 1, ". ").append(results.get(i).getTranslation()).toString()));
            }

        } else {

            for (int i = offset; i < count; i++) {

                items.add(new KeyValuePair(results.get(i).getText().replace("\\\n", ""),
                        UiHelper.newBuilderWithInt(i + 1, ". ").append(results.get(i).getTranslation()).toString()));
            }
        }
        // Tells the adapter that the list has been refilled.
        adapter.notifyDataSetChanged();
        return view;
    }

    // Builds a query over all rows of the model class and creates its native results
    private static OsResults findAllSorted(n_2 realm, Class<? extends u> modelClass, DescriptorOrdering ordering) {
        TableQuery query;
        if (!u.class.isAssignableFrom(modelClass)) {
            query = null;
        } else {
            // The table registered for the model class provides the native where-query that
            // selects every row.
            Table table = realm.j.b(modelClass).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        int mode = OsResults.i;
        query.a();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        // The native results pair the shared realm, the query's table and the ordering's native
        // descriptor.
        return new OsResults(sharedRealm, query.a, nativeCreateResults);
    }

    // Evaluates the query of the results if it has not been loaded yet
    private static void load(y<?> results) {
        // Native evaluation and listener notification happen only when the results are not already
        // marked as loaded.
        results.a.l();
        OsResults osResults = results.d;
        if (!osResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.a_4, false);
            osResults.notifyChangeListeners(0L);
        }
    }
}
