/*
 * Lists hadith search hits, each shown as its key, a dot and its text, with AppConfig.lastSurah
 * highlighted inside the text. Tapping a row opens the hit through HadithSearchClickListener.
 * Creating a row view and binding one both read the stored Schedule rows: the first row's code
 * picks a dark or light layout when the view is created and a matching background colour when it
 * is bound. The results field holds whichever Schedule results were loaded last.
 */
package app.quran.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.athkalia.emphasis.EmphasisTextView;
import com.athkalia.emphasis.HighlightMode;

import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.List;

import app.core.view.KeyValuePair;
import app.model.RealmOpener;
import app.model.Schedule;
import app.config.AppConfig;
import app.ui.util.UiHelper;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {
    public List<KeyValuePair> items;
    /**
     * Overwritten by every bind and every view creation; the click listener does not read it.
     */
    public h.a.y<Schedule> results;
    /**
     * Context and activity are both read by HadithSearchClickListener: the context builds the
     * intent and the activity starts it.
     */
    public Context context;
    public Activity activity;

    public SearchAdapter(List<KeyValuePair> items, Context context, Activity activity) {
        new ArrayList<>();
        this.items = items;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        final KeyValuePair item = items.get(position);
        // A key of 7 with the text abc gives a row that reads "7. abc".
        holder.text.setText(item.key+". "+item.value);
        // The highlight uses whatever AppConfig.lastSurah holds at bind time, so rows bound after
        // it changes use the new phrase.
        holder.text.setTextToHighlight(AppConfig.lastSurah);
        holder.text.setTextHighlightColor(android.R.color.holo_red_dark);
        holder.text.setHighlightMode(HighlightMode.TEXT);
        holder.text.highlight();
        // Load the stored settings; the first entry decides the background colour
        h.a.n_2 realm = RealmOpener.openRealm(context);
        DescriptorOrdering ordering = UiHelper.createOrdering(realm);
        TableQuery query;
        // Loads Schedule the same way as onCreateViewHolder: a query over the whole table,
        // combined with the realm's ordering into native results.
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
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
        h.a.y<Schedule> scheduleResults = new h.a.y<>(realm, osResults, Schedule.class);
        scheduleResults.a.l();
        OsResults loadedResults = scheduleResults.d;
        if (!loadedResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
            loadedResults.notifyChangeListeners(0L);
        }
        results = scheduleResults;
        // Needs at least one Schedule row. Gelap, with case ignored, gives a dark grey of 46,46,46
        // and any other code gives white, which matches the layout chosen when the view was
        // created.
        if (results.get(0).getCode().equalsIgnoreCase("Gelap")) {
            holder.background.setBackgroundColor(Color.rgb(46,46,46));
        }
        else {
            holder.background.setBackgroundColor(Color.rgb(255,255,255));
        }

        // A new listener is set on each bind, so a recycled row opens the hit it currently shows.
        holder.background.setOnClickListener(new HadithSearchClickListener(this, item));
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Load the stored settings; the first entry decides between the dark and the light layout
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
        int osResultsValue = OsResults.i;
        query.a();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
        h.a.y<Schedule> scheduleResults = new h.a.y<>(realm, osResults, Schedule.class);
        scheduleResults.a.l();
        OsResults loadedResults = scheduleResults.d;
        if (!loadedResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
            loadedResults.notifyChangeListeners(0L);
        }
        results = scheduleResults;
        View view;
        // Gelap selects recyele_item_searchh and any other code selects recyele_item_search. Both
        // layouts must hold the arti and background views.
        if (results.get(0).getCode().equalsIgnoreCase("Gelap")) {
            view = UiHelper.inflateView(viewGroup, R.layout.recyele_item_searchh, viewGroup, false);
        }
        else {
            view = UiHelper.inflateView(viewGroup, R.layout.recyele_item_search, viewGroup, false);
        }

        SearchViewHolder surahVerses = new SearchViewHolder(view);
        return surahVerses;
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {
        public EmphasisTextView text;
        public LinearLayout background;

        public SearchViewHolder(View view) {
            super(view);
            // The field types require arti to be an EmphasisTextView and background to be a
            // LinearLayout.
            text = view.findViewById(R.id.arti);
            background =  view.findViewById(R.id.background);

        }
    }
}
