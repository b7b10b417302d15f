/*
 * Handles the confirm button of a search dialog and picks one of two searches by the scope
 * spinner. At position 0 the typed text goes to AppConfig.cityCache and to SearchActivity as the
 * "cari" extra. At any other position it first queries nine Realm model tables, then checks only
 * the one matching the hadith book spinner's position. If that table is empty, a toast says the
 * hadith is not downloaded; otherwise the text goes to AppConfig.lastSurah and
 * SearchHadistActivity receives "cari" and "jenis". Empty input shows a toast on both paths, and
 * the dialog is dismissed only after an activity has been started.
 */
package app.core;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.dravitix.qurotayun.HadistPageActivity;
import com.dravitix.qurotayun.SearchActivity;
import com.dravitix.qurotayun.SearchHadistActivity;

import app.config.AppConfig;
import app.model.Ayah;
import app.model.Bookmark;
import app.model.Favorite;
import app.model.Note;
import app.model.Province;
import app.model.Region;
import app.model.RealmOpener;
import app.model.Surah;
import app.model.Tafsir;
import app.model.Word;

import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

public class SearchDialogClickListener implements View.OnClickListener {

    /**
     * The activity supplies the application context for toasts, Realm and intents, and is the one
     * that starts the search screen.
     */
    public final HadistPageActivity activity;
    /**
     * Position 0 selects the general search; every other position selects the hadith search with
     * its table check.
     */
    public final Spinner searchScopeSpinner;
    public final EditText searchText;
    public final Dialog dialog;
    /**
     * Its position, expected 0 to 8, selects which of the nine query results must be non-empty and
     * is also sent as "jenis"; a position above 8 matches no check and goes straight to the
     * search.
     */
    public final Spinner hadithBookSpinner;

    public SearchDialogClickListener(HadistPageActivity activity, Spinner searchScopeSpinner, EditText searchText, Dialog dialog, Spinner hadithBookSpinner) {
        this.activity = activity;
        this.searchScopeSpinner = searchScopeSpinner;
        this.searchText = searchText;
        this.dialog = dialog;
        this.hadithBookSpinner = hadithBookSpinner;
    }

