/*
 * Shows surah rows with a number, title and description, plus a play button. The play button's
 * icon depends on whether audio for the row is downloaded and on the first Schedule row's code.
 * The displayed list surahs starts empty and is separate from the full list surahSource passed to
 * the constructor, so rows appear only after a caller fills surahs. Clicks on the play button and
 * the row are passed to DownloadClickListener and AyahClickListener with the row's index in
 * surahSource, found by matching the first value, not with the adapter position. Every bind and
 * every holder creation runs its own query of all Schedule rows.
 */
package app.quran.ui;

import com.squareup.picasso.Picasso;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import app.core.view.SplitTriple;
import app.model.RealmOpener;
import app.model.Schedule;
import app.ui.util.UiHelper;
import app.util.QuranHelper;

import java.util.ArrayList;
import java.util.List;

public class SurahAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Looks up the number, title, description, play button and row layout once by id, for reuse
   * across binds.
   */
  public class SurahViewHolder extends RecyclerView.ViewHolder {
    public TextView numberText;
    public TextView titleText;
    public TextView descText;
    public ImageView playButton;
    public RelativeLayout layout;

    public SurahViewHolder(View view){
      super(view);
      numberText = (TextView)view.findViewById(R.id.num);
      titleText = (TextView)view.findViewById(R.id.title);
      descText = (TextView)view.findViewById(R.id.desc);
      playButton = (ImageView)view.findViewById(R.id.play);
      layout = (RelativeLayout)view.findViewById(R.id.lay);
    }
  }
  /**
   * The rows actually shown. It starts empty and the constructor never fills it, so getItemCount
   * returns 0 until a caller adds items.
   */
  public List<SplitTriple> surahs = new ArrayList<SplitTriple>();
  /**
   * Held by reference. It is used only to turn a displayed row into its index in this full list.
   */
  public List<SplitTriple> surahSource;
  public Activity activity;
  public Context context;

  public SurahAdapter(List<SplitTriple> source, Context context, Activity activity){
    surahSource = source;
    this.activity = activity;
    this.context = context;
  }

  @Override
  public int getItemCount() {
    return surahs.size();
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
    SurahViewHolder graph = (SurahViewHolder)holder;
    SplitTriple surah = surahs.get(position);
    // first is the surah number text, second the title and third the description, as set on the
    // three views here.
    graph.numberText.setText(surah.first);
    graph.descText.setText(surah.third);
    graph.titleText.setText(surah.second);
    // The audio check keys on position + 1, not on surah.first, so position 0 checks "1".
    if(QuranHelper.isAudioDownloaded(UiHelper.concatInt("", position + 1), context)){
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
      h.a.l_2 found = new h.a.y<>(realm, osResults, Schedule.class);
      found.a.l();
      OsResults loaded = found.d;
      if (!loaded.e) {
        OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
        loaded.notifyChangeListeners(0L);
      }
      // Expects at least one Schedule row. Five codes are checked ignoring case: Default, Hijau,
      // Kuning, Biru and Gelap. Any other code loads no image, so a recycled holder keeps whatever
      // icon it showed before.
      if(((Schedule) found.get(0)).getCode().equalsIgnoreCase("Default")){
        // A null callback means Picasso gives no notice when the image load finishes or fails.
        Picasso.with(context).load(R.drawable.spekertosca).into(graph.playButton, null);
      }else if(((Schedule) found.get(0)).getCode().equalsIgnoreCase("Hijau")){
        Picasso.with(context).load(R.drawable.spekergreen).into(graph.playButton, null);
      }else if(((Schedule) found.get(0)).getCode().equalsIgnoreCase("Kuning")){
        Picasso.with(context).load(R.drawable.spekergold).into(graph.playButton, null);
      }else if(((Schedule) found.get(0)).getCode().equalsIgnoreCase("Biru")){
        Picasso.with(context).load(R.drawable.spekerblue).into(graph.playButton, null);
      }else if(((Schedule) found.get(0)).getCode().equalsIgnoreCase("Gelap")){
        Picasso.with(context).load(R.drawable.spekerwhite).into(graph.playButton, null);
      }
    } else{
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
      h.a.l_2 found = new h.a.y<>(realm, osResults, Schedule.class);
      found.a.l();
      OsResults loaded = found.d;
      if (!loaded.e) {
        OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
        loaded.notifyChangeListeners(0L);
      }
      // This is the same five-code chain as the downloaded case, but it loads the download icons
      // instead of the speaker icons.
      if(((Schedule) found.get(0)).getCode().equalsIgnoreCase("Default")){
        Picasso.with(context).load(R.drawable.downloadtosca).into(graph.playButton, null);
      }else if(((Schedule) found.get(0)).getCode().equalsIgnoreCase("Hijau")){
        Picasso.with(context).load(R.drawable.downloadgreen).into(graph.playButton, null);
      }else if(((Schedule) found.get(0)).getCode().equalsIgnoreCase("Kuning")){
        Picasso.with(context).load(R.drawable.downloadgold).into(graph.playButton, null);
      }else if(((Schedule) found.get(0)).getCode().equalsIgnoreCase("Biru")){
        Picasso.with(context).load(R.drawable.downloadblue).into(graph.playButton, null);
      }else if(((Schedule) found.get(0)).getCode().equalsIgnoreCase("Gelap")){
        Picasso.with(context).load(R.drawable.downloadwhite).into(graph.playButton, null);
      }
    }
    // position of this surah in the full source list, 0 if absent
    int index = 0;
    String number = surah.first;
    // Linear search where the first match wins. For example, surah.first "3" stored at source
    // index 2 gives index 2. An unmatched row keeps 0, so its listeners act on the first source
    // entry.
    for(int i = 0; i < surahSource.size(); i++){
      if(surahSource.get(i).first.equals(number)){
        index = i;
        break;
      }
    }
    // Both listeners get the source index, so they stay correct when surahs holds only part of
    // surahSource.
    graph.playButton.setOnClickListener(new DownloadClickListener(this, index));
    graph.layout.setOnClickListener(new AyahClickListener(this, index));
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
    h.a.l_2 found = new h.a.y<>(realm, osResults, Schedule.class);
    found.a.l();
    OsResults loaded = found.d;
    if (!loaded.e) {
      OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
      loaded.notifyChangeListeners(0L);
    }
    View view = null;
    // "Gelap", ignoring case, inflates recycle_item_surahh, and any other code inflates
    // recycle_item_surah. Both layouts must define num, title, desc, play and lay.
    if(((Schedule) found.get(0)).getCode().equalsIgnoreCase("Gelap")){
      view = UiHelper.inflateView(parent, R.layout.recycle_item_surahh, parent, false);
    }else{
      view = UiHelper.inflateView(parent, R.layout.recycle_item_surah, parent, false);
    }
    SurahViewHolder vh = new SurahViewHolder(view);
    return vh;
  }
}
