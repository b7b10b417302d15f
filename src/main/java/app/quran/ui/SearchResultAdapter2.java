/*
 * Lists search results grouped by surah. Each row shows the surah name and how many verses
 * matched, and holds a nested RecyclerView that starts hidden. Every holder builds its own
 * SearchResultAdapter over the shared verses list, and tapping a row passes this adapter, the
 * holder and the row's pair to HadithGroupClickListener. Both creating and binding a row query all
 * Schedule rows, and the first row's code selects a dark or light layout and background. Holders
 * share adapter-level state: surahNames is filled from each holder constructor, and subAdapter and
 * schedules are reassigned on the fly.
 */
package app.quran.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import app.core.view.LabeledTriple;
import app.core.view.ValuePair;
import app.model.Calendar2;
import app.model.RealmOpener;
import app.model.Schedule;
import app.ui.util.UiHelper;
import app.util.QuranHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public List<ValuePair> items;
  /**
   * Filled by QuranHelper.fillSurahNames in every holder constructor, not once in the adapter
   * constructor.
   */
  public List<String> surahNames = new ArrayList<String>();
  /**
   * Reassigned each time a holder is created, so it refers to the nested adapter of the most
   * recently created holder, not of the row being bound.
   */
  public SearchResultAdapter subAdapter;
  public Activity activity;
  public Context context;
  public String searchText;
  public h.a.y<Calendar2> calendars;
  /**
   * The same list object is passed to every nested SearchResultAdapter.
   */
  public List<LabeledTriple> verses = new ArrayList<LabeledTriple>();
  /**
   * Replaced with fresh Schedule results on every create and every bind.
   */
  public h.a.y<Schedule> schedules;

  public class SearchViewHolder extends RecyclerView.ViewHolder {
    public TextView surahName;
    public TextView countText;
    public LinearLayout layout;
    public LinearLayout subLayout;
    public ImageView dropIcon;
    public RecyclerView recyclerView;

    public SearchViewHolder(View view) {
      super(view);
      // Runs before any bind reads surahNames, because onBindViewHolder always comes after a
      // holder exists.
      new QuranHelper().fillSurahNames(surahNames);
      surahName = (TextView)view.findViewById(R.id.surat);
      dropIcon = (ImageView)view.findViewById(R.id.drop);
      countText = (TextView)view.findViewById(R.id.jumlah);
      layout = (LinearLayout)view.findViewById(R.id.lay);
      subLayout = (LinearLayout)view.findViewById(R.id.la);
      recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
      // Reads the outer context and activity, so these must already be set by the adapter
      // constructor.
      subAdapter = new SearchResultAdapter(verses, context, activity);
      LinearLayoutManager manager = new LinearLayoutManager(context);
      recyclerView.setLayoutManager(manager);
      UiHelper.applyItemAnimator(recyclerView);
      recyclerView.setAdapter(subAdapter);
    }
  }

  public SearchResultAdapter2(List<ValuePair> value, Context context, Activity ac, String q) {
    items = value;
    activity = ac;
    this.context = context;
    searchText = q;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    SearchViewHolder vh = (SearchViewHolder)holder;
    ValuePair tp = items.get(position);
    // tp.first is a one-based surah number, so "1" reads surahNames index 0. A value of 0 or a
    // non-numeric string throws.
    vh.surahName.setText(UiHelper.newBuilder("").append(surahNames.get(Integer.parseInt(tp.first) - 1)).toString());
    // tp.second is shown as the match count; for example "4" gives "(ditemukan 4 ayat)".
    vh.countText.setText(UiHelper.newBuilder("(ditemukan ").append(tp.second).append(" ayat)").toString());
    // loads all Schedule rows
    h.a.n_2 realm = RealmOpener.open(context);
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
    int initFlag = OsResults.i;
    query.a();
    long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
    OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
    h.a.y found = new h.a.y<>(realm, osResults, Schedule.class);
    found.a.l();
    OsResults loaded = found.d;
    if (!loaded.e) {
      OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
      loaded.notifyChangeListeners(0L);
    }
    this.schedules = found;
    // Expects at least one Schedule row. A first code of "Gelap", ignoring case, gives a dark grey
    // rgb(59, 59, 59) background; any other code gives rgb(255, 252, 240).
    if (((Schedule) found.get(0)).getCode().equalsIgnoreCase("Gelap")) {
      vh.layout.setBackgroundColor(Color.rgb(59, 59, 59));
    } else {
      vh.layout.setBackgroundColor(Color.rgb(255, 252, 240));
    }
    // Every bind collapses the nested list, so a recycled holder that was expanded starts closed
    // for its new group.
    vh.subLayout.setVisibility(View.GONE);
    // The listener receives this holder and the current pair, which lets it act on this row's
    // nested views.
    vh.layout.setOnClickListener(new HadithGroupClickListener(this, vh, tp));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // loads all Schedule rows
    h.a.n_2 realm = RealmOpener.open(context);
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
    int initFlag = OsResults.i;
    query.a();
    long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
    OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
    h.a.y found = new h.a.y<>(realm, osResults, Schedule.class);
    found.a.l();
    OsResults loaded = found.d;
    if (!loaded.e) {
      OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
      loaded.notifyChangeListeners(0L);
    }
    this.schedules = found;
    View view = null;
    // The same first-row check as binding: "Gelap" picks recycle_item_subsearchh, and anything
    // else picks recycle_item_subsearch.
    if (((Schedule) found.get(0)).getCode().equalsIgnoreCase("Gelap")) {
      view = UiHelper.inflateView(parent, R.layout.recycle_item_subsearchh, parent, false);
    } else {
      view = UiHelper.inflateView(parent, R.layout.recycle_item_subsearch, parent, false);
    }
    // The holder constructor also fills surahNames and replaces subAdapter as a side effect.
    SearchViewHolder vh = new SearchViewHolder(view);
    return vh;
  }
}
