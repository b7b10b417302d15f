/*
 * Lists bookmark folders, each row showing the folder's name and bookmark count and holding its
 * own nested RecyclerView of that folder's Verse records. onCreateViewHolder picks between two row
 * layouts from the code of the first stored Schedule. onBindViewHolder queries the Verse rows
 * whose id_folder equals the folder's first value, turns them into BookmarkItem objects and hands
 * them to a new BookmarkAdapter5 together with an ItemCountDecrement callback. The fields
 * folderItems, folderResults, adapter and recyclerView are rewritten on every bind, so they
 * reflect only the row bound most recently.
 */
package app.quran.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import io.realm.RealmFieldType;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.view.BookmarkItem;
import app.core.view.LabelTriple;
import app.model.RealmOpener;
import app.model.Schedule;
import app.model.Verse;
import app.ui.util.UiHelper;
import app.util.QuranHelper;

public class BookmarkAdapter3 extends RecyclerView.Adapter {
    /**
     * Folder rows: first is the folder id used in the Verse filter, second is the name shown, and
     * third is the count shown.
     */
    public List<LabelTriple> folders = null;
    /**
     * Filled through QuranHelper.fillSurahNames each time a BookmarkViewHolder is constructed.
     */
    public List<String> labels = new ArrayList<>();
    public List<BookmarkItem> folderItems = new ArrayList<>();
    public Activity activity;
    public BookmarkAdapter5 adapter;
    public Context context;
    public RecyclerView recyclerView;

    public h.a.y<Verse> folderResults;


    public BookmarkAdapter3(List<LabelTriple> folders, Context context, Activity activity) {
        this.folders = folders;
        this.activity = activity;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view;
        // Every holder creation opens the realm and runs a full Schedule query, using the ordering
        // from UiHelper.createOrdering, to decide its layout.
        h.a.n_2 realm = RealmOpener.openRealm(context);
        DescriptorOrdering ordering = UiHelper.createOrdering(realm);
        TableQuery query;
        if (!h.a.u.class.isAssignableFrom(Schedule.class)) {
            query = null;
        } else {
            Table table = realm.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        query.a();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults results = new OsResults(sharedRealm, query.a, nativeCreateResults);
        h.a.l_2 settings = new h.a.y<>(realm, results, Schedule.class);
        settings.a.l();
        OsResults osResults = settings.d;
        // Unless osResults.e is set, the query is evaluated and change listeners are notified
        // here, before get(0) below reads the first row.
        if (!osResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.a_4, false);
            osResults.notifyChangeListeners(0L);
        }
        // Assumes at least one Schedule row is present. A code equal to "Gelap", ignoring case,
        // selects recycle_item_bookmarkh; any other code selects recycle_item_bookmark.
        if(((Schedule) settings.get(0)).getCode().equalsIgnoreCase("Gelap")) {
            view = UiHelper.inflateView(parent,R.layout.recycle_item_bookmarkh,parent,false);
        }else{
            view = UiHelper.inflateView(parent,R.layout.recycle_item_bookmark,parent,false);
        }
        return new BookmarkViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BookmarkViewHolder realHolder = (BookmarkViewHolder) holder;
        // set name and count
        LabelTriple fold = folders.get(position);
        // The count label appends " Bookmark" to the third value, e.g. a third of 4 gives "4
        // Bookmark".
        realHolder.nameView.setText(fold.second);
        realHolder.countView.setText(fold.third+" Bookmark");

        // prepare items for sub adapter: each folder row gets its own list
        folderItems = new ArrayList<>();
        h.a.n_2 realm = RealmOpener.openRealm(context);
        DescriptorOrdering ordering = UiHelper.createOrdering(realm);
        h.a.x verseSchema;
        TableQuery query;
        if (!h.a.u.class.isAssignableFrom(Verse.class)) {
            verseSchema = null;
            query = null;
        } else {
            verseSchema = realm.j.b(Verse.class);
            Table table = verseSchema.c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        // Builds, from fold.first, the String that is compared against the id_folder field below.
        String folderId = UiHelper.newBuilder("").append(fold.first).toString();
        realm.l();
        // filter the verses by folder id
        h.a.z0.t.c descriptor = verseSchema.a("id_folder", RealmFieldType.STRING);
        long[] columnKeys = descriptor.d();
        descriptor.b();
        long[] tablePointers = descriptor.g;
        long[] tablePointersCopy = Arrays.copyOf(tablePointers, tablePointers.length);
        query.nativeEqual(query.b, columnKeys, tablePointersCopy, folderId, true);
        query.c = false;
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        query.a();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults results = new OsResults(sharedRealm, query.a, nativeCreateResults);
        h.a.y<Verse> result = new h.a.y<>(realm, results, Verse.class);
        result.a.l();
        OsResults osResults = result.d;
        if (!osResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.a_4, false);
            osResults.notifyChangeListeners(0L);
        }
        folderResults = result;
        // Each Verse's name must parse as a decimal integer, and compositeName is that number
        // minus one, e.g. a name of "5" gives "4". The name, value and compositeName are passed to
        // BookmarkItem in that order.
        for (int i = 0; i < folderResults.size(); i++) {
            String compositeName = UiHelper.concatInt("", Integer.parseInt(folderResults.get(i).getName())-1);
            BookmarkItem item = new BookmarkItem(folderResults.get(i).getName(),
                    folderResults.get(i).getValue(), compositeName);
            folderItems.add(item);
        }

        // fill subadapter, using adapter approach
        ItemCountDecrement callback = new ItemCountDecrement(this, realHolder);
        // The nested list is looked up inside this row's own view, so each folder row gets its own
        // BookmarkAdapter5, LinearLayoutManager and item animator, all rebuilt on every bind.
        recyclerView = realHolder.itemView.findViewById(R.id.recycler_view);
        // The sub-adapter receives the folder id fold.first along with the items, plus the
        // callback bound to this adapter and this row's holder.
        adapter = new BookmarkAdapter5(folderItems,fold.first, context, activity, callback);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(llm);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView countView;

        public BookmarkViewHolder(@NonNull View itemView) {
            super(itemView);
            // Runs once per created holder, before the name and count views are looked up, and
            // writes into the adapter's shared labels list.
            new QuranHelper().fillSurahNames(labels);

            nameView = (TextView) itemView.findViewById(R.id.nama);
            countView = (TextView) itemView.findViewById(R.id.jum);
        }
    }

    @Override
    public int getItemCount() {
        // One row per folder; folders is set only in the constructor and must not be null.
        return folders.size();
    }

}
