/*
 * Handles the search button of the hadith tab's search dialog and picks a screen from two spinners
 * and a text field. When the type spinner is at position 0, the query goes to SearchActivity and
 * is stored in AppConfig.cityCache. For any other type, the book spinner position (0 to 8) selects
 * a Realm model class, and the search continues only if that table has rows. In that case the
 * query goes to SearchHadistActivity along with the book position. If the input is empty or the
 * chosen table has no rows, a toast is shown and the dialog stays open.
 */
package app.core;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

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

import com.dravitix.qurotayun.HadistTabActivity;
import com.dravitix.qurotayun.SearchActivity;
import com.dravitix.qurotayun.SearchHadistActivity;

import app.model2.Realm;
import io.realm.RealmResults;

/**
 * Holds the views of one dialog instance, so a new listener must be built for each dialog.
 */
public class SearchDialogClickListener2 implements View.OnClickListener {
    public final HadistTabActivity activity;
    public final Spinner typeSpinner;
    public final EditText searchInput;
    public final Dialog searchDialog;
    public final Spinner bookSpinner;

    public SearchDialogClickListener2(HadistTabActivity activity, Spinner typeSpinner, EditText searchInput, Dialog searchDialog, Spinner bookSpinner) {
        this.activity = activity;
        this.typeSpinner = typeSpinner;
        this.searchInput = searchInput;
        this.searchDialog = searchDialog;
        this.bookSpinner = bookSpinner;
    }

    @Override
    public void onClick(View v) {
        // Position 0 of the type spinner takes the non-hadith search path. Every other position
        // takes the book-based path below.
        if (typeSpinner.getSelectedItemPosition() == 0) {
            // The text is only checked for being exactly empty, so input made only of spaces
            // passes and is searched as is.
            if (!searchInput.getText().toString().equalsIgnoreCase("")) {
                // The toast text is the type position number, which is always "0" on this path.
                Toast.makeText(activity.getApplicationContext(), "" + typeSpinner.getSelectedItemPosition(), Toast.LENGTH_LONG).show();
                // The query is written to the static AppConfig.cityCache before the new activity
                // starts, so it is set by the time the screen opens.
                AppConfig.cityCache = searchInput.getText().toString();
                Intent intent = new Intent(activity.getApplicationContext(), SearchActivity.class);
                intent.putExtra("cari", searchInput.getText().toString());
                activity.startActivity(intent);
                // The dialog is dismissed only after a search has started. On the error toast it
                // stays open so the user can fix the input.
                searchDialog.dismiss();
            } else {
                Toast.makeText(activity.getApplicationContext(), "Form Harus diisi", Toast.LENGTH_LONG).show();
            }
        } else {


            // Same exact-empty check as the first branch. Whitespace-only input goes on to the
            // table checks.
            if (searchInput.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(activity.getApplicationContext(), "Form Harus diisi", Toast.LENGTH_LONG).show();
            } else {
                // Load every downloaded hadith collection to check which ones are available
                Realm realm = RealmOpener.openRealm(activity.getApplicationContext());
                // All nine tables are queried before the book position is known, each through its
                // own openRealm call, even though only one count is used.
                RealmResults<Province> ProvinceS = realm.where(Province.class).findAll();
                Realm realm2 = RealmOpener.openRealm(activity.getApplicationContext());
                RealmResults<Region> RegionS = realm2.where(Region.class).findAll();
                Realm realm3 = RealmOpener.openRealm(activity.getApplicationContext());
                RealmResults<Surah> SurahS = realm3.where(Surah.class).findAll();
                Realm realm4 = RealmOpener.openRealm(activity.getApplicationContext());
                RealmResults<Ayah> AyahS = realm4.where(Ayah.class).findAll();
                Realm realm5 = RealmOpener.openRealm(activity.getApplicationContext());
                RealmResults<Tafsir> tafsirS = realm5.where(Tafsir.class).findAll();
                Realm realmBookmark = RealmOpener.openRealm(activity.getApplicationContext());
                RealmResults<Bookmark> bookmarkS = realmBookmark.where(Bookmark.class).findAll();
                Realm realmNote = RealmOpener.openRealm(activity.getApplicationContext());
                RealmResults<Note> noteS = realmNote.where(Note.class).findAll();
                Realm realmFavorite = RealmOpener.openRealm(activity.getApplicationContext());
                RealmResults<Favorite> favoriteS = realmFavorite.where(Favorite.class).findAll();
                Realm realmWord = RealmOpener.openRealm(activity.getApplicationContext());
                RealmResults<Word> words = realmWord.where(Word.class).findAll();

                // Each check pairs a book position with one table. For example, position 3 with
                // zero Ayah rows shows the not-downloaded toast and stops. A position outside 0 to
                // 8 matches no check and goes straight to the launch branch.
                if (bookSpinner.getSelectedItemPosition() == 0 && ProvinceS.size() <= 0) {
                    Toast.makeText(activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
                } else if (bookSpinner.getSelectedItemPosition() == 1 && RegionS.size() <= 0) {
                    Toast.makeText(activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
                } else if (bookSpinner.getSelectedItemPosition() == 2 && SurahS.size() <= 0) {
                    Toast.makeText(activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
                } else if (bookSpinner.getSelectedItemPosition() == 3 && AyahS.size() <= 0) {
                    Toast.makeText(activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
                } else if (bookSpinner.getSelectedItemPosition() == 4 && tafsirS.size() <= 0) {
                    Toast.makeText(activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
                } else if (bookSpinner.getSelectedItemPosition() == 5 && bookmarkS.size() <= 0) {
                    Toast.makeText(activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
                } else if (bookSpinner.getSelectedItemPosition() == 6 && noteS.size() <= 0) {
                    Toast.makeText(activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
                } else if (bookSpinner.getSelectedItemPosition() == 7 && favoriteS.size() <= 0) {
                    Toast.makeText(activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
                } else if (bookSpinner.getSelectedItemPosition() == 8 && words.size() <= 0) {
                    Toast.makeText(activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
                } else {


                    // The query is saved in the static AppConfig.lastSurah before
                    // SearchHadistActivity starts.
                    AppConfig.lastSurah = searchInput.getText().toString();
                    Toast.makeText(activity.getApplicationContext(), "" + typeSpinner.getSelectedItemPosition(), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(activity.getApplicationContext(), SearchHadistActivity.class);
                    // The book position is sent as a string, not an int, so position 2 arrives as
                    // "2" under the "jenis" key.
                    intent.putExtra("jenis", "" + bookSpinner.getSelectedItemPosition());
                    intent.putExtra("cari", searchInput.getText().toString());
                    activity.startActivity(intent);
                    // The dialog closes only after the hadith search has been launched.
                    searchDialog.dismiss();
                }
            }

        }
    }
}
