/*
 * Shows hadith entries as rows of Arabic text (each pair's key) and Latin text (its value), styled
 * from the first Schedule record in Realm. onCreateViewHolder reads that record to pick a row
 * layout. Each HadisthHolder reads it again to set the font and text sizes, and stores the results
 * in setwarna. onBindViewHolder relies on setwarna for alternating row colours, so a holder must
 * exist before any bind, which RecyclerView's create-then-bind order gives. Tapping a row passes
 * the adapter and holder to VerseMenuListener.
 */
package app.quran.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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

import app.core.view.KeyValuePair;
import app.core.view.TextPair;
import app.model.Article;
import app.model.Hadith;
import app.model.RealmOpener;
import app.model.Schedule;
import app.ui.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class HadithAdapter extends RecyclerView.Adapter {
    public RealmResults<Article> articles;
    public BookmarkAdapter2 bookmarkadapter;
    public Typeface typeface;
    public Context context;
    public List<TextPair> bookmarks = new ArrayList();
    public List<KeyValuePair> items;
    public RecyclerView recView;
    public RealmResults<Schedule> settings;
    public RealmResults<Hadith> pageSettings;
    /**
     * Replaced by every HadisthHolder constructor with a fresh Schedule query; it stays null until
     * the first holder is built, and onBindViewHolder reads its first row.
     */
    public RealmResults<Schedule> setwarna;

    public class HadisthHolder extends RecyclerView.ViewHolder {
        public TextView latin;
        public LinearLayout warna;
        public TextView arab;

        /**
         * Sets up one row's views and applies the text sizes stored in the first Schedule row,
         * querying Realm again for each holder.
         */
        public HadisthHolder(View view) {
            super(view);
            this.latin = (TextView) view.findViewById(R.id.latin);
            this.arab = (TextView) view.findViewById(R.id.arab);
            // The typeface is loaded from the fontcoba.ttf asset again for each holder and written
            // to the shared adapter field, so the last load wins.
            HadithAdapter.this.typeface = Typeface.createFromAsset(HadithAdapter.this.context.getAssets(), "fontcoba.ttf");
            this.arab.setTypeface(HadithAdapter.this.typeface);
            this.warna = (LinearLayout) view.findViewById(R.id.background);
            Realm openRealm = RealmOpener.openRealm(HadithAdapter.this.context);
            openRealm.checkIfValid();
            // This query uses a fresh DescriptorOrdering, not UiHelper.createOrdering as in
            // onCreateViewHolder.
            DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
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
            // The query is validated before its native pointer is handed to nativeCreateResults.
            query.validateQuery();
            long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.nativePtr, descriptorOrdering.nativePtr);
            OsResults results = new OsResults(sharedRealm, query.table, nativeCreateResults);
            RealmResults schedules = new RealmResults<>(openRealm, results, Schedule.class);
            schedules.realm.checkIfValid();
            OsResults osResults = schedules.osResults;
            // Unloaded results are evaluated once and listeners notified, so get(0) below sees the
            // stored rows.
            if (!osResults.loaded) {
                OsResults.nativeEvaluateQueryIfNeeded(osResults.nativePtr, false);
                osResults.notifyChangeListeners(0L);
            }
            HadithAdapter.this.setwarna = schedules;
            // The first Schedule's latin setting sizes the Arabic view, in scaled pixels as
            // setTextSize(float) uses. Each 2-step in the setting adds 2 to a base of 31: "12 px"
            // gives 31, "20 px" gives 39, "26 px" gives 45. A value outside these eight keeps the
            // layout's own size.
            if (HadithAdapter.this.setwarna.get(0).getLatin().equalsIgnoreCase("12 px")) {
                this.arab.setTextSize(31.0f);
            } else if (HadithAdapter.this.setwarna.get(0).getLatin().equalsIgnoreCase("14 px")) {
                this.arab.setTextSize(33.0f);
            } else if (HadithAdapter.this.setwarna.get(0).getLatin().equalsIgnoreCase("16 px")) {
                this.arab.setTextSize(35.0f);
            } else if (HadithAdapter.this.setwarna.get(0).getLatin().equalsIgnoreCase("18 px")) {
                this.arab.setTextSize(37.0f);
            } else if (HadithAdapter.this.setwarna.get(0).getLatin().equalsIgnoreCase("20 px")) {
                this.arab.setTextSize(39.0f);
            } else if (HadithAdapter.this.setwarna.get(0).getLatin().equalsIgnoreCase("22 px")) {
                this.arab.setTextSize(41.0f);
            } else if (HadithAdapter.this.setwarna.get(0).getLatin().equalsIgnoreCase("24 px")) {
                this.arab.setTextSize(43.0f);
            } else if (HadithAdapter.this.setwarna.get(0).getLatin().equalsIgnoreCase("26 px")) {
                this.arab.setTextSize(45.0f);
            }
            // The arabic setting sizes the Latin view one to one, so "12 px" through "26 px" give
            // 12 through 26. Unmatched values keep the layout size.
            if (HadithAdapter.this.setwarna.get(0).getArabic().equalsIgnoreCase("12 px")) {
                this.latin.setTextSize(12.0f);
            } else if (HadithAdapter.this.setwarna.get(0).getArabic().equalsIgnoreCase("14 px")) {
                this.latin.setTextSize(14.0f);
            } else if (HadithAdapter.this.setwarna.get(0).getArabic().equalsIgnoreCase("16 px")) {
                this.latin.setTextSize(16.0f);
            } else if (HadithAdapter.this.setwarna.get(0).getArabic().equalsIgnoreCase("18 px")) {
                this.latin.setTextSize(18.0f);
            } else if (HadithAdapter.this.setwarna.get(0).getArabic().equalsIgnoreCase("20 px")) {
                this.latin.setTextSize(20.0f);
            } else if (HadithAdapter.this.setwarna.get(0).getArabic().equalsIgnoreCase("22 px")) {
                this.latin.setTextSize(22.0f);
            } else if (HadithAdapter.this.setwarna.get(0).getArabic().equalsIgnoreCase("24 px")) {
                this.latin.setTextSize(24.0f);
            } else if (HadithAdapter.this.setwarna.get(0).getArabic().equalsIgnoreCase("26 px")) {
                this.latin.setTextSize(26.0f);
            }
        }
    }

    public HadithAdapter(List<KeyValuePair> list, Context context) {
        this.items = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HadisthHolder hadithHolder = (HadisthHolder) viewHolder;
        KeyValuePair tiga = this.items.get(i);
        // The pair's value fills the Latin view and its key fills the Arabic view.
        hadithHolder.latin.setText(tiga.value);
        hadithHolder.arab.setText(tiga.key);
        // Row colour depends on the "Gelap" code (case ignored) and on position parity. With that
        // code, odd rows get rgb(37,37,37) and even rows rgb(46,46,46); otherwise odd rows get
        // rgb(255,252,240) and even rows rgb(255,252,255). Setting it on every bind keeps a
        // recycled holder from showing its previous row's colour.
        if (this.setwarna.get(0).getCode().equalsIgnoreCase("Gelap")) {
            if (i % 2 == 1) {
                hadithHolder.warna.setBackgroundColor(Color.rgb(37, 37, 37));
            } else {
                hadithHolder.warna.setBackgroundColor(Color.rgb(46, 46, 46));
            }
        } else if (i % 2 == 1) {
            hadithHolder.warna.setBackgroundColor(Color.rgb(255, 252, 240));
        } else {
            hadithHolder.warna.setBackgroundColor(Color.rgb(255, 252, 255));
        }
        // A fresh VerseMenuListener with this adapter and the holder is attached on each bind.
        hadithHolder.warna.setOnClickListener(new VerseMenuListener(this, hadithHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Queries every Schedule row with UiHelper.createOrdering, building the native query and
        // results directly from the Schedule table.
        Realm openRealm = RealmOpener.openRealm(this.context);
        DescriptorOrdering descriptorOrdering = UiHelper.createOrdering(openRealm);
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
        query.validateQuery();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.nativePtr, descriptorOrdering.nativePtr);
        OsResults results = new OsResults(sharedRealm, query.table, nativeCreateResults);
        OrderedRealmCollectionImpl schedules = new RealmResults<>(openRealm, results, Schedule.class);
        schedules.realm.checkIfValid();
        OsResults osResults = schedules.osResults;
        // Unloaded results are evaluated once, before the first row is read.
        if (!osResults.loaded) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.nativePtr, false);
            osResults.notifyChangeListeners(0L);
        }

        // Needs at least one Schedule row. A first-row code of "Gelap" (case ignored) selects
        // recyele_item_hadisth, otherwise recyele_item_hadist. The HadisthHolder constructor then
        // runs its own Schedule query.
        return new HadisthHolder(((Schedule) schedules.get(0)).getCode().equalsIgnoreCase("Gelap") ? UiHelper.inflateView(viewGroup, R.layout.recyele_item_hadisth, viewGroup, false) : UiHelper.inflateView(viewGroup, R.layout.recyele_item_hadist, viewGroup, false));
    }
}
