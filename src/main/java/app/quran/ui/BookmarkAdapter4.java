/*
 * Shows bookmarks in a RecyclerView, one row per BookmarkItem, with the item's sura text as the
 * title. Binding gives each row two listeners, one on the row and one on the close icon, and each
 * is built from the adapter and the item. When a row view is created, the adapter reads the stored
 * Schedule rows from the realm to pick the row layout.
 */
package app.quran.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import app.core.view.BookmarkItem;
import app.model.RealmOpener;
import app.model.Schedule;
import app.model.contract.Completable;
import app.ui.util.UiHelper;

import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.List;

public class BookmarkAdapter4 extends RecyclerView.Adapter<BookmarkAdapter4.BookmarkViewHolder> {
    public Context context;
    public Completable selectionListener;
    public String folderName;
    public Activity activity;
    /**
     * Read by position on each bind, and its size is the row count.
     */
    public List<BookmarkItem> items;

    public BookmarkAdapter4(List<BookmarkItem> items, Context context, Activity activity, String folderName, Completable selectionListener) {
        this.items = items;
        this.activity = activity;
        this.context = context;
        this.selectionListener = selectionListener;
        this.folderName = folderName;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        final BookmarkItem item = items.get(position);

        holder.title.setText(item.sura);
        // New listeners are made on each bind and capture the item now shown, so a tap on a
        // recycled row acts on that item and not on one it showed before.
        holder.rowLayout.setOnClickListener(new BookmarkClickListener(this, item));
        holder.closeButton.setOnClickListener(new DeleteBookmarkListener(this, item));
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Load the stored settings; the first entry decides between the dark and the light layout
        h.a.n_2 realm = RealmOpener.openRealm(context);
        DescriptorOrdering ordering = UiHelper.createOrdering(realm);
        TableQuery query;
        // When Schedule is assignable to h.a.u, the query covers the whole Schedule table, because
        // no conditions are added to it.
        if (!h.a.u.class.isAssignableFrom(Schedule.class)) {
            query = null;
        } else {
            Table table = realm.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        int osResultsValue = OsResults.i;
        query.a();
        // The ordering from UiHelper is applied here, so it decides which Schedule row comes
        // first.
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
        h.a.l_2 results = new h.a.y<>(realm, osResults, Schedule.class);
        results.a.l();
        OsResults loadedResults = results.d;
        // If the results' e flag is false, the query is evaluated natively and the listeners are
        // notified before any row is read.
        if (!loadedResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
            loadedResults.notifyChangeListeners(0L);
        }
        View view;

        // Needs at least one Schedule row. A code of Gelap, with case ignored, selects
        // recycle_item_bookmark_qsh, and any other code selects recycle_item_bookmark_qs.
        if (((Schedule) results.get(0)).getCode().equalsIgnoreCase("Gelap")) {
            view = UiHelper.inflateView(viewGroup, R.layout.recycle_item_bookmark_qsh, viewGroup, false);
        } else { 
            view = UiHelper.inflateView(viewGroup, R.layout.recycle_item_bookmark_qs, viewGroup, false);
        }

        BookmarkViewHolder viewHolder = new BookmarkViewHolder(view);
        return viewHolder;
    }

    public class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout rowLayout;
        public ImageView closeButton;

        public BookmarkViewHolder(View view) {
            super(view);
            // Both layouts must provide nama, lay and img_close, because the bind step uses all
            // three.
            title = view.findViewById(R.id.nama);
            rowLayout = view.findViewById(R.id.lay);
            closeButton = view.findViewById(R.id.img_close);
        }
    }
}
