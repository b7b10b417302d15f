/*
 * Checks the search text from a dialog and starts a search screen for it. The scope spinner picks
 * the target. Position 0 opens SearchActivity with the text as the "cari" extra. Any other
 * position opens SearchHadistActivity with the text plus the hadith spinner position as "jenis".
 * An empty field only shows a toast and leaves the dialog open. On the hadith path, the collection
 * chosen in the hadith spinner must also hold at least one stored record, or a toast is shown
 * instead. Before each launch the text is stored in an AppConfig field.
 */
package app.core;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.dravitix.qurotayun.JuzActivity;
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
import app.ui.util.UiHelper;

import io.realm.RealmResults;

public class SearchClickListener implements View.OnClickListener {
	 public final  JuzActivity activity;
	 public final  Spinner scopeSpinner;
	 public final  EditText searchText;
	 public final  Dialog dialog;
	 public final  Spinner hadithSpinner;

public SearchClickListener(JuzActivity activity, Spinner scopeSpinner, EditText txtcariquran, Dialog dialog, Spinner hadithSpinner) {
 this.activity = activity;
 this.scopeSpinner = scopeSpinner;
this.searchText = txtcariquran;
this.dialog = dialog;
this.hadithSpinner = hadithSpinner;
}
	@Override
	public void onClick(View v) {
		Intent intent;
		// Scope position 0 is the Quran search; every other position is treated as a hadith
		// search.
		if (scopeSpinner.getSelectedItemPosition() == 0){
              

			// Only a completely empty field is rejected; text made of spaces passes and is
			// searched as typed.
			if (searchText.getText().toString().equalsIgnoreCase("")) {
				Toast.makeText(activity.getApplicationContext(), "Form Harus diisi", Toast.LENGTH_LONG).show();
			}else {
				// The query is kept in AppConfig.cityCache as well as sent in the intent.
				AppConfig.cityCache = searchText.getText().toString();

				intent = new Intent(activity.getApplicationContext(), SearchActivity.class);
				intent.putExtra("cari",searchText.getText().toString());
				// The dialog is dismissed only after a launch; on the toast path it stays open so
				// the user can try again.
				activity.startActivity(intent);dialog.dismiss();
			}
			
			
		}else {
			if (searchText.getText().toString().equalsIgnoreCase("")) {
				Toast.makeText(activity.getApplicationContext(), "Form Harus diisi", Toast.LENGTH_LONG).show();
			}else {
				// All nine model tables are queried on every hadith search, each through its own
				// RealmOpener.openRealm call. Only the table matching the hadith spinner position
				// is checked below.
				RealmResults<Province> listFact = RealmOpener.openRealm(activity.getApplicationContext()).where(Province.class).findAll();
				RealmResults<Region> listD = RealmOpener.openRealm(activity.getApplicationContext()).where(Region.class).findAll();
				RealmResults<Surah> listEvent = RealmOpener.openRealm(activity.getApplicationContext()).where(Surah.class).findAll();
				RealmResults<Ayah> listCast = RealmOpener.openRealm(activity.getApplicationContext()).where(Ayah.class).findAll();
				RealmResults<Tafsir> listTafsir = RealmOpener.openRealm(activity.getApplicationContext()).where(Tafsir.class).findAll();
				RealmResults<Bookmark> listBookmark = RealmOpener.openRealm(activity.getApplicationContext()).where(Bookmark.class).findAll();
				RealmResults<Note> listNote = RealmOpener.openRealm(activity.getApplicationContext()).where(Note.class).findAll();
				RealmResults<Favorite> favoriteList = RealmOpener.openRealm(activity.getApplicationContext()).where(Favorite.class).findAll();
				RealmResults<Word> wordList = RealmOpener.openRealm(activity.getApplicationContext()).where(Word.class).findAll();

				// the selected collection must already be downloaded before it can be searched
				if (hadithSpinner.getSelectedItemPosition() == 0 && listFact.size() <= 0) {
					// Positions map to tables in query order: 0 Province, 1 Region, 2 Surah, 3
					// Ayah, 4 Tafsir, 5 Bookmark, 6 Note, 7 Favorite, 8 Word. A position above 8
					// passes every check and goes straight to the search.
					Toast.makeText(activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG)
							.show();
				} else if (hadithSpinner.getSelectedItemPosition() == 1 && listD.size() <= 0) {
					Toast.makeText(activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG)
							.show();
				} else if (hadithSpinner.getSelectedItemPosition() == 2 && listEvent.size() <= 0) {
					Toast.makeText(activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG)
							.show();
				} else if (hadithSpinner.getSelectedItemPosition() == 3 && listCast.size() <= 0) {
					Toast.makeText(activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG)
							.show();
				} else if (hadithSpinner.getSelectedItemPosition() == 4 && listTafsir.size() <= 0) {
					Toast.makeText(activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG)
							.show();
				} else if (hadithSpinner.getSelectedItemPosition() == 5 && listBookmark.size() <= 0) {
					Toast.makeText(activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG)
							.show();
				} else if (hadithSpinner.getSelectedItemPosition() == 6 && listNote.size() <= 0) {
					Toast.makeText(activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG)
							.show();
				} else if (hadithSpinner.getSelectedItemPosition() == 7 && favoriteList.size() <= 0) {
					Toast.makeText(activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG)
							.show();
				} else if (hadithSpinner.getSelectedItemPosition() == 8 && wordList.size() <= 0) {
					Toast.makeText(activity.getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG)
							.show();

				} else {

					// On this path the query is saved to AppConfig.lastSurah, not cityCache.
					AppConfig.lastSurah = searchText.getText().toString();
					intent = new Intent(activity.getApplicationContext(), SearchHadistActivity.class);
					// The spinner position is appended through UiHelper.newBuilder and sent as a
					// String extra, so "jenis" arrives as text rather than an int.
					intent.putExtra("jenis", UiHelper.newBuilder("").append(hadithSpinner.getSelectedItemPosition()).toString());
					intent.putExtra("cari", searchText.getText().toString());
					activity.startActivity(intent);
					dialog.dismiss();
				}
			}
		}
		
	}

}
