/*
 * Shows a numbered slice of the Word rows from the app's Realm in a RecyclerView. newInstance
 * saves a title and two bounds as fragment arguments, and onCreate copies the bounds into fields.
 * onCreateView attaches a HadithAdapter and queries all Word rows in the order given by
 * UiHelper.createOrdering. It then rebuilds the item list from positions startIndex up to size.
 * The context captured in onAttach must be present by then, since onCreateView relies on it.
 */
package app.hadith.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.UiHelper;
import app.quran.ui.HadithAdapter;
import app.config.AppConfig;
import app.core.view.KeyValuePair;
import app.model.RealmOpener;
import app.model.Word;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import app.model2.Realm;
import app.model2.RealmModel;
import io.realm.RealmResults;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.List;

public class HadithListFragmentE extends Fragment {

    // Store instance variables
    public RealmResults<Word> results;
    public Context context;
    /**
     * Given to the adapter. As a field it outlives a destroyed view, so onCreateView clears it
     * before adding rows.
     */
    public List<KeyValuePair> items = new ArrayList<KeyValuePair>();
    public HadithAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * An exclusive end index, not a length: startIndex 2 and size 4 yield rows 2 and 3. Both are 0
     * when the arguments lack them, which shows nothing.
     */
    public int size = 0;
    public int startIndex = 0;

    /**
     * onCreate reads back exactly these keys, so renaming one here requires the same change there.
     */
    public static HadithListFragmentE newInstance(String title, int size, int startIndex) {

        // Instantiate a new fragment
        HadithListFragmentE fragment = new HadithListFragmentE();

        // Save the parameters
        Bundle bundle = new Bundle();
        bundle.putString("someTitle", title);
        bundle.putInt("ukuran", size);
        bundle.putInt("awalan", startIndex);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Kept for onCreateView, which uses it for the adapter and layout manager and to open the
        // Realm.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // getArguments() is dereferenced directly, so the fragment must be created via
        // newInstance.
        String title = getArguments().getString("someTitle");
        size = getArguments().getInt("ukuran", 0);
        startIndex = getArguments().getInt("awalan", 0);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout
        View view = inflater.inflate(R.layout.fragment_hadist, container, false);

        recyclerView = view.findViewById(R.id.recycler_view);

        adapter = new HadithAdapter(items, context);
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);

        final Realm realm = RealmOpener.openRealm(context);

        // Passed to nativeCreateResults below, this ordering decides which Word row sits at each
        // index, and so what the slice contains.
        DescriptorOrdering descriptorOrdering = UiHelper.createOrdering(realm);

        // Query over all rows of the model's table
        TableQuery query = null;
        // Only this branch sets query, yet everything below uses it, so Word must implement
        // RealmModel.
        if (RealmModel.class.isAssignableFrom(Word.class)) {
            Table table = realm.j.b(Word.class).c_3;
            long ptr = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, ptr);
        }

        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        int ignored = OsResults.i;
        query.a();

        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, descriptorOrdering.a);

        OsResults queryResults = new OsResults(sharedRealm, query.a, nativeCreateResults);

        final RealmResults<Word> wordResultList = new RealmResults<>(realm, queryResults, Word.class);
        wordResultList.a.l();
        final OsResults loadedResults = wordResultList.d;

        // Evaluate the query unless the results are already loaded
        if (!loadedResults.e) {
            // Makes the rows available before the loop reads them by position, then notifies
            // change listeners with 0L.
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
            loadedResults.notifyChangeListeners(0L);
        }

        results = wordResultList;
        // Clears entries from an earlier view creation so they are not listed twice.
        items.clear();

        // Every i must be a valid result position for get(i). When startIndex is not below size,
        // the list is left empty.
        for (int i = startIndex; i < size; i++) {
            // Strips backslash-newline pairs from the code. The label is built from i + 1, so row
            // 2 is shown as 3.
            items.add(new KeyValuePair(results.get(i).getCode().replace("\\\n",""), UiHelper.newBuilderWithInt(i + 1, ". ").append(results.get(i).getName()).toString()));
        }
        // The list was filled after setAdapter, so the RecyclerView is told to rebind all rows.
        adapter.notifyDataSetChanged();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        final Boolean isFirstRun = AppConfig.isFirstRun;
    }

    @Override
    public void onStop() {
        super.onStop();
        final Boolean isFirstRun = AppConfig.isFirstRun;
    }

    @Override
    public void setUserVisibleHint(final boolean menuVisible) {
        super.setUserVisibleHint(menuVisible);
    }
}
