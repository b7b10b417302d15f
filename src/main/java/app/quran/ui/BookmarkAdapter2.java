/*
 * Shows bookmark choices as one row each from a list of TextPair, displaying each pair's second
 * value. Tapping a row hands the pair to MantabBookmarkClick, which saves it as a Verse using the
 * chapter string held here and then closes the held dialog. Each new row view reads the Schedule
 * records from Realm and picks one of two row layouts from the first record's code.
 */
package app.quran.ui;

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
import app.ui.util.UiHelper;

import java.util.List;

public class BookmarkAdapter2 extends RecyclerView.Adapter {
    public Context context;
    /**
     * MantabBookmarkClick splits this on ". " and saves the first part as the Verse value, so "12.
     * Title" is saved as "12".
     */
    public String chapter;
    /**
     * Closed by MantabBookmarkClick once the bookmark is committed.
     */
    public Dialog dialog;
    /**
     * Rows in display order; getItemCount and onBindViewHolder index it directly, so it must not
     * be null.
     */
    public List<TextPair> items;

    public class BookmarkItemHolder extends RecyclerView.ViewHolder {
        public LinearLayout bookmarkLayout;
        public TextView bookmarkText;

        public BookmarkItemHolder(View view) {
            super(view);
            this.bookmarkText = (TextView) view.findViewById(R.id.nama);
            this.bookmarkLayout = (LinearLayout) view.findViewById(R.id.lay);
        }
    }

    public BookmarkAdapter2(List<TextPair> items, Context context, Dialog dialog, String text, String chapter) {
        this.items = items;
        this.context = context;
        this.dialog = dialog;
        this.chapter = chapter;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BookmarkItemHolder itemHolder = (BookmarkItemHolder) viewHolder;
        // A new listener is attached on every bind, so a recycled row saves the pair it shows now
        // and not the one it was first bound to.
        TextPair textPair = this.items.get(i);
        itemHolder.bookmarkText.setText(textPair.second);
        itemHolder.bookmarkLayout.setOnClickListener(new MantabBookmarkClick(this, textPair));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Queries every Schedule row, ordered by UiHelper.createOrdering. The native query and
        // results are built directly from the Schedule table's native handles.
        Realm openRealm = RealmOpener.openRealm(this.context);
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
        // The query is validated before its native pointer is used to create the results.
        query.validateQuery();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.nativePtr, ordering.nativePtr);
        OsResults results = new OsResults(sharedRealm, query.table, nativeCreateResults);
        OrderedRealmCollectionImpl schedules = new RealmResults<>(openRealm, results, Schedule.class);
        schedules.realm.checkIfValid();
        OsResults osResults = schedules.osResults;
        // If the results are not loaded yet, the native query is evaluated once and listeners are
        // notified, so get(0) below reads real rows.
        if (!osResults.loaded) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.nativePtr, false);
            osResults.notifyChangeListeners(0L);
        }
        // Needs at least one Schedule row. If the first row's code equals "Gelap" (case ignored),
        // recycle_bookmarkh is used; any other value gives recycle_bookmark. The setting is read
        // only when a holder is created, so holders that already exist keep their layout.
        return new BookmarkItemHolder(((Schedule) schedules.get(0)).getCode().equalsIgnoreCase("Gelap") ? UiHelper.inflateView(viewGroup, R.layout.recycle_bookmarkh, viewGroup, false) : UiHelper.inflateView(viewGroup, R.layout.recycle_bookmark, viewGroup, false));
    }
}
