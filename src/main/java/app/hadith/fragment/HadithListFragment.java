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
import app.model.Province;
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

/**
 * Shows a slice of the sorted Province rows as numbered text/translation pairs. The slice is rows
 * offset (inclusive) up to count (exclusive).
 */
public class HadithListFragment extends Fragment {

    // Store instance variables
    public Context context;
    /**
     * The adapter is built on this same list, so rows added here appear after adapter.notifyDataSetChanged()
     * runs.
     */
    public List<KeyValuePair> items = new ArrayList<KeyValuePair>();
    public int count = 0;
    public int offset = 0;
    public HadithAdapter adapter;
    public y<Province> results;

    // newInstance constructor for creating fragment with arguments
    public static HadithListFragment newInstance(String title, int ukuran, int awalan) {
        HadithListFragment fragmentFirst = new HadithListFragment();
        Bundle args = new Bundle();
        args.putString("someTitle", title);
        args.putInt("ukuran", ukuran);
        args.putInt("awalan", awalan);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onAttach(Context context) {
        // Kept so that onCreateView can build the adapter and open the database with it.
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

        // If the argument bundle is missing, the NullPointerException is caught and count falls
        // back to 0, which means no rows are shown.
        try {
            count = getArguments().getInt("ukuran");
        } catch (NullPointerException npe) {
            count = 0;
        }
        // Offset uses the same fallback to 0 as count, so a missing bundle starts at the first
        // row.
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
        adapter = new HadithAdapter(items, context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // A caller can pass "index1" as a decimal string to pick the starting scroll position.
        Bundle extras = getActivity().getIntent().getExtras();

        // The hadith's place on its page of 250, reduced by one to give a zero-based index. For
        // example, 517 is 17th on page 3, so the list scrolls to position 16; 500 is 250th on
        // page 2, position 249.
        if (extras.getString("index1") != null) {
            int index1 = Integer.parseInt(extras.getString("index1"));
            int rem = (index1 - 1) % 250 + 1;
            int exact = rem / 1;
            recyclerView.scrollToPosition(exact - 1);
        }

        // Falls back to the host activity when onAttach has not stored a context.
        if (context == null) context = getActivity();

        n_2 mConfig = RealmOpener.open(context);

        DescriptorOrdering descriptor = UiHelper.createOrdering(mConfig);

        results = new y<Province>(mConfig, findAllSorted(mConfig, Province.class, descriptor), Province.class);
        load(results);
        if (items == null) {
            items = new ArrayList<KeyValuePair>();
        }
        items.clear();
        // An empty first result does not end the screen. The table is reopened and queried once
        // more; if it is still empty the list is left empty.
        if (results.size() == 0) {

            // Query again once to see whether the table has rows
            do {
                if (results.size() == 0) {

                    n_2 mConfig1 = RealmOpener.open(context);

                    DescriptorOrdering descriptor1 = UiHelper.createOrdering(mConfig1);

                    results = new y<Province>(mConfig1, findAllSorted(mConfig1, Province.class, descriptor1), Province.class);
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

            // Each row is numbered i + 1. For example, offset 10 and count 20 give rows numbered
            // 11 to 20. Backslash-newline pairs are removed from the text.
            for (int i = offset; i < count; i++) {

                items.add(new KeyValuePair(results.get(i).getText().replace("\\\n", ""),
                        UiHelper.newBuilderWithInt(i + 1, ". ").append(results.get(i).getTranslation()).toString()));
            }

        } else {

            for (int i = offset; i < count; i++) {

                items.add(new KeyValuePair(results.get(i).getText().replace("\\\n", ""),
                        UiHelper.newBuilderWithInt(i + 1, ". ").append(results.get(i).getTranslation()).toString()));
            }
        }
        // Tells the adapter that the list contents have changed so the new items are drawn.
        adapter.notifyDataSetChanged();
        return view;
    }

    // Builds a query over all rows of the model class and creates its native results
    private static OsResults findAllSorted(n_2 realm, Class<? extends u> modelClass, DescriptorOrdering ordering) {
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
        OsResults osResults = results.d;
        if (!osResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.a_4, false);
            osResults.notifyChangeListeners(0L);
        }
    }
}
