/*
 * Shows one row per PrayerTimeItem, with a date and seven time strings. Every new holder opens the
 * realm, queries all Schedule rows with the ordering from UiHelper.createOrdering and keeps them
 * in settings. It inflates recycle_calendarh when the first row's code is "Gelap", ignoring case,
 * and recycle_calendar otherwise. Binding copies the item's eight strings into the holder's views
 * without any formatting.
 */
package app.quran.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.List;

import app.core.view.PrayerTimeItem;
import app.model.RealmOpener;
import app.model.Schedule;
import app.ui.util.UiHelper;

public class PrayerTimeAdapter extends RecyclerView.Adapter{
    /**
     * Rows in display order; getItemCount returns the size of this list.
     */
    public List<PrayerTimeItem> items;
    public Context context;
    /**
     * Replaced with fresh Schedule results on every onCreateViewHolder call.
     */
    public h.a.y<Schedule> settings;

    public PrayerTimeAdapter(List<PrayerTimeItem> items, Context context, Activity activity) {
        this.items = items;
        this.context = context;
    }

    /**
     * Caches the eight TextViews so that binding does no lookups; the view ids must exist in both
     * calendar layouts, since either one may be inflated.
     */
    public class PrayerTimeViewHolder extends RecyclerView.ViewHolder{
        public TextView imsakView;
        public TextView subuhView;
        public TextView sunriseView;
        public TextView dhuhurView;
        public TextView asrView;
        public TextView maghribView;
        public TextView isyaView;
        public TextView dateView;

        public PrayerTimeViewHolder(@NonNull View itemView) {
            super(itemView);
            imsakView = (TextView) itemView.findViewById(R.id.imsya);
            subuhView = (TextView) itemView.findViewById(R.id.subuh);
            sunriseView = (TextView) itemView.findViewById(R.id.terbit);
            dhuhurView = (TextView) itemView.findViewById(R.id.dhuhur);
            asrView = (TextView) itemView.findViewById(R.id.ashar);
            maghribView = (TextView) itemView.findViewById(R.id.magrib);
            isyaView = (TextView) itemView.findViewById(R.id.isya);
            dateView = (TextView) itemView.findViewById(R.id.tgl);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The realm and ordering are obtained again for every holder, so layout choice follows
        // whatever Schedule rows are stored at that moment.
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
        h.a.y<Schedule> result = new h.a.y<>(realm, results, Schedule.class);
        result.a.l();
        OsResults osResults = result.d;
        // Unless osResults.e is set, the query is evaluated and listeners are notified here; this
        // must happen before settings.get(0) below reads the first row.
        if (!osResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.a_4, false);
            osResults.notifyChangeListeners(0L);
        }
        settings = result;
        // Assumes the Schedule table holds at least one row. Only the first row's code decides the
        // layout, and "GELAP" also picks recycle_calendarh.
        if(settings.get(0).getCode().equalsIgnoreCase("Gelap")) {
            view = UiHelper.inflateView(parent,R.layout.recycle_calendarh,parent,false);
        }else{
            view = UiHelper.inflateView(parent,R.layout.recycle_calendar,parent,false);
        }
        return new PrayerTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PrayerTimeViewHolder realHolder = (PrayerTimeViewHolder) holder;
        // Each string goes to its own view (imsak, subuh, sunrise, dhuhur, asr, maghrib, isya and
        // date) and is shown exactly as stored in the item.
        PrayerTimeItem item = items.get(position);
        realHolder.isyaView.setText(item.isya);
        realHolder.maghribView.setText(item.maghrib);
        realHolder.asrView.setText(item.asr);
        realHolder.dhuhurView.setText(item.dhuhur);
        realHolder.sunriseView.setText(item.sunrise);
        realHolder.subuhView.setText(item.subuh);
        realHolder.imsakView.setText(item.imsak);
        realHolder.dateView.setText(item.date);
    }

    @Override
    public int getItemCount() {
        // The row count follows items directly, so after changing that list the caller must notify
        // the adapter.
        return items.size();
    }
}