    @Override
    public void onClick(View view) {
        if (searchScopeSpinner.getSelectedItemPosition() == 0) {
            // Empty text keeps the dialog open with a toast, so the user can type and press again.
            if (!searchText.getText().toString().equalsIgnoreCase("")) {
                // The same text is written to the static AppConfig.cityCache and to the intent, so
                // it is held in both places after the dialog closes.
                AppConfig.cityCache = searchText.getText().toString();
                Intent show1 = new Intent(activity.getApplicationContext(), SearchActivity.class);
                show1.putExtra("cari", searchText.getText().toString());
                activity.startActivity(show1);
                // Dismissing after startActivity means the dialog closes only when a search was
                // actually launched.
                dialog.dismiss();
            } else {
                // The hadith path shows this same toast for empty input.
                Toast.makeText(activity.getApplicationContext(), "Form Harus diisi", Toast.LENGTH_LONG).show();
            }
        } else {
            // The hadith path repeats the empty check before any database work, so an empty query
            // opens no Realm.
            if (searchText.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(activity.getApplicationContext(), "Form Harus diisi", Toast.LENGTH_LONG).show();
            } else {
                // Query and load every hadith collection to see which ones are downloaded
                h.a.n_2 db1 = RealmOpener.openRealm(activity.getApplicationContext());
                db1.l();
                // An empty DescriptorOrdering adds no sort, limit or distinct, so the results are
                // the plain rows of the table; only their count is used.
                DescriptorOrdering ordering1 = new DescriptorOrdering();
                TableQuery query1;
                if (!h.a.u.class.isAssignableFrom(Province.class)) {
                    query1 = null;
                } else {
                    Table table = db1.j.b(Province.class).c_3;
                    // nativeWhere starts a query with no conditions, so the results span every row
                    // of the table and size() gives the row count.
                    long nativeWhere = table.nativeWhere(table.a_4);
                    query1 = new TableQuery(table.b, table, nativeWhere);
                }
                db1.l();
                OsSharedRealm sharedRealm1 = db1.e;
                int i1 = OsResults.i;
                query1.a();
                // The native results tie the query to the shared Realm taken just above, and
                // OsResults wraps that handle with the same shared Realm.
                long nativeResults1 = OsResults.nativeCreateResults(sharedRealm1.getNativePtr(), query1.b, ordering1.a);
                OsResults osResults1 = new OsResults(sharedRealm1, query1.a, nativeResults1);
                h.a.l_2 hadist1 = new h.a.y<>(db1, osResults1, Province.class);
                hadist1.a.l();
                OsResults backing1 = hadist1.d;
                if (!backing1.e) {
                    // nativeEvaluateQueryIfNeeded runs the query if it has not run yet, so the
                    // size read below counts the stored rows.
                    OsResults.nativeEvaluateQueryIfNeeded(backing1.a_4, false);
                    backing1.notifyChangeListeners(0L);
                }
                // Region results, tested for spinner position 1.
                h.a.n_2 db2 = RealmOpener.openRealm(activity.getApplicationContext());
                db2.l();
                DescriptorOrdering ordering2 = new DescriptorOrdering();
                TableQuery query2;
                if (!h.a.u.class.isAssignableFrom(Region.class)) {
                    query2 = null;
                } else {
                    Table table = db2.j.b(Region.class).c_3;
                    long nativeWhere = table.nativeWhere(table.a_4);
                    query2 = new TableQuery(table.b, table, nativeWhere);
                }
                db2.l();
                OsSharedRealm sharedRealm2 = db2.e;
                int i2 = OsResults.i;
                query2.a();
                long nativeResults2 = OsResults.nativeCreateResults(sharedRealm2.getNativePtr(), query2.b, ordering2.a);
                OsResults osResults2 = new OsResults(sharedRealm2, query2.a, nativeResults2);
                h.a.l_2 hadist2 = new h.a.y<>(db2, osResults2, Region.class);
                hadist2.a.l();
                OsResults backing2 = hadist2.d;
                if (!backing2.e) {
                    OsResults.nativeEvaluateQueryIfNeeded(backing2.a_4, false);
                    backing2.notifyChangeListeners(0L);
                }
                // Surah results, tested for spinner position 2; like every block it opens its own
                // Realm instance and builds its own query.
                h.a.n_2 db3 = RealmOpener.openRealm(activity.getApplicationContext());
                db3.l();
                DescriptorOrdering ordering3 = new DescriptorOrdering();
                TableQuery query3;
                if (!h.a.u.class.isAssignableFrom(Surah.class)) {
                    query3 = null;
                } else {
                    Table table = db3.j.b(Surah.class).c_3;
                    long nativeWhere = table.nativeWhere(table.a_4);
                    query3 = new TableQuery(table.b, table, nativeWhere);
                }
                db3.l();
                OsSharedRealm sharedRealm3 = db3.e;
                int i3 = OsResults.i;
                query3.a();
                long nativeResults3 = OsResults.nativeCreateResults(sharedRealm3.getNativePtr(), query3.b, ordering3.a);
                OsResults osResults3 = new OsResults(sharedRealm3, query3.a, nativeResults3);
                h.a.l_2 hadist3 = new h.a.y<>(db3, osResults3, Surah.class);
                hadist3.a.l();
                OsResults backing3 = hadist3.d;
                if (!backing3.e) {
                    OsResults.nativeEvaluateQueryIfNeeded(backing3.a_4, false);
                    backing3.notifyChangeListeners(0L);
                }
                // Ayah results, tested for spinner position 3.
                h.a.n_2 db4 = RealmOpener.openRealm(activity.getApplicationContext());
                db4.l();
                DescriptorOrdering ordering4 = new DescriptorOrdering();
                TableQuery query4;
                if (!h.a.u.class.isAssignableFrom(Ayah.class)) {
                    query4 = null;
                } else {
                    Table table = db4.j.b(Ayah.class).c_3;
                    long nativeWhere = table.nativeWhere(table.a_4);
                    query4 = new TableQuery(table.b, table, nativeWhere);
                }
                db4.l();
                OsSharedRealm sharedRealm4 = db4.e;
                int i4 = OsResults.i;
                query4.a();
                long nativeResults4 = OsResults.nativeCreateResults(sharedRealm4.getNativePtr(), query4.b, ordering4.a);
                OsResults osResults4 = new OsResults(sharedRealm4, query4.a, nativeResults4);
                h.a.l_2 hadist4 = new h.a.y<>(db4, osResults4, Ayah.class);
                hadist4.a.l();
                OsResults backing4 = hadist4.d;
                if (!backing4.e) {
                    OsResults.nativeEvaluateQueryIfNeeded(backing4.a_4, false);
                    backing4.notifyChangeListeners(0L);
                }
                // Tafsir results, tested for spinner position 4.
                h.a.n_2 db5 = RealmOpener.openRealm(activity.getApplicationContext());
                db5.l();
                DescriptorOrdering ordering5 = new DescriptorOrdering();
                TableQuery query5;
                if (!h.a.u.class.isAssignableFrom(Tafsir.class)) {
                    query5 = null;
                } else {
                    Table table = db5.j.b(Tafsir.class).c_3;
                    long nativeWhere = table.nativeWhere(table.a_4);
                    query5 = new TableQuery(table.b, table, nativeWhere);
                }
                db5.l();
                OsSharedRealm sharedRealm5 = db5.e;
                int i5 = OsResults.i;
                query5.a();
                long nativeResults5 = OsResults.nativeCreateResults(sharedRealm5.getNativePtr(), query5.b, ordering5.a);
                OsResults osResults5 = new OsResults(sharedRealm5, query5.a, nativeResults5);
                h.a.l_2 hadist5 = new h.a.y<>(db5, osResults5, Tafsir.class);
                hadist5.a.l();
                OsResults backing5 = hadist5.d;
                if (!backing5.e) {
                    OsResults.nativeEvaluateQueryIfNeeded(backing5.a_4, false);
                    backing5.notifyChangeListeners(0L);
                }
                // Bookmark results, tested for spinner position 5.
                h.a.n_2 db6 = RealmOpener.openRealm(activity.getApplicationContext());
                db6.l();
                DescriptorOrdering ordering6 = new DescriptorOrdering();
                TableQuery query6;
                if (!h.a.u.class.isAssignableFrom(Bookmark.class)) {
                    query6 = null;
                } else {
                    Table table = db6.j.b(Bookmark.class).c_3;
                    long nativeWhere = table.nativeWhere(table.a_4);
                    query6 = new TableQuery(table.b, table, nativeWhere);
                }
                db6.l();
                OsSharedRealm sharedRealm6 = db6.e;
                int i6 = OsResults.i;
                query6.a();
                long nativeResults6 = OsResults.nativeCreateResults(sharedRealm6.getNativePtr(), query6.b, ordering6.a);
                OsResults osResults6 = new OsResults(sharedRealm6, query6.a, nativeResults6);
                h.a.l_2 hadist6 = new h.a.y<>(db6, osResults6, Bookmark.class);
                hadist6.a.l();
                OsResults backing6 = hadist6.d;
                if (!backing6.e) {
                    OsResults.nativeEvaluateQueryIfNeeded(backing6.a_4, false);
                    backing6.notifyChangeListeners(0L);
                }
                // Note results, tested for spinner position 6.
                h.a.n_2 db7 = RealmOpener.openRealm(activity.getApplicationContext());
                db7.l();
                DescriptorOrdering ordering7 = new DescriptorOrdering();
                TableQuery query7;
                if (!h.a.u.class.isAssignableFrom(Note.class)) {
                    query7 = null;
                } else {
                    Table table = db7.j.b(Note.class).c_3;
                    long nativeWhere = table.nativeWhere(table.a_4);
                    query7 = new TableQuery(table.b, table, nativeWhere);
                }
                db7.l();
                OsSharedRealm sharedRealm7 = db7.e;
                int i7 = OsResults.i;
                query7.a();
                long nativeResults7 = OsResults.nativeCreateResults(sharedRealm7.getNativePtr(), query7.b, ordering7.a);
                OsResults osResults7 = new OsResults(sharedRealm7, query7.a, nativeResults7);
                h.a.l_2 hadist7 = new h.a.y<>(db7, osResults7, Note.class);
                hadist7.a.l();
                OsResults backing7 = hadist7.d;
                if (!backing7.e) {
                    OsResults.nativeEvaluateQueryIfNeeded(backing7.a_4, false);
                    backing7.notifyChangeListeners(0L);
                }
                // Favorite results, tested for spinner position 7.
                h.a.n_2 db8 = RealmOpener.openRealm(activity.getApplicationContext());
                db8.l();
                DescriptorOrdering ordering8 = new DescriptorOrdering();
                TableQuery query8;
                if (!h.a.u.class.isAssignableFrom(Favorite.class)) {
                    query8 = null;
                } else {
                    Table table = db8.j.b(Favorite.class).c_3;
                    long nativeWhere = table.nativeWhere(table.a_4);
                    query8 = new TableQuery(table.b, table, nativeWhere);
                }
                db8.l();
                OsSharedRealm sharedRealm8 = db8.e;
                int i8 = OsResults.i;
                query8.a();
                long nativeResults8 = OsResults.nativeCreateResults(sharedRealm8.getNativePtr(), query8.b, ordering8.a);
                OsResults osResults8 = new OsResults(sharedRealm8, query8.a, nativeResults8);
                h.a.l_2 hadist8 = new h.a.y<>(db8, osResults8, Favorite.class);
                hadist8.a.l();
                OsResults backing8 = hadist8.d;
                if (!backing8.e) {
                    OsResults.nativeEvaluateQueryIfNeeded(backing8.a_4, false);
                    backing8.notifyChangeListeners(0L);
                }
                // Word results, tested for spinner position 8, the last of the nine.
                h.a.n_2 db9 = RealmOpener.openRealm(activity.getApplicationContext());
                db9.l();
                DescriptorOrdering ordering9 = new DescriptorOrdering();
                TableQuery query9;
                if (!h.a.u.class.isAssignableFrom(Word.class)) {
                    query9 = null;
                } else {
                    Table table = db9.j.b(Word.class).c_3;
                    long nativeWhere = table.nativeWhere(table.a_4);
                    query9 = new TableQuery(table.b, table, nativeWhere);
                }
                db9.l();
                OsSharedRealm sharedRealm9 = db9.e;
                int i9 = OsResults.i;
                query9.a();
                long nativeResults9 = OsResults.nativeCreateResults(sharedRealm9.getNativePtr(), query9.b, ordering9.a);
                OsResults osResults9 = new OsResults(sharedRealm9, query9.a, nativeResults9);
                h.a.l_2 hadist9 = new h.a.y<>(db9, osResults9, Word.class);
                hadist9.a.l();
                OsResults backing9 = hadist9.d;
                if (!backing9.e) {
                    OsResults.nativeEvaluateQueryIfNeeded(backing9.a_4, false);
                    backing9.notifyChangeListeners(0L);
                }
                // The chain tests only the results matching the selected position. For example,
                // with position 3 the first three conditions fail on position alone, and the toast
                // appears only if the Ayah results have size 0. All nine queries have already run,
                // whichever position is chosen.
                if (hadithBookSpinner.getSelectedItemPosition() == 0 && hadist1.size() <= 0) {
                    // The toast reports that the chosen book has no rows, and the dialog stays
                    // open.
                    Toast.makeText(activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
                } else if (hadithBookSpinner.getSelectedItemPosition() == 1 && hadist2.size() <= 0) {
                    Toast.makeText(activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
                } else if (hadithBookSpinner.getSelectedItemPosition() == 2 && hadist3.size() <= 0) {
                    Toast.makeText(activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
                } else if (hadithBookSpinner.getSelectedItemPosition() == 3 && hadist4.size() <= 0) {
                    Toast.makeText(activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
                } else if (hadithBookSpinner.getSelectedItemPosition() == 4 && hadist5.size() <= 0) {
                    Toast.makeText(activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
                } else if (hadithBookSpinner.getSelectedItemPosition() == 5 && hadist6.size() <= 0) {
                    Toast.makeText(activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
                } else if (hadithBookSpinner.getSelectedItemPosition() == 6 && hadist7.size() <= 0) {
                    Toast.makeText(activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
                } else if (hadithBookSpinner.getSelectedItemPosition() == 7 && hadist8.size() <= 0) {
                    Toast.makeText(activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
                } else if (hadithBookSpinner.getSelectedItemPosition() == 8 && hadist9.size() <= 0) {
                    Toast.makeText(activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
                } else {
                    // Reached when the chosen table has at least one row or the position is above
                    // 8; the text goes to the static AppConfig.lastSurah as well as to the "cari"
                    // extra.
                    AppConfig.lastSurah = searchText.getText().toString();
                    Intent show1 = new Intent(activity.getApplicationContext(), SearchHadistActivity.class);
                    // "jenis" is sent as a String built from the position, not as an int extra;
                    // for example, position 2 gives "2".
                    show1.putExtra("jenis", "" + hadithBookSpinner.getSelectedItemPosition());
                    show1.putExtra("cari", searchText.getText().toString());
                    activity.startActivity(show1);
                    // As on the first path, the dialog closes only after the search activity has
                    // been started.
                    dialog.dismiss();
                }
            }
        }
    }
}
