/*
 * Expands or collapses one surah group in the search results. Collapsing hides the sub-list and
 * shows the dropdown icon. Expanding shows the dropup icon and the sub-list, then rebuilds the
 * adapter's verses list: it loads the stored Schedule rows into adapter.schedules, searches
 * Calendar2 for adapter.searchText within this group's surah, turns each hit into a LabeledTriple
 * and tells adapter.subAdapter to redraw. The verses, schedules and calendars fields belong to the
 * adapter and are overwritten on each expand.
 */
package app.quran.ui;

import com.squareup.picasso.Picasso;
import android.util.Log;
import android.view.View;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import io.realm.RealmQuery;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import app.core.view.LabeledTriple;
import app.core.view.ValuePair;
import app.model.Calendar2;
import app.model.Schedule;
import app.model.RealmOpener;
import app.ui.util.UiHelper;

public class HadithGroupClickListener implements View.OnClickListener {
    public final SearchResultAdapter2 adapter;
    public final SearchResultAdapter2.SearchViewHolder holder;
    public final ValuePair sura;

    public HadithGroupClickListener(SearchResultAdapter2 adapter, SearchResultAdapter2.SearchViewHolder holder, ValuePair sura) {
        this.adapter = adapter;
        this.holder = holder;
        this.sura = sura;
    }

    @Override
    public void onClick(View view) {
        TableQuery query = null;
        // The sub-list's visibility is the only open or closed state, and nothing else records it.
        if (holder.subLayout.getVisibility() == View.VISIBLE) {
            holder.subLayout.setVisibility(View.GONE);
            Picasso.with(adapter.context)
                    .load(R.drawable.dropdown)
                    .into(holder.dropIcon, null);
        } else {
            Picasso.with(adapter.context)
                    .load(R.drawable.dropup)
                    .into(holder.dropIcon, null);

            holder.subLayout.setVisibility(View.VISIBLE);

            // Cleared before it is refilled, so expanding again does not append the same hits
            // twice. Collapsing leaves the list as it is.
            adapter.verses.clear();

            h.a.n_2 realm = RealmOpener.openRealm(adapter.context);
            DescriptorOrdering ordering = UiHelper.createOrdering(realm);
            if (h.a.u.class.isAssignableFrom(Schedule.class)) {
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
            h.a.y scheduleResults = new h.a.y<>(realm, osResults, Schedule.class);
            scheduleResults.a.l();
            OsResults loadedResults = scheduleResults.d;
            if (!loadedResults.e) {
                OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
                loadedResults.notifyChangeListeners(0L);
            }
            // Stored on the adapter so that the column choice below and the text built in the loop
            // both read the same first Schedule row.
            adapter.schedules = scheduleResults;

            // The selected translation decides which column is searched
            if (adapter.schedules.get(0).getValue().equalsIgnoreCase("Kemenag-RI")) {
                h.a.n_2 translationRealm = RealmOpener.openRealm(adapter.context);
                translationRealm.l();
                RealmQuery realmQuery = new RealmQuery<>(translationRealm, Calendar2.class);
                realmQuery.a("arti", adapter.searchText);
                realmQuery.b("sura", sura.first);
                adapter.calendars = realmQuery.c();
            }
            else{
                h.a.n_2 translationRealm = RealmOpener.openRealm(adapter.context);
                translationRealm.l();
                RealmQuery realmQuery = new RealmQuery<>(translationRealm, Calendar2.class);
                realmQuery.a("artiindo", adapter.searchText);
                realmQuery.b("sura", sura.first);
                adapter.calendars = realmQuery.c();
            }
                    Log.d("indexasd", sura.first+"");
                // Each hit becomes a row whose text is the name, a dot and then the translation or
                // the audio field, matching the column searched; a name of 12 gives text starting
                // "12. ". The name and code are also kept as strings.
                for (int i = 0; i < adapter.calendars.size(); i++) {

                    if (adapter.schedules.get(0).getValue().equalsIgnoreCase("Kemenag-RI")) {
                        adapter.verses.add(new LabeledTriple("", "", adapter.calendars.get(i).getName() + ". " + adapter.calendars.get(i).getTranslation(), adapter.calendars.get(i).getName()+"", adapter.calendars.get(i).getCode()+""));
                    }
                    else{
                        adapter.verses.add(new LabeledTriple("", "", adapter.calendars.get(i).getName() + ". " + adapter.calendars.get(i).getAudio(), adapter.calendars.get(i).getName()+"", adapter.calendars.get(i).getCode()+""));

                    }
                }


            // Only the sub-list adapter is notified, and the outer list is left untouched.
            adapter.subAdapter.notifyDataSetChanged();
        }
    }

}
