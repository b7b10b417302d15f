/*
 * Shows one row per bookmark folder, with that folder's bookmarks listed in a RecyclerView nested
 * inside the row. Each LabelTriple gives the folder id in first, its name in second and its count
 * in third. onCreateViewHolder reads the first Schedule row to choose a dark or light item layout,
 * and every BookmarkViewHolder passes the shared hadits list to QuranHelper.fillSurahNames.
 * onBindViewHolder queries the Token rows whose id_folder equals the folder id, turns each into a
 * BookmarkItem labelled from hadits, and hands the list to a new BookmarkAdapter4 along with a
 * CountDecrementListener. The fields bookmarks, items, listAdapter and recyclerView are
 * overwritten by every bind, so they hold the values of the row bound most recently.
 */
package app.quran.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import app.model.Token;
import app.model.RealmOpener;
import app.model.Schedule;
import app.core.view.BookmarkItem;
import app.core.view.LabelTriple;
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

public class BookmarkAdapter extends RecyclerView.Adapter {
    public BookmarkAdapter4 listAdapter;
    public h.a.y<Token> bookmarks;
    public Context context;
    public List<LabelTriple> bookmarkList;
    /**
     * Filled in each holder's constructor and indexed in onBindViewHolder; a holder is created
     * before it is bound, so the list has been filled by the time it is read.
     */
    public List<String> hadits = new ArrayList<>();
    public List<BookmarkItem> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public Activity act;

    public BookmarkAdapter(List<LabelTriple> bookmarkList, Context context, Activity act) {
        this.bookmarkList = bookmarkList;
        this.act = act;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return this.bookmarkList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) holder;
        LabelTriple bookmark = this.bookmarkList.get(position);
        bookmarkViewHolder.nama.setText(bookmark.second);
        // The count is shown with a suffix, so a third value of 3 reads as 3 Bookmark.
        bookmarkViewHolder.jum.setText(bookmark.third + " Bookmark");

        // Each folder row gets its own list, handed to its nested adapter below.
        items = new ArrayList<>();
        h.a.n_2 realm = RealmOpener.openRealm(context);
        // query the Token rows whose id_folder matches this folder and load them
        DescriptorOrdering ordering = UiHelper.createOrdering(realm);
        h.a.x classInfo;
        TableQuery query;
        // As in onCreateViewHolder, the query needs Token to be an h.a.u type; the null branch
        // leaves classInfo and query empty for the calls below.
        if (!h.a.u.class.isAssignableFrom(Token.class)) {
            classInfo = null;
            query = null;
        } else {
            classInfo = realm.j.b(Token.class);
            Table table = classInfo.c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        // The folder id as a string, built by appending first to an empty builder.
        String folderId = UiHelper.newBuilder("").append(bookmark.first).toString();
        realm.l();
        h.a.z0.t.c field = classInfo.a("id_folder", RealmFieldType.STRING);
        long[] keys = field.d();
        field.b();
        long[] pointers = field.g;
        long[] pointersCopy = Arrays.copyOf(pointers, pointers.length);
        // Matches id_folder against the folder id with the case-sensitive flag set, so ids that
        // differ only in case are kept apart.
        query.nativeEqual(query.b, keys, pointersCopy, folderId, true);
        query.c = false;
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        int i = OsResults.i;
        query.a();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
        h.a.y results = new h.a.y<>(realm, osResults, Token.class);
        results.a.l();
        OsResults loaded = results.d;
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }
        bookmarks = results;

        for (int n = 0; n < bookmarks.size(); ++n) {
            // Each Token's code is a one-based index into hadits. Code 2 gives x = 1, so the label
            // is QS. followed by hadits entry 1, then - Ayat and the Token's name. A code that is
            // not an integer from 1 to hadits.size() stops the bind with an exception.
            int x = Integer.parseInt(bookmarks.get(n).getCode()) - 1;
            this.items.add(new BookmarkItem(UiHelper.newBuilder("QS.").append(this.hadits.get(Integer.parseInt(bookmarks.get(n).getCode()) - 1)).append(" - Ayat ").append(bookmarks.get(n).getName()).toString(), bookmarks.get(n).getName(), UiHelper.concatInt("", x)));
        }

        View view = bookmarkViewHolder.itemView;
        String folder = bookmark.first;
        // Built from this adapter and this row's holder, then passed to the nested adapter.
        CountDecrementListener listener = new CountDecrementListener(this, bookmarkViewHolder);
        this.recyclerView = ((RecyclerView) view.findViewById(R.id.recycler_view));

        // A fresh nested adapter and layout manager are made on each bind, so a recycled row shows
        // only the newly bound folder's items.
        listAdapter = new BookmarkAdapter4(items, context, act, folder, listener);
        LinearLayoutManager l = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(l);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        h.a.n_2 realm = RealmOpener.openRealm(context);
        // query every Schedule row and load the results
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
        int i = OsResults.i;
        query.a();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
        h.a.l_2 settings = new h.a.y<>(realm, osResults, Schedule.class);
        settings.a.l();
        OsResults loaded = settings.d;
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }

        // The first Schedule row's code chooses the item layout: Gelap in any case gives
        // recycle_item_bookmarkh, anything else recycle_item_bookmark. Both layouts must contain
        // nama, jum and recycler_view.
        String cek = ((Schedule) settings.get(0)).getCode();
        if (cek.equalsIgnoreCase("Gelap")) {
            v = UiHelper.inflateView(parent, R.layout.recycle_item_bookmarkh, parent, false);
        } else {
            v = UiHelper.inflateView(parent, R.layout.recycle_item_bookmark, parent, false);
        }
        return new BookmarkViewHolder(v);
    }

    public class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public TextView nama;
        public TextView jum;

        public BookmarkViewHolder(View itemView) {
            super(itemView);

            QuranHelper quranHelper = new QuranHelper();
            // Runs once per created holder and writes into the adapter's shared hadits list, not
            // into a list of its own.
            quranHelper.fillSurahNames(hadits);

            nama = (TextView) itemView.findViewById(R.id.nama);
            jum = (TextView) itemView.findViewById(R.id.jum);
        }
    }
}
