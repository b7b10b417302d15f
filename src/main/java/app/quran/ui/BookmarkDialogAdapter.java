/*
 * Shows bookmark choices for one verse as one row each, displaying each TextPair's second value.
 * Tapping a row gives the pair to BookmarkItemClick, which stores a Token from the pair's first
 * value plus the verse and chapter held here. It then closes the held dialog and reports through
 * the Tagged listener. Each new row view reads the Schedule records from Realm and picks one of
 * two row layouts from the first record's code.
 */
package app.quran.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import io.realm.OrderedRealmCollectionImpl;
import app.model2.Realm;
import app.model2.RealmModel;
import io.realm.RealmResults;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import app.core.view.TextPair;
import app.model.RealmOpener;
import app.model.Schedule;
import app.model.contract.Tagged;
import app.ui.util.UiHelper;

import java.util.List;

public class BookmarkDialogAdapter extends RecyclerView.Adapter {
    public Context context;
    public String chapter;
    /**
     * Closed by BookmarkItemClick after the Token is committed.
     */
    public Dialog dialog;
    /**
     * Told through onBookmarkSaved after each save, so it must not be null when a row is tapped.
     */
    public Tagged listener;
    /**
     * Rows in display order; indexed directly by getItemCount and onBindViewHolder.
     */
    public List<TextPair> items;
    /**
     * Saved as the Token's code; appending "" stores the text "null" when this is null.
     */
    public String verse;

    public class BookmarkDialogHolder extends RecyclerView.ViewHolder {
        public LinearLayout bookmarkLayout;
        public TextView bookmarkText;

        public BookmarkDialogHolder(View view) {
            super(view);
            this.bookmarkText = (TextView) view.findViewById(R.id.nama);
            this.bookmarkLayout = (LinearLayout) view.findViewById(R.id.lay);
        }
    }

    public BookmarkDialogAdapter(List<TextPair> items, Context context, Activity activity, Dialog dialog, String verse, String chapter, Tagged listener) {
        this.items = items;
        this.context = context;
        this.dialog = dialog;
        this.chapter = chapter;
        this.verse = verse;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BookmarkDialogHolder bookmarkDialogHolder = (BookmarkDialogHolder) viewHolder;
        // The listener is rebuilt on each bind, so a recycled row saves the pair it currently
        // shows.
        TextPair textPair = this.items.get(i);
        bookmarkDialogHolder.bookmarkText.setText(textPair.second);
        bookmarkDialogHolder.bookmarkLayout.setOnClickListener(new BookmarkItemClick(this, textPair));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Queries every Schedule row, ordered by UiHelper.createOrdering. The native query and
        // results are built directly from the Schedule table's native handles.
        Realm openRealm = RealmOpener.openRealm(context);
        DescriptorOrdering ordering = UiHelper.createOrdering(openRealm);
        TableQuery query;
        if (!RealmModel.class.isAssignableFrom(Schedule.class)) {
            query = null;
        } else {
            Table table = openRealm.schema.getSchemaForClass(Schedule.class).table;
            long nativeWhere = table.nativeWhere(table.nativeTableRefPtr);
            query = new TableQuery(table.context, table, nativeWhere);
        }
        openRealm.checkIfValid();
        OsSharedRealm sharedRealm = openRealm.sharedRealm;
        int osResultsValue = OsResults.i;
        // The query must be validated before its native pointer is passed to nativeCreateResults.
        query.validateQuery();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.nativePtr, ordering.nativePtr);
        OsResults results = new OsResults(sharedRealm, query.table, nativeCreateResults);
        OrderedRealmCollectionImpl schedules = new RealmResults<>(openRealm, results, Schedule.class);
        schedules.realm.checkIfValid();
        OsResults osResults = schedules.osResults;
        // Results that are not loaded yet are evaluated once, and listeners are notified before
        // the first row is read.
        if (!osResults.loaded) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.nativePtr, false);
            osResults.notifyChangeListeners(0L);
        }

        // Needs at least one Schedule row. A first-row code equal to "Gelap" (case ignored)
        // selects recycle_bookmarkh; anything else selects recycle_bookmark. Only holders created
        // after a change of the setting get the other layout.
        return new BookmarkDialogHolder(((Schedule) schedules.get(0)).getCode().equalsIgnoreCase("Gelap") ?
                UiHelper.inflateView(parent, R.layout.recycle_bookmarkh, parent, false) :
                UiHelper.inflateView(parent, R.layout.recycle_bookmark, parent, false));
    }
}
