/*
 * Backs a RecyclerView list of hadith books. Each row shows the three strings of a TaggedTriple.
 * For rows 0 to 8, the adapter also counts the rows of a matching local model table to tell
 * whether that book is already stored. A book with nothing stored gets a themed download icon, and
 * a stored one has its icon hidden. Choosing a book repeats the count, then either starts
 * HadistPageActivity with the row number or shows a download dialog and requests the book's web
 * endpoint through Ion. The first Schedule row's code picks between two sets of layouts and icons.
 * It is kept in the shared setings field, which onCreateViewHolder or showPlayDialog must fill
 * before openOrDownload reads it.
 */
package app.quran.ui;

import com.squareup.picasso.Picasso;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.dravitix.qurotayun.HadistPageActivity;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.koushikdutta.ion.builder.LoadBuilder;
import com.koushikdutta.ion.future.ResponseFuture;

import app.config.AppConfig;
import app.core.view.TaggedTriple;
import app.model.Bookmark;
import app.model.Favorite;
import app.model.Note;
import app.model.Province;
import app.model.RealmOpener;
import app.model.Region;
import app.model.Schedule;
import app.model.Surah;
import app.model.Tafsir;
import app.model.Ayah;
import app.model.Word;
import app.ui.util.UiHelper;

import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.List;

/**
 * Positions 0 to 8 are tied to fixed model classes in onBindViewHolder and selectBook, and to
 * fixed endpoints in openOrDownload. Reordering books means changing all three places, and the
 * order of the hadiths list, so that a row, its stored table and its download address stay in
 * step.
 */
public class HadithListAdapter extends RecyclerView.Adapter {
   /**
    * Held by reference as passed in, so getItemCount and every bind follow whatever the caller's
    * list holds at that moment.
    */
   public final List<TaggedTriple> hadiths;
   public final Context context;
   /**
    * The latest Schedule query result, written by onCreateViewHolder and showPlayDialog.
    * openOrDownload reads its first element without querying again, so it depends on one of those
    * two having run first.
    */
   public h.a.y<Schedule> setings;
   /**
    * The dialog opened most recently by showPlayDialog or openOrDownload. Each call replaces the
    * reference. Being public, it can be reached by the click and response classes that are handed
    * this adapter.
    */
   public Dialog dialog;

   /**
    * Both arguments are stored as given. The context is used for opening the database, building
    * dialogs, loading images and starting activities.
    */
   public HadithListAdapter(List<TaggedTriple> hadiths, Context context) {
      this.hadiths = hadiths;
      this.context = context;
   }

   @Override
   public int getItemCount() {
      // One row per triple, with no header or footer rows, so an adapter position is the same as a
      // list index.
      return hadiths.size();
   }

   /**
    * Caches the five views of one row. Both row layouts chosen in onCreateViewHolder need the ids
    * num, title, play, desc and lay, or the lookups come back null and the later setText and
    * listener calls fail.
    */
   public class HadithViewHolder extends RecyclerView.ViewHolder {
      public TextView numText;
      public TextView titleText;
      public ImageView playButton;
      public RelativeLayout container;
      public TextView descText;

      public HadithViewHolder(View view) {
         super(view);
         numText = view.findViewById(R.id.num);
         titleText = view.findViewById(R.id.title);
         playButton = view.findViewById(R.id.play);
         descText = view.findViewById(R.id.desc);
         container = view.findViewById(R.id.lay);
      }
   }

   @Override
   public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
      // The cast always holds: onCreateViewHolder is the only place holders are created, and it
      // returns a HadithViewHolder every time.
      final HadithViewHolder v = (HadithViewHolder) holder;
      TaggedTriple tripple = hadiths.get(position);
      // The triple's first string fills the number, its third the description and its second the
      // title, so the description and title are set in the opposite order to the triple's fields.
      v.numText.setText(tripple.first);
      v.descText.setText(tripple.third);
      v.titleText.setText(tripple.second);
      // Rows 0 to 8 each count a different model class: for example, position 2 counts Surah rows
      // and position 8 counts Word rows. Rows from 9 onward skip the count, so their icon keeps
      // whatever state the layout, or a recycled holder, already had.
      if (position ==0){
         // A database handle is opened on each bind of these rows. The same query steps repeat in
         // every branch, and only realmClass differs.
         h.a.n_2 realm = RealmOpener.openRealm(context);
         DescriptorOrdering ordering =
                 UiHelper.createOrdering(realm);

         // Because the variable is typed Class<? extends h.a.u>, the assignability check below
         // always passes and tableQuery is never left null.
         Class<? extends h.a.u> realmClass = Province.class;
         TableQuery tableQuery = null;
         if (h.a.u.class.isAssignableFrom(realmClass)) {
            // Looks up the table for the model class and starts a query on it. No filter is added
            // anywhere here, so the results cover every row of the table.
            Table table = realm.j
                    .b(realmClass).c_3;
            TableQuery query = new TableQuery(table.b, table,
                    table.nativeWhere(table.a_4));
            tableQuery = query;
         }
         realm.l();

         OsSharedRealm sharedRealm = realm.e;
         final int SORT = OsResults.i;
         tableQuery.a();
         // Results are built with UiHelper's ordering, but only their count is used afterwards, so
         // the ordering has no effect on which icon appears.
         long result = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.b,
                 ordering.a);
         OsResults osResults = new OsResults(sharedRealm, tableQuery.a, result);

