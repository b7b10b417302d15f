/*
 * Shows bookmarked hadith entries as "HR. <book> Nomor <number>" rows, each with one listener for
 * tapping the row and one for its close icon. Each new view holder queries all Schedule rows, and
 * the first row's code picks a dark or light row layout. The bookmark list is kept by reference,
 * so the row count and the bound items follow any later changes the caller makes to it. Handling
 * of row and close clicks is passed to BookmarkHadithClickListener and
 * BookmarkDeleteClickListener, which receive this adapter and the bound item.
 */
package app.quran.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import app.core.view.BookmarkItem;
import app.model.RealmOpener;
import app.model.Schedule;
import app.model.contract.Completable;
import app.ui.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class BookmarkAdapter5 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Assigned straight from the constructor argument, not copied; getItemCount and binding read
   * this same list.
   */
  public List<BookmarkItem> bookmarks;
  public String label;
  public Context context;
  public Activity activity;
  public Completable selectionListener;

  /**
   * Looks up the name text, row layout and close icon once by id, so binding only sets their
   * values.
   */
  public class BookmarkViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public LinearLayout layout;
    public ImageView closeButton;

    public BookmarkViewHolder(View view){
      super(view);
      nameText = (TextView)view.findViewById(R.id.nama);
      layout = (LinearLayout)view.findViewById(R.id.lay);
      closeButton = (ImageView)view.findViewById(R.id.img_close);
    }
  }
  
  public BookmarkAdapter5(List<BookmarkItem> bookmarks, String label, Context context, Activity activity, Completable selectionListener){
    this.bookmarks = bookmarks;
    this.activity = activity;
    this.context = context;
    this.label = label;
    this.selectionListener = selectionListener;
  }
  
  @Override
  public int getItemCount(){
    return bookmarks.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    BookmarkViewHolder vh = (BookmarkViewHolder)holder;
    final BookmarkItem bi = bookmarks.get(position);
    // The nine-name table is rebuilt on every bind, and its order is the lookup order for
    // bookIndex.
    final ArrayList<String> v = new ArrayList<String>();
    v.add("Abu Daud");
    v.add("Ahmad");
    v.add("Bukhari");
    v.add("Darimi");
    v.add("Ibnu Majah");
    v.add("Malik");
    v.add("Muslim");
    v.add("Nasai");
    v.add("Tirmidzi");
    // bookIndex is a zero-based position in the table above. For example bookIndex "2" with number
    // "5" gives "HR. Bukhari Nomor 5". A non-numeric index throws NumberFormatException, and any
    // value outside 0–8 throws IndexOutOfBoundsException.
    vh.nameText.setText(UiHelper.newBuilder("HR. ").append(v.get(Integer.parseInt(bi.bookIndex))).append(" Nomor ").append(bi.number).toString());
    // Fresh listeners that carry the current item are set on every bind, so a recycled row never
    // keeps the listener of the item it showed before.
    vh.layout.setOnClickListener(new BookmarkHadithClickListener(this, bi));
    vh.closeButton.setOnClickListener(new BookmarkDeleteClickListener(this, bi));
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // loads all Schedule rows
    h.a.n_2 realm = RealmOpener.open(context);
    // The ordering from UiHelper.createOrdering is later passed to nativeCreateResults together
    // with the query.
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
    // Builds the native results from the query and the ordering, and the Java result list below
    // wraps these results.
    long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
    OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
    h.a.l_2 found = new h.a.y<>(realm, osResults, Schedule.class);
    found.a.l();
    OsResults loaded = found.d;
    if (!loaded.e) {
      // This step runs only on the branch where the results still need evaluation, and it notifies
      // change listeners before any row is read.
      OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
      loaded.notifyChangeListeners(0L);
    }
    View view = null;
    // Expects at least one Schedule row. If the first row's code equals "Gelap", ignoring case,
    // the recycle_item_bookmark_qsh layout is used; any other code gets recycle_item_bookmark_qs.
    if(((Schedule) found.get(0)).getCode().equalsIgnoreCase("Gelap")){
      view = UiHelper.inflateView(parent, R.layout.recycle_item_bookmark_qsh, parent, false);
    }else{
      view = UiHelper.inflateView(parent, R.layout.recycle_item_bookmark_qs, parent, false);
    }
    // The holder finds its views by id, so both layouts must define nama, lay and img_close.
    BookmarkViewHolder vh = new BookmarkViewHolder(view);
    return vh;
  }
  
}
