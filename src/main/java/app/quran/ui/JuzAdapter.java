/*
 * Lists juz entries from SplitTriple items, one row each, showing first as the number, second as
 * the title and third as the description. Tapping a row starts JuzActivity through JuzClick with
 * the row's position. Each new row view reads the Schedule records from Realm and picks one of two
 * row layouts from the first record's code.
 */
package app.quran.ui;

import android.app.Activity;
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

import app.core.view.SplitTriple;
import app.model.RealmOpener;
import app.model.Schedule;
import app.ui.util.UiHelper;

import java.util.List;

public class JuzAdapter extends RecyclerView.Adapter {
    /**
     * JuzClick starts the next activity from this Activity, while it builds the Intent with
     * context.
     */
    public Activity activity;
    public Context context;
    /**
     * Rows in display order; getItemCount and onBindViewHolder index it directly.
     */
    public List<SplitTriple> items;

    public class JuzHolder extends RecyclerView.ViewHolder {
        public LinearLayout background;
        public TextView descText;
        public TextView numberText;
        public TextView titleText;

        public JuzHolder(View view) {
            super(view);
            this.numberText = (TextView) view.findViewById(R.id.num);
            this.titleText = (TextView) view.findViewById(R.id.title);
            this.descText = (TextView) view.findViewById(R.id.desc);
            this.background = (LinearLayout) view.findViewById(R.id.lay);
        }
    }

    public JuzAdapter(List<SplitTriple> list, Context context, Activity activity) {
        this.items = list;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        JuzHolder juzHolder = (JuzHolder) viewHolder;
        SplitTriple splitTriple = this.items.get(i);
        // The first value fills numberText, third fills descText and second fills titleText.
        juzHolder.numberText.setText(splitTriple.first);
        juzHolder.descText.setText(splitTriple.third);
        juzHolder.titleText.setText(splitTriple.second);
        // The position is fixed when the row is bound; a new JuzClick on each bind keeps recycled
        // rows sending their current position.
        juzHolder.background.setOnClickListener(new JuzClick(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Queries every Schedule row ordered by UiHelper.createOrdering, building the native query
        // and results directly from the Schedule table.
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
        OrderedRealmCollectionImpl schedule = new RealmResults<>(openRealm, results, Schedule.class);
        schedule.realm.checkIfValid();
        OsResults osResults = schedule.osResults;
        // If the results are not loaded, the native query is evaluated once and listeners are
        // notified before the first row is read.
        if (!osResults.loaded) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.nativePtr, false);
            osResults.notifyChangeListeners(0L);
        }

        // Needs at least one Schedule row. A first-row code equal to "Gelap" (case ignored)
        // selects recycle_item_juzh, any other value recycle_item_juz. Existing holders keep the
        // layout they were created with.
        return new JuzHolder(((Schedule) schedule.get(0)).getCode().equalsIgnoreCase("Gelap")
                ? UiHelper.inflateView(viewGroup, R.layout.recycle_item_juzh, viewGroup, false)
                : UiHelper.inflateView(viewGroup, R.layout.recycle_item_juz, viewGroup, false));
    }
}