         // Wraps the results in a list typed by the model class. Its size is the book-stored test
         // passed to updateDownloadIcon.
         h.a.l_2 managedList = new h.a.y<>(realm, osResults, realmClass);

         managedList.a.l();

         OsResults osResults2 = managedList.d;
         if (!osResults2.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
            osResults2.notifyChangeListeners(0L);
         }
         // Example: an empty Province table gives a size of 0, so row 0 gets the themed download
         // icon. A single stored row gives 1, and the play icon is hidden instead.
         updateDownloadIcon(managedList.size() ,v);
      }else  if (position ==1){
         h.a.n_2 realm = RealmOpener.openRealm(context);
         DescriptorOrdering ordering =
                 UiHelper.createOrdering(realm);

         // Row 1 checks Region, the same class selectBook counts for freq 1, which in turn
         // downloads from api/hahmad.php when nothing is stored.
         Class<? extends h.a.u> realmClass = Region.class;
         TableQuery tableQuery = null;
         if (h.a.u.class.isAssignableFrom(realmClass)) {
            Table table = realm.j
                    .b(realmClass).c_3;
            TableQuery query = new TableQuery(table.b, table,
                    table.nativeWhere(table.a_4));
            tableQuery = query;
         }

         realm.l();

         OsSharedRealm sharedRealm = realm.e;
         final int SORT = OsResults.i;
         tableQuery.a();
         long result = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.b,
                 ordering.a);
         OsResults osResults = new OsResults(sharedRealm, tableQuery.a, result);

         h.a.l_2 managedList = new h.a.y<>(realm, osResults, realmClass);

         managedList.a.l();

         OsResults osResults2 = managedList.d;
         if (!osResults2.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
            osResults2.notifyChangeListeners(0L);
         }
         // Region's row count decides row 1's icon the same way Province's does for row 0.
         updateDownloadIcon(managedList.size() ,v);
      } else  if (position ==2){
         h.a.n_2 realm = RealmOpener.openRealm(context);
         DescriptorOrdering ordering =
                 UiHelper.createOrdering(realm);

         // Row 2 checks Surah, paired with freq 2 in selectBook and with api/hbukhari.php in
         // openOrDownload.
         Class<? extends h.a.u> realmClass = Surah.class;

         TableQuery tableQuery = null;
         if (h.a.u.class.isAssignableFrom(realmClass)) {
            Table table = realm.j
                    .b(realmClass).c_3;
            TableQuery query = new TableQuery(table.b, table,
                    table.nativeWhere(table.a_4));
            tableQuery = query;
         }

         realm.l();

         OsSharedRealm sharedRealm = realm.e;
         final int SORT = OsResults.i;
         tableQuery.a();
         long result = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.b,
                 ordering.a);
         OsResults osResults = new OsResults(sharedRealm, tableQuery.a, result);

         h.a.l_2 managedList = new h.a.y<>(realm, osResults, realmClass);

         managedList.a.l();

         OsResults osResults2 = managedList.d;
         if (!osResults2.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
            osResults2.notifyChangeListeners(0L);
         }
         // With no Surah rows, row 2 shows the download icon, and tapping it leads to the
         // api/hbukhari.php request.
         updateDownloadIcon(managedList.size() ,v);
      } else  if (position ==3){
         h.a.n_2 realm = RealmOpener.openRealm(context);
         DescriptorOrdering ordering =
                 UiHelper.createOrdering(realm);

         // Row 3 checks Ayah, paired with freq 3 and api/hdarimi.php.
         Class<? extends h.a.u> realmClass = Ayah.class;

         TableQuery tableQuery = null;
         if (h.a.u.class.isAssignableFrom(realmClass)) {
            Table table = realm.j
                    .b(realmClass).c_3;
            TableQuery query = new TableQuery(table.b, table,
                    table.nativeWhere(table.a_4));
            tableQuery = query;
         }

         realm.l();

         OsSharedRealm sharedRealm = realm.e;
         final int SORT = OsResults.i;
         tableQuery.a();
         long result = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.b,
                 ordering.a);
         OsResults osResults = new OsResults(sharedRealm, tableQuery.a, result);

         h.a.l_2 managedList = new h.a.y<>(realm, osResults, realmClass);

         managedList.a.l();

         OsResults osResults2 = managedList.d;
         if (!osResults2.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
            osResults2.notifyChangeListeners(0L);
         }
         updateDownloadIcon(managedList.size() ,v);
      }else  if (position ==4){
         h.a.n_2 realm = RealmOpener.openRealm(context);
         DescriptorOrdering ordering =
                 UiHelper.createOrdering(realm);

         // Row 4 checks Tafsir, paired with freq 4 and api/hibnumajah.php.
         Class<? extends h.a.u> realmClass = Tafsir.class;

         TableQuery tableQuery = null;
         if (h.a.u.class.isAssignableFrom(realmClass)) {
            Table table = realm.j
                    .b(realmClass).c_3;
            TableQuery query = new TableQuery(table.b, table,
                    table.nativeWhere(table.a_4));
            tableQuery = query;
         }

         realm.l();

         OsSharedRealm sharedRealm = realm.e;
         final int SORT = OsResults.i;
         tableQuery.a();
         long result = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.b,
                 ordering.a);
         OsResults osResults = new OsResults(sharedRealm, tableQuery.a, result);

         h.a.l_2 managedList = new h.a.y<>(realm, osResults, realmClass);

         managedList.a.l();

         OsResults osResults2 = managedList.d;
         if (!osResults2.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
            osResults2.notifyChangeListeners(0L);
         }
         updateDownloadIcon(managedList.size() ,v);
      }else  if (position ==5){
         h.a.n_2 realm = RealmOpener.openRealm(context);
         DescriptorOrdering ordering =
                 UiHelper.createOrdering(realm);

         // Row 5 checks Bookmark, paired with freq 5 and api/hmalik.php.
         Class<? extends h.a.u> realmClass = Bookmark.class;

         TableQuery tableQuery = null;
         if (h.a.u.class.isAssignableFrom(realmClass)) {
            Table table = realm.j
                    .b(realmClass).c_3;
            TableQuery query = new TableQuery(table.b, table,
                    table.nativeWhere(table.a_4));
            tableQuery = query;
         }

         realm.l();

         OsSharedRealm sharedRealm = realm.e;
         final int SORT = OsResults.i;
         tableQuery.a();
         long result = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.b,
                 ordering.a);
         OsResults osResults = new OsResults(sharedRealm, tableQuery.a, result);

         h.a.l_2 managedList = new h.a.y<>(realm, osResults, realmClass);

         managedList.a.l();

         OsResults osResults2 = managedList.d;
         if (!osResults2.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
            osResults2.notifyChangeListeners(0L);
         }
         updateDownloadIcon(managedList.size() ,v);
      }else  if (position ==6){
         h.a.n_2 realm = RealmOpener.openRealm(context);
         DescriptorOrdering ordering =
                 UiHelper.createOrdering(realm);

         // Row 6 checks Note, paired with freq 6 and api/hmuslim.php.
         Class<? extends h.a.u> realmClass = Note.class;

         TableQuery tableQuery = null;
         if (h.a.u.class.isAssignableFrom(realmClass)) {
            Table table = realm.j
                    .b(realmClass).c_3;
            TableQuery query = new TableQuery(table.b, table,
                    table.nativeWhere(table.a_4));
            tableQuery = query;
         }

         realm.l();

         OsSharedRealm sharedRealm = realm.e;
         final int SORT = OsResults.i;
         tableQuery.a();
         long result = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.b,
                 ordering.a);
         OsResults osResults = new OsResults(sharedRealm, tableQuery.a, result);

         h.a.l_2 managedList = new h.a.y<>(realm, osResults, realmClass);

         managedList.a.l();

         OsResults osResults2 = managedList.d;
         if (!osResults2.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
            osResults2.notifyChangeListeners(0L);
         }
         updateDownloadIcon(managedList.size() ,v);
      }
      else  if (position ==7){
         h.a.n_2 realm = RealmOpener.openRealm(context);
         DescriptorOrdering ordering =
                 UiHelper.createOrdering(realm);

         // Row 7 checks Favorite, paired with freq 7 and api/hnasai.php.
         Class<? extends h.a.u> realmClass = Favorite.class;

         TableQuery tableQuery = null;
         if (h.a.u.class.isAssignableFrom(realmClass)) {
            Table table = realm.j
                    .b(realmClass).c_3;
            TableQuery query = new TableQuery(table.b, table,
                    table.nativeWhere(table.a_4));
            tableQuery = query;
         }

         realm.l();

         OsSharedRealm sharedRealm = realm.e;
         final int SORT = OsResults.i;
         tableQuery.a();
         long result = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.b,
                 ordering.a);
         OsResults osResults = new OsResults(sharedRealm, tableQuery.a, result);

         h.a.l_2 managedList = new h.a.y<>(realm, osResults, realmClass);

         managedList.a.l();

         OsResults osResults2 = managedList.d;
         if (!osResults2.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
            osResults2.notifyChangeListeners(0L);
         }
         updateDownloadIcon(managedList.size() ,v);
      }
      else  if (position ==8){
         h.a.n_2 realm = RealmOpener.openRealm(context);
         DescriptorOrdering ordering =
                 UiHelper.createOrdering(realm);

         // Row 8 checks Word, paired with freq 8 and api/htirmidzi.php. It is the last position
         // with a stored-book check.
         Class<? extends h.a.u> realmClass = Word.class;

         TableQuery tableQuery = null;
         if (h.a.u.class.isAssignableFrom(realmClass)) {
            Table table = realm.j
                    .b(realmClass).c_3;
            TableQuery query = new TableQuery(table.b, table,
                    table.nativeWhere(table.a_4));
            tableQuery = query;
         }

         realm.l();

         OsSharedRealm sharedRealm = realm.e;
         final int SORT = OsResults.i;
         tableQuery.a();
         long result = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.b,
                 ordering.a);
         OsResults osResults = new OsResults(sharedRealm, tableQuery.a, result);

         h.a.l_2 managedList = new h.a.y<>(realm, osResults, realmClass);

         managedList.a.l();

         OsResults osResults2 = managedList.d;
         if (!osResults2.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
            osResults2.notifyChangeListeners(0L);
         }
         // A Word count of zero or less shows the download icon. Any larger count hides the play
         // icon.
         updateDownloadIcon(managedList.size() ,v);
      }



      // Listeners are attached on every bind, for all positions including those past 8, so a
      // recycled holder never keeps the previous row's listeners. Both listener objects receive
      // this adapter and the position bound here.
      v.playButton.setOnClickListener(new ChapterClick(this, position));

      // The whole row container gets its own listener, separate from the play icon's, so a tap on
      // the icon and a tap elsewhere in the row can act differently.
      v.container.setOnClickListener(new NumberClickListener(this, position));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

      h.a.n_2 realm = RealmOpener.openRealm(context);
      // Here the ordering does matter, since get(0) below takes the first row in that order to
      // pick the layout.
      DescriptorOrdering ordering =
              UiHelper.createOrdering(realm);

      // Schedule.class is typed as a subtype of h.a.u, so the check below passes and the query is
      // always built.
      Class<? extends h.a.u> realmClass = Schedule.class;

      TableQuery tableQuery = null;
      if (h.a.u.class.isAssignableFrom(realmClass)) {
         Table table = realm.j
                 .b(realmClass).c_3;
         TableQuery query = new TableQuery(table.b, table,
                 table.nativeWhere(table.a_4));
         tableQuery = query;
      }

      realm.l();

      OsSharedRealm sharedRealm = realm.e;
      final int SORT = OsResults.i;
      tableQuery.a();
      long result = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.b,
              ordering.a);
      OsResults osResults = new OsResults(sharedRealm, tableQuery.a, result);

      h.a.y managedList = new h.a.y<>(realm, osResults, realmClass);

      managedList.a.l();

      OsResults osResults2 = managedList.d;
      if (!osResults2.e) {
         OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
         osResults2.notifyChangeListeners(0L);
      }
      // Shared with openOrDownload, which reads this list without querying again.
      setings = managedList;

      View itemView = null;
      // An empty Schedule table has no element 0, so at least one row must exist before any holder
      // is created. The match ignores case, so a stored "gelap" also selects the alternate layout.
      if (setings.get(0).getCode().equalsIgnoreCase("Gelap")) {
         // With the "Gelap" code the row comes from recycle_item_hadisth, and with any other code
         // from recycle_item_hadist. Both need the same view ids.
         itemView = UiHelper.inflateView(parent, R.layout.recycle_item_hadisth, parent, false);
      } else {
         itemView = UiHelper.inflateView(parent, R.layout.recycle_item_hadist, parent, false);

      }
      return new HadithViewHolder(itemView);
   }
   /**
    * Builds a modal dialog without a title. Its layout follows the first Schedule row's code. OK
    * is wired to HadithClick and Cancel to DismissClick, each given this adapter, and the dialog
    * is shown. As a side effect, setings is refreshed.
    */
   public void showPlayDialog() {
      dialog = new Dialog(context);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      // The dialog cannot be cancelled, so back presses and outside taps leave it open, and
      // closing it is left to the button listeners.
      dialog.setCancelable(false);

      h.a.n_2 realm = RealmOpener.openRealm(context);
      realm.l();
      // A new DescriptorOrdering with no descriptors added here, unlike onCreateViewHolder's, so
      // get(0) below follows this ordering rather than UiHelper's.
      DescriptorOrdering ordering =
              new DescriptorOrdering();

      Class<? extends h.a.u> realmClass = Schedule.class;

      TableQuery tableQuery = null;
      if (h.a.u.class.isAssignableFrom(realmClass)) {
         Table table = realm.j
                 .b(realmClass).c_3;
         TableQuery query = new TableQuery(table.b, table,
                 table.nativeWhere(table.a_4));
         tableQuery = query;
      }

      realm.l();

      OsSharedRealm sharedRealm = realm.e;
      final int SORT = OsResults.i;
      tableQuery.a();
      long result = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.b,
              ordering.a);
      OsResults osResults = new OsResults(sharedRealm, tableQuery.a, result);

      h.a.y managedList = new h.a.y<>(realm, osResults, realmClass);

      managedList.a.l();

      OsResults osResults2 = managedList.d;
      if (!osResults2.e) {
         OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
         osResults2.notifyChangeListeners(0L);
      }
      // Overwrites the list that onCreateViewHolder stored. openOrDownload then reads this one.
      setings = managedList;

      // "Gelap" in any letter case selects dialog_bukah, and every other code selects dialog_buka.
      if (setings.get(0).getCode().equalsIgnoreCase("Gelap")) {
         dialog.setContentView(R.layout.dialog_bukah);
      } else {
         dialog.setContentView(R.layout.dialog_buka);
      }
      // Both dialog layouts must define ok and cancel buttons, or these lookups return null and
      // the listener calls below fail.
      Button ok = dialog.findViewById(R.id.ok);
      Button cancel = dialog.findViewById(R.id.cancel);
      ok.setOnClickListener(new HadithClick(this));
      cancel.setOnClickListener(new DismissClick(this));
      dialog.show();
   }

   /**
    * Chooses between fetching and opening a book. A count of zero or less shows a download dialog
    * and requests that book's endpoint. A positive count starts activity t with the position.
    * Example: selectBook(6) with no Note rows requests api/hmuslim.php, while with rows stored it
    * starts the activity with "6".
    */
   public void openOrDownload(int isDatabaseExist, int position, Class<?> t) {
      // Stays empty for positions outside 0 to 8, so in that case the request address is built
      // from the base with no book path.
      String bookEndpoint="";
      // nothing stored for this book yet: download it first
      if (isDatabaseExist <= 0) {
         // The comparisons below expect the digit strings "0" to "8". The same string is passed to
         // the response callback.
         final String freq = UiHelper.concatInt("", position);
         dialog = new Dialog(context);
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         // The dialog cannot be cancelled, so it stays up after this method returns, until code
         // elsewhere dismisses it. The callback can reach it through the dialog field.
         dialog.setCancelable(false);

         // setings must already hold the Schedule list here, because this method does not reload
         // it. If no holder was created and showPlayDialog never ran, this read fails.
         if (setings.get(0).getCode().equalsIgnoreCase("Gelap")) {
            dialog.setContentView(R.layout.dialog_download1h);
         } else {
            dialog.setContentView(R.layout.dialog_download1);
         }
         dialog.show();


         // Each number maps to the endpoint of the same book that selectBook labels. For example,
         // "0" gives api/habudaud.php and "8" gives api/htirmidzi.php.
         if (freq.equalsIgnoreCase("0")) {
            bookEndpoint="api/habudaud.php";
         } else if (freq.equalsIgnoreCase("1")) {
            bookEndpoint="api/hahmad.php";
         }else if (freq.equalsIgnoreCase("2")) {
            bookEndpoint="api/hbukhari.php";
         }else if (freq.equalsIgnoreCase("3")) {
            bookEndpoint="api/hdarimi.php";
         }else if (freq.equalsIgnoreCase("4")) {
            bookEndpoint="api/hibnumajah.php";
         }else if (freq.equalsIgnoreCase("5")) {
            bookEndpoint = "api/hmalik.php";
         } else if (freq.equalsIgnoreCase("6")) {
            bookEndpoint = "api/hmuslim.php";
         }else if (freq.equalsIgnoreCase("7")) {
            bookEndpoint="api/hnasai.php";
         }else  if (freq.equalsIgnoreCase("8")) {
            bookEndpoint="api/htirmidzi.php";
         }
         // Ion loads the address asynchronously and delivers the body as a String. This method
         // returns as soon as the callback is registered, while the download dialog is still
         // showing.
         LoadBuilder<Builders.Any.B> requestBuilder = Ion.with(context);
         String url = UiHelper.concatPair(AppConfig.hadithApiBase, bookEndpoint);
         ResponseFuture<String> future = requestBuilder.load(url).asString();
         // The callback receives this adapter, the endpoint and the number string used for this
         // request, which lets the reply be tied to the book that was asked for.
         HadithResponseCallback callback = new HadithResponseCallback(this, bookEndpoint, freq);
         future.setCallback(callback);
      } else {
         // The position is stored in a shared static field and also sent as the "hadist" extra.
         // Both hold the same number as text, for example "3" for position 3.
         AppConfig.searchQuery = UiHelper.concatInt("",  position);
         Intent intent = new Intent(context, t);
         intent.putExtra("hadist", ""+position);
         // The activity is started straight from the adapter's context. When called from
         // selectBook, t is always HadistPageActivity.
         context.startActivity(intent);
      }
   }

   /**
    * For a count of zero or less, loads the download drawable that matches the first Schedule
    * row's code into the play icon. Otherwise it removes the icon from view. The Schedule list is
    * queried afresh here rather than taken from setings.
    */
   public void updateDownloadIcon(int isDatabaseExist, HadithViewHolder v) {
      // the download icon follows the colour theme while the book is not stored yet
      if (isDatabaseExist <= 0) {
         h.a.n_2 realm = RealmOpener.openRealm(context);
         realm.l();
         // No descriptors are added to this ordering, so get(0) below follows it, not UiHelper's
         // ordering.
         DescriptorOrdering ordering =
                 new DescriptorOrdering();

         // Schedule.class is a subtype of h.a.u by its declared type, so tableQuery is always set
         // in the block below.
         Class<? extends h.a.u> realmClass = Schedule.class;

         TableQuery tableQuery = null;
         if (h.a.u.class.isAssignableFrom(realmClass)) {
            Table table = realm.j
                    .b(realmClass).c_3;
            TableQuery query = new TableQuery(table.b, table,
                    table.nativeWhere(table.a_4));
            tableQuery = query;
         }

         realm.l();

         OsSharedRealm sharedRealm = realm.e;
         final int SORT = OsResults.i;
         tableQuery.a();
         long result = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.b,
                 ordering.a);
         OsResults osResults = new OsResults(sharedRealm, tableQuery.a, result);

         h.a.l_2 managedList = new h.a.y<>(realm, osResults, realmClass);

         managedList.a.l();

         OsResults osResults2 = managedList.d;
         if (!osResults2.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
            osResults2.notifyChangeListeners(0L);
         }
         // Codes are matched ignoring case: "Default" gives downloadtosca, "Hijau" downloadgreen,
         // "Kuning" downloadgold, "Biru" downloadblue and "Gelap" downloadwhite. Any other code
         // loads nothing, leaving the icon as the layout defined it. An empty Schedule table has
         // no element 0 to read.
         if (((Schedule) managedList.get(0)).getCode().equalsIgnoreCase("Default"))
            Picasso.with(context)
                    .load(R.drawable.downloadtosca).into(v.playButton, null);
         else if (((Schedule) managedList.get(0)).getCode().equalsIgnoreCase("Hijau"))
            Picasso.with(context)
                    .load(R.drawable.downloadgreen).into(v.playButton, null);
         else if (((Schedule) managedList.get(0)).getCode().equalsIgnoreCase("Kuning"))
            Picasso.with(context)
                    .load(R.drawable.downloadgold).into(v.playButton, null);
         else if (((Schedule) managedList.get(0)).getCode().equalsIgnoreCase("Biru"))
            Picasso.with(context)
                    .load(R.drawable.downloadblue).into(v.playButton, null);
         else if (((Schedule) managedList.get(0)).getCode().equalsIgnoreCase("Gelap"))
            Picasso.with(context)
                    .load(R.drawable.downloadwhite).into(v.playButton, null);
      } else {
         // GONE, unlike INVISIBLE, also removes the icon's space from the row layout.
         v.playButton.setVisibility(View.GONE);
      }
   }

   /**
    * Text form of the last freq passed to selectBook, for example "7". It stays empty until the
    * first selection.
    */
   public String selectedNumber ="";


   /**
    * Records the chosen book, sets AppConfig.lastAyah to its label, counts the rows of the book's
    * model class and hands that count to openOrDownload. For any freq, the class is the one
    * onBindViewHolder counts for the same position: for example, freq 5 uses Bookmark in both. A
    * freq outside 0 to 8 only updates selectedNumber.
    */
   public void selectBook(final int freq){
      selectedNumber = UiHelper.concatInt("", freq);
      if (freq==0){
         // The label is written before the count and before openOrDownload, so it is already set
         // when the activity starts or the download begins.
         AppConfig.lastAyah = "HR. Abu Daud";
         h.a.n_2 realm = RealmOpener.openRealm(context);
         DescriptorOrdering ordering =
                 UiHelper.createOrdering(realm);

         // Freq 0 counts Province, the same table that decides row 0's icon.
         Class<? extends h.a.u> realmClass = Province.class;

         TableQuery tableQuery = null;
         // Province.class is declared as a subtype of h.a.u, so this check always passes and
         // tableQuery is set.
         if (h.a.u.class.isAssignableFrom(realmClass)) {
            Table table = realm.j
                    .b(realmClass).c_3;
            TableQuery query = new TableQuery(table.b, table,
                    table.nativeWhere(table.a_4));
            tableQuery = query;
         }

         realm.l();

         OsSharedRealm sharedRealm = realm.e;
         final int SORT = OsResults.i;
         tableQuery.a();
         // The ordering comes from UiHelper, but only the size is passed on, so it does not change
         // the choice made in openOrDownload.
         long result = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.b,
                 ordering.a);
         OsResults osResults = new OsResults(sharedRealm, tableQuery.a, result);

         h.a.l_2 managedList = new h.a.y<>(realm, osResults, realmClass);

         managedList.a.l();

         OsResults osResults2 = managedList.d;
         if (!osResults2.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
            osResults2.notifyChangeListeners(0L);
         }
         // The count is the isDatabaseExist argument. For example, 0 Province rows leads to the
         // api/habudaud.php download, and any stored row opens HadistPageActivity with "0".
         openOrDownload(managedList.size() , freq, HadistPageActivity.class);
      }else if (freq==1) {
         AppConfig.lastAyah = "HR. Ahmad";
         h.a.n_2 realm = RealmOpener.openRealm(context);
         DescriptorOrdering ordering =
                 UiHelper.createOrdering(realm);

         // Freq 1 counts Region, matching row 1 in onBindViewHolder.
         Class<? extends h.a.u> realmClass = Region.class;

         TableQuery tableQuery = null;
         if (h.a.u.class.isAssignableFrom(realmClass)) {
            Table table = realm.j
                    .b(realmClass).c_3;
            TableQuery query = new TableQuery(table.b, table,
                    table.nativeWhere(table.a_4));
            tableQuery = query;
         }

         realm.l();

         OsSharedRealm sharedRealm = realm.e;
         final int SORT = OsResults.i;
         tableQuery.a();
         long result = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.b,
                 ordering.a);
         OsResults osResults = new OsResults(sharedRealm, tableQuery.a, result);

         h.a.l_2 managedList = new h.a.y<>(realm, osResults, realmClass);

         managedList.a.l();

         OsResults osResults2 = managedList.d;
         if (!osResults2.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
            osResults2.notifyChangeListeners(0L);
         }
         // Zero Region rows lead to api/hahmad.php. Otherwise the page opens with "1".
         openOrDownload(managedList.size() , freq, HadistPageActivity.class);
      }else if (freq==2) {
         AppConfig.lastAyah = "HR. Bukhari";
         h.a.n_2 realm = RealmOpener.openRealm(context);
         DescriptorOrdering ordering =
                 UiHelper.createOrdering(realm);

         // Freq 2 counts Surah, matching row 2.
         Class<? extends h.a.u> realmClass = Surah.class;

         TableQuery tableQuery = null;
         if (h.a.u.class.isAssignableFrom(realmClass)) {
            Table table = realm.j
                    .b(realmClass).c_3;
            TableQuery query = new TableQuery(table.b, table,
                    table.nativeWhere(table.a_4));
            tableQuery = query;
         }

         realm.l();

         OsSharedRealm sharedRealm = realm.e;
         final int SORT = OsResults.i;
         tableQuery.a();
         long result = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.b,
                 ordering.a);
         OsResults osResults = new OsResults(sharedRealm, tableQuery.a, result);

         h.a.l_2 managedList = new h.a.y<>(realm, osResults, realmClass);

         managedList.a.l();

         OsResults osResults2 = managedList.d;
         if (!osResults2.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
            osResults2.notifyChangeListeners(0L);
         }
         // Zero Surah rows lead to api/hbukhari.php. Otherwise the page opens with "2".
         openOrDownload(managedList.size() , freq, HadistPageActivity.class);
      }else if (freq==3) {
         AppConfig.lastAyah = "HR. Darimi";
         h.a.n_2 realm = RealmOpener.openRealm(context);
         DescriptorOrdering ordering =
                 UiHelper.createOrdering(realm);

         // Freq 3 counts Ayah, matching row 3.
         Class<? extends h.a.u> realmClass = Ayah.class;

         TableQuery tableQuery = null;
         if (h.a.u.class.isAssignableFrom(realmClass)) {
            Table table = realm.j
                    .b(realmClass).c_3;
            TableQuery query = new TableQuery(table.b, table,
                    table.nativeWhere(table.a_4));
            tableQuery = query;
         }

         realm.l();

         OsSharedRealm sharedRealm = realm.e;
         final int SORT = OsResults.i;
         tableQuery.a();
         long result = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.b,
                 ordering.a);
         OsResults osResults = new OsResults(sharedRealm, tableQuery.a, result);

         h.a.l_2 managedList = new h.a.y<>(realm, osResults, realmClass);

         managedList.a.l();

         OsResults osResults2 = managedList.d;
         if (!osResults2.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
            osResults2.notifyChangeListeners(0L);
         }
         // Zero Ayah rows lead to api/hdarimi.php. Otherwise the page opens with "3".
         openOrDownload(managedList.size() , freq, HadistPageActivity.class);
      }
      else if (freq==4) {
         AppConfig.lastAyah = "HR. Ibnu Majah";
         h.a.n_2 realm = RealmOpener.openRealm(context);
         DescriptorOrdering ordering =
                 UiHelper.createOrdering(realm);

         // Freq 4 counts Tafsir, matching row 4.
         Class<? extends h.a.u> realmClass = Tafsir.class;

         TableQuery tableQuery = null;
         if (h.a.u.class.isAssignableFrom(realmClass)) {
            Table table = realm.j
                    .b(realmClass).c_3;
            TableQuery query = new TableQuery(table.b, table,
                    table.nativeWhere(table.a_4));
            tableQuery = query;
         }

         realm.l();

         OsSharedRealm sharedRealm = realm.e;
         final int SORT = OsResults.i;
         tableQuery.a();
         long result = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.b,
                 ordering.a);
         OsResults osResults = new OsResults(sharedRealm, tableQuery.a, result);

         h.a.l_2 managedList = new h.a.y<>(realm, osResults, realmClass);

         managedList.a.l();

         OsResults osResults2 = managedList.d;
         if (!osResults2.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
            osResults2.notifyChangeListeners(0L);
         }
         // Zero Tafsir rows lead to api/hibnumajah.php. Otherwise the page opens with "4".
         openOrDownload(managedList.size() , freq, HadistPageActivity.class);
      }
      else if (freq==5) {
         AppConfig.lastAyah = "HR. Malik";
         h.a.n_2 realm = RealmOpener.openRealm(context);
         DescriptorOrdering ordering =
                 UiHelper.createOrdering(realm);

         // Freq 5 counts Bookmark, matching row 5.
         Class<? extends h.a.u> realmClass = Bookmark.class;

         TableQuery tableQuery = null;
         if (h.a.u.class.isAssignableFrom(realmClass)) {
            Table table = realm.j
                    .b(realmClass).c_3;
            TableQuery query = new TableQuery(table.b, table,
                    table.nativeWhere(table.a_4));
            tableQuery = query;
         }

         realm.l();

         OsSharedRealm sharedRealm = realm.e;
         final int SORT = OsResults.i;
         tableQuery.a();
         long result = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.b,
                 ordering.a);
         OsResults osResults = new OsResults(sharedRealm, tableQuery.a, result);

         h.a.l_2 managedList = new h.a.y<>(realm, osResults, realmClass);

         managedList.a.l();

         OsResults osResults2 = managedList.d;
         if (!osResults2.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
            osResults2.notifyChangeListeners(0L);
         }
         // Zero Bookmark rows lead to api/hmalik.php. Otherwise the page opens with "5".
         openOrDownload(managedList.size() , freq, HadistPageActivity.class);
      }
      else if (freq==6) {
         AppConfig.lastAyah = "HR. Muslim";
         h.a.n_2 realm = RealmOpener.openRealm(context);
         DescriptorOrdering ordering =
                 UiHelper.createOrdering(realm);

         // Freq 6 counts Note, matching row 6.
         Class<? extends h.a.u> realmClass = Note.class;

         TableQuery tableQuery = null;
         if (h.a.u.class.isAssignableFrom(realmClass)) {
            Table table = realm.j
                    .b(realmClass).c_3;
            TableQuery query = new TableQuery(table.b, table,
                    table.nativeWhere(table.a_4));
            tableQuery = query;
         }

         realm.l();

         OsSharedRealm sharedRealm = realm.e;
         final int SORT = OsResults.i;
         tableQuery.a();
         long result = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.b,
                 ordering.a);
         OsResults osResults = new OsResults(sharedRealm, tableQuery.a, result);

         h.a.l_2 managedList = new h.a.y<>(realm, osResults, realmClass);

         managedList.a.l();

         OsResults osResults2 = managedList.d;
         if (!osResults2.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
            osResults2.notifyChangeListeners(0L);
         }
         // Zero Note rows lead to api/hmuslim.php. Otherwise the page opens with "6".
         openOrDownload(managedList.size() , freq, HadistPageActivity.class);
      }
      else if (freq==7) {
         AppConfig.lastAyah = "HR. Nasai";
         h.a.n_2 realm = RealmOpener.openRealm(context);
         DescriptorOrdering ordering =
                 UiHelper.createOrdering(realm);

         // Freq 7 counts Favorite, matching row 7.
         Class<? extends h.a.u> realmClass = Favorite.class;

         TableQuery tableQuery = null;
         if (h.a.u.class.isAssignableFrom(realmClass)) {
            Table table = realm.j
                    .b(realmClass).c_3;
            TableQuery query = new TableQuery(table.b, table,
                    table.nativeWhere(table.a_4));
            tableQuery = query;
         }

         realm.l();

         OsSharedRealm sharedRealm = realm.e;
         final int SORT = OsResults.i;
         tableQuery.a();
         long result = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.b,
                 ordering.a);
         OsResults osResults = new OsResults(sharedRealm, tableQuery.a, result);

         h.a.l_2 managedList = new h.a.y<>(realm, osResults, realmClass);

         managedList.a.l();

         OsResults osResults2 = managedList.d;
         if (!osResults2.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
            osResults2.notifyChangeListeners(0L);
         }
         // Zero Favorite rows lead to api/hnasai.php. Otherwise the page opens with "7".
         openOrDownload(managedList.size() , freq, HadistPageActivity.class);
      }

      else if (freq==8) {
         AppConfig.lastAyah = "HR. Tirmidzi";
         h.a.n_2 realm = RealmOpener.openRealm(context);
         DescriptorOrdering ordering =
                 UiHelper.createOrdering(realm);

         // Freq 8 counts Word, matching row 8. It is the highest book number handled.
         Class<? extends h.a.u> realmClass = Word.class;

         TableQuery tableQuery = null;
         if (h.a.u.class.isAssignableFrom(realmClass)) {
            Table table = realm.j
                    .b(realmClass).c_3;
            TableQuery query = new TableQuery(table.b, table,
                    table.nativeWhere(table.a_4));
            tableQuery = query;
         }

         realm.l();

         OsSharedRealm sharedRealm = realm.e;
         final int SORT = OsResults.i;
         tableQuery.a();
         long result = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.b,
                 ordering.a);
         OsResults osResults = new OsResults(sharedRealm, tableQuery.a, result);

         h.a.l_2 managedList = new h.a.y<>(realm, osResults, realmClass);

         managedList.a.l();

         OsResults osResults2 = managedList.d;
         if (!osResults2.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
            osResults2.notifyChangeListeners(0L);
         }
         // Zero Word rows lead to api/htirmidzi.php. Otherwise the page opens with "8".
         openOrDownload(managedList.size() , freq, HadistPageActivity.class);
      }

   }
}
