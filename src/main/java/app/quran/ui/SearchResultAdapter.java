/*
 * Lists search results as rows of text in which AppConfig.cityCache is highlighted through
 * EmphasisTextView. The Schedule table is queried twice: once per created holder, to choose
 * between recyele_item_searchh and recyele_item_search, and once per bind, to set the row
 * background to rgb(46, 46, 46) or white. Both choices depend on whether the first row's code is
 * "Gelap", ignoring case. Tapping a row's background starts a SearchClickListener given the row's
 * third value minus one.
 */
package app.quran.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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

import app.config.AppConfig;
import app.core.view.LabeledTriple;
import app.model.RealmOpener;
import app.model.Schedule;
import app.ui.util.UiHelper;

public class SearchResultAdapter extends RecyclerView.Adapter{
    /**
     * The initial empty list is replaced by the constructor argument.
     */
    public List<LabeledTriple> items = new ArrayList<>();
    public Activity activity;
    public Context context;
    /**
     * Overwritten by both onCreateViewHolder and onBindViewHolder, so it holds whichever Schedule
     * query ran last.
     */
    public h.a.y<Schedule> settings;

    public SearchResultAdapter(List<LabeledTriple> items, Context context, Activity activity) {
        this.items = items;
        this.activity = activity;
        this.context = context;
    }

    /**
     * Holds the highlighting text view and the layout that takes both the background colour and
     * the click listener.
     */
    public class SearchResultViewHolder extends RecyclerView.ViewHolder{
        public EmphasisTextView textView;
        public LinearLayout background;
        public SearchResultViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.arti);
            background = itemView.findViewById(R.id.background);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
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
        if (!osResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.a_4, false);
            osResults.notifyChangeListeners(0L);
        }
        settings = result;
        // Assumes at least one Schedule row; a code equal to "Gelap" in any letter case picks
        // recyele_item_searchh.
        if(settings.get(0).getCode().equalsIgnoreCase("Gelap")) {
            view = UiHelper.inflateView(parent,R.layout.recyele_item_searchh,parent,false);
        }else{
            view = UiHelper.inflateView(parent,R.layout.recyele_item_search,parent,false);
        }
        return new SearchResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchResultViewHolder realHolder = (SearchResultViewHolder) holder;
        LabeledTriple item = items.get(position);

        realHolder.textView.setText(item.first);
        // The term is read from AppConfig.cityCache at bind time, so rows bound after that value
        // changes highlight the new term.
        realHolder.textView.setTextToHighlight(AppConfig.cityCache);
        realHolder.textView.setTextHighlightColor(android.R.color.holo_red_dark);
        realHolder.textView.setHighlightMode(HighlightMode.TEXT);
        // highlight() comes last, after the text, the term, the colour and the TEXT mode have all
        // been set.
        realHolder.textView.highlight();

        Log.d("urutanku", item.second+"");

        // Each bind repeats the Schedule query from onCreateViewHolder, so the background colour
        // follows the currently stored code even for a recycled holder.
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
        if (!osResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.a_4, false);
            osResults.notifyChangeListeners(0L);
        }
        settings = result;

            // Both branches set a colour, so a recycled row never keeps its previous one: "Gelap"
            // gives rgb(46, 46, 46), and anything else gives white.
            if(settings.get(0).getCode().equalsIgnoreCase("Gelap")) {
                realHolder.background.setBackgroundColor(Color.rgb(46, 46, 46));
            }else{
                realHolder.background.setBackgroundColor(Color.rgb(255, 255, 255));
            }


        // start activity with appropriate values
        int index = Integer.parseInt(item.third)-1;
        // item.third must be a decimal integer, and the listener receives third − 1; e.g. "2"
        // gives 1, which SearchClickListener turns into the index "112".
        realHolder.background.setOnClickListener(new SearchClickListener(this, index, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
