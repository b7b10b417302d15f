/*
 * Click handler for a search dialog on SuratActivity that checks the query and starts one of two
 * search screens. With the type spinner at position 0, it saves the query to AppConfig.cityCache
 * and opens SearchActivity. Otherwise it loads nine Realm tables and checks that the one matching
 * the hadithSpinner position has rows. Only then does it save the query to AppConfig.lastSurah and
 * open SearchHadistActivity. An empty query shows a toast and leaves the dialog open on both
 * paths.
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
import app.model2.ManagedList;
import app.ui.util.UiHelper;

import com.dravitix.qurotayun.SearchActivity;
import com.dravitix.qurotayun.SearchHadistActivity;
import com.dravitix.qurotayun.SuratActivity;

public class SearchClickListener2
        implements View.OnClickListener {
    public final Dialog dialog;
    public final Spinner hadithSpinner;
    public final EditText queryText;
    public final SuratActivity activity;
    public final Spinner typeSpinner;

    public SearchClickListener2(SuratActivity activity, Spinner typeSpinner, EditText queryText, Dialog dialog, Spinner hadithSpinner) {

        this.activity = activity;
        this.typeSpinner = typeSpinner;
        this.queryText = queryText;
        this.dialog = dialog;
        this.hadithSpinner = hadithSpinner;
    }

    @Override
    public void onClick(View paramView) {
        // Position 0 of typeSpinner selects the plain search; any other position takes the hadith
        // path below.
        if (this.typeSpinner.getSelectedItemPosition() == 0) {
            // equalsIgnoreCase("") only matches an empty string, so a query made of spaces passes
            // this check.
            if (!this.queryText.getText().toString().equalsIgnoreCase("")) {
                // The query is stored in the static field before the activity starts, and the same
                // text also travels in the "cari" extra.
                AppConfig.cityCache = this.queryText.getText().toString();
                Intent localIntent2 = new Intent(this.activity.getApplicationContext(), SearchActivity.class);
                localIntent2.putExtra("cari", this.queryText.getText().toString());
                this.activity.startActivity(localIntent2);
                // The dialog is dismissed only after startActivity on the success path; on the
                // toast paths it stays open so the input can be corrected.
                this.dialog.dismiss();
            } else {
                Toast.makeText(this.activity.getApplicationContext(), "Form Harus diisi", Toast.LENGTH_LONG).show();
            }
        } else if (this.queryText.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this.activity.getApplicationContext(), "Form Harus diisi", Toast.LENGTH_LONG).show();
        } else {
            // Each of these nine statements opens a Realm through RealmOpener with the application
            // context and fetches every row of one model class. All nine lists are loaded before
            // any check runs.
            ManagedList<Province> list1 = RealmOpener.openRealm(this.activity.getApplicationContext()).where(Province.class).findAll();

            ManagedList<Region> list2 = RealmOpener.openRealm(this.activity.getApplicationContext()).where(Region.class).findAll();

            ManagedList<Surah> list3 = RealmOpener.openRealm(this.activity.getApplicationContext()).where(Surah.class).findAll();

            ManagedList<Ayah> list4 = RealmOpener.openRealm(this.activity.getApplicationContext()).where(Ayah.class).findAll();

            ManagedList<Tafsir> list5 = RealmOpener.openRealm(this.activity.getApplicationContext()).where(Tafsir.class).findAll();

            ManagedList<Bookmark> list6 = RealmOpener.openRealm(this.activity.getApplicationContext()).where(Bookmark.class).findAll();

            ManagedList<Note> list7 = RealmOpener.openRealm(this.activity.getApplicationContext()).where(Note.class).findAll();

            ManagedList<Favorite> list8 = RealmOpener.openRealm(this.activity.getApplicationContext()).where(Favorite.class).findAll();

            ManagedList<Word> list9 = RealmOpener.openRealm(this.activity.getApplicationContext()).where(Word.class).findAll();
            // Spinner positions map in order to list1 through list9: 0 Province, 1 Region, 2
            // Surah, 3 Ayah, 4 Tafsir, 5 Bookmark, 6 Note, 7 Favorite, 8 Word. An empty table at
            // the chosen position shows a toast and stops. A position outside 0 to 8 matches no
            // check and goes straight to the search.
            if ((this.hadithSpinner.getSelectedItemPosition() == 0) && (list1.size() <= 0)) {
                Toast.makeText(this.activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
            } else if ((this.hadithSpinner.getSelectedItemPosition() == 1) && (list2.size() <= 0)) {
                Toast.makeText(this.activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
            } else if ((this.hadithSpinner.getSelectedItemPosition() == 2) && (list3.size() <= 0)) {
                Toast.makeText(this.activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
            } else if ((this.hadithSpinner.getSelectedItemPosition() == 3) && (list4.size() <= 0)) {
                Toast.makeText(this.activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
            } else if ((this.hadithSpinner.getSelectedItemPosition() == 4) && (list5.size() <= 0)) {
                Toast.makeText(this.activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
            } else if ((this.hadithSpinner.getSelectedItemPosition() == 5) && (list6.size() <= 0)) {
                Toast.makeText(this.activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
            } else if ((this.hadithSpinner.getSelectedItemPosition() == 6) && (list7.size() <= 0)) {
                Toast.makeText(this.activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
            } else if ((this.hadithSpinner.getSelectedItemPosition() == 7) && (list8.size() <= 0)) {
                Toast.makeText(this.activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
            } else if ((this.hadithSpinner.getSelectedItemPosition() == 8) && (list9.size() <= 0)) {
                Toast.makeText(this.activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
            } else {
                // The query is saved to the static field before the activity starts, and the same
                // text is also sent in the "cari" extra.
                AppConfig.lastSurah = this.queryText.getText().toString();
                Intent localIntent3 = new Intent(this.activity.getApplicationContext(), SearchHadistActivity.class);
                // "jenis" carries the spinner position as a decimal string, built by appending the
                // int to UiHelper.newBuilder(""); for example, position 3 becomes "3".
                localIntent3.putExtra("jenis", UiHelper.newBuilder("").append(this.hadithSpinner.getSelectedItemPosition()).toString());
                localIntent3.putExtra("cari", this.queryText.getText().toString());
                this.activity.startActivity(localIntent3);
                // As on the other path, the dialog closes only after the search activity has been
                // started.
                this.dialog.dismiss();
            }
        }
    }
}
