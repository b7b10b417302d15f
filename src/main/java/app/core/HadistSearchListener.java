/*
 * Handles the search button of a search dialog opened from the hadith page: it reads the query
 * text and two spinners, checks the input, and starts a search screen. Scope position 0 sends the
 * query to SearchActivity. Every other scope searches one of nine locally stored hadith
 * collections, picked by the second spinner, and only if that collection already has rows. The
 * query is saved into a static AppConfig field before either screen starts. The dialog is
 * dismissed only when a screen is started, so it stays open after a warning toast.
 */
package app.core;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.dravitix.qurotayun.HadistPageActivity;
import com.dravitix.qurotayun.SearchActivity;
import com.dravitix.qurotayun.SearchHadistActivity;

import app.config.AppConfig;
import app.model.EighthHadistBook;
import app.model.FifthHadistBook;
import app.model.FirstHadistBook;
import app.model.FourthHadistBook;
import app.model.NinthHadistBook;
import app.model.SecondHadistBook;
import app.model.SeventhHadistBook;
import app.model.SixthHadistBook;
import app.model.ThirdHadistBook;
import app.ui.util.UiHelper;

import io.realm.RealmResults;

public final class HadistSearchListener implements View.OnClickListener {
   /**
    * All five references come from the constructor and stay fixed, so one listener instance is
    * bound to one dialog and its views.
    */
   public final HadistPageActivity hadistActivity;
   public final Spinner scopeSpinner;
   public final EditText searchInput;
   public final Dialog searchDialog;
   public final Spinner hadistSpinner;

   @Override
   public final void onClick(View view) {
      HadistPageActivity hadistActivity = this.hadistActivity;
      Spinner scopeSpinner = this.scopeSpinner;
      EditText searchInput = this.searchInput;
      Dialog searchDialog = this.searchDialog;
      Spinner hadistSpinner = this.hadistSpinner;
      // Position 0 of the scope spinner means a general search; every other position goes to the
      // hadith branch below, which repeats the empty-query check.
      if (scopeSpinner.getSelectedItemPosition() == 0) {
         // Only an exactly empty string is rejected; a query made only of spaces passes and is
         // searched.
         if (!searchInput.getText().toString().equalsIgnoreCase("")) {
            // The query is written to shared config as well as sent as the "cari" extra; the
            // results highlight it from there.
            AppConfig.cityCache = searchInput.getText().toString();
            Intent intent = new Intent(hadistActivity.getApplicationContext(), SearchActivity.class);
            intent.putExtra("cari", searchInput.getText().toString());
            hadistActivity.startActivity(intent);
            searchDialog.dismiss();
         } else {
            // On empty input the dialog is not dismissed, so the user can type a query and press
            // the button again.
            UiHelper.showToast(hadistActivity, "Form Harus diisi", 1);
         }
      } else if (searchInput.getText().toString().equalsIgnoreCase("")) {
         UiHelper.showToast(hadistActivity, "Form Harus diisi", 1);
      } else {
         // All nine collections are queried in full on every hadith search, each through its own
         // openHadithDatabase call, although only the one picked by hadistSpinner is checked
         // below.
         RealmResults<FirstHadistBook> firstBook = UiHelper.openHadithDatabase(hadistActivity).where(FirstHadistBook.class).findAll();
         RealmResults<SecondHadistBook> secondBook = UiHelper.openHadithDatabase(hadistActivity).where(SecondHadistBook.class).findAll();
         RealmResults<ThirdHadistBook> thirdBook = UiHelper.openHadithDatabase(hadistActivity).where(ThirdHadistBook.class).findAll();
         RealmResults<FourthHadistBook> fourthBook = UiHelper.openHadithDatabase(hadistActivity).where(FourthHadistBook.class).findAll();
         RealmResults<FifthHadistBook> fifthBook = UiHelper.openHadithDatabase(hadistActivity).where(FifthHadistBook.class).findAll();
         RealmResults<SixthHadistBook> sixthBook = UiHelper.openHadithDatabase(hadistActivity).where(SixthHadistBook.class).findAll();
         RealmResults<SeventhHadistBook> seventhBook = UiHelper.openHadithDatabase(hadistActivity).where(SeventhHadistBook.class).findAll();
         RealmResults<EighthHadistBook> eighthBook = UiHelper.openHadithDatabase(hadistActivity).where(EighthHadistBook.class).findAll();
         RealmResults<NinthHadistBook> ninthBook = UiHelper.openHadithDatabase(hadistActivity).where(NinthHadistBook.class).findAll();
         // The chosen collection must already be downloaded before it can be searched.
         if (hadistSpinner.getSelectedItemPosition() == 0 && firstBook.size() <= 0) {
            UiHelper.showToast(hadistActivity, "Hadist belum terdownload", 1);
         } else if (hadistSpinner.getSelectedItemPosition() == 1 && secondBook.size() <= 0) {
            UiHelper.showToast(hadistActivity, "Hadist belum terdownload", 1);
         } else if (hadistSpinner.getSelectedItemPosition() == 2 && thirdBook.size() <= 0) {
            UiHelper.showToast(hadistActivity, "Hadist belum terdownload", 1);
         } else if (hadistSpinner.getSelectedItemPosition() == 3 && fourthBook.size() <= 0) {
            UiHelper.showToast(hadistActivity, "Hadist belum terdownload", 1);
         } else if (hadistSpinner.getSelectedItemPosition() == 4 && fifthBook.size() <= 0) {
            UiHelper.showToast(hadistActivity, "Hadist belum terdownload", 1);
         } else if (hadistSpinner.getSelectedItemPosition() == 5 && sixthBook.size() <= 0) {
            UiHelper.showToast(hadistActivity, "Hadist belum terdownload", 1);
         } else if (hadistSpinner.getSelectedItemPosition() == 6 && seventhBook.size() <= 0) {
            UiHelper.showToast(hadistActivity, "Hadist belum terdownload", 1);
         } else if (hadistSpinner.getSelectedItemPosition() == 7 && eighthBook.size() <= 0) {
            UiHelper.showToast(hadistActivity, "Hadist belum terdownload", 1);
         } else if (hadistSpinner.getSelectedItemPosition() == 8 && ninthBook.size() <= 0) {
            UiHelper.showToast(hadistActivity, "Hadist belum terdownload", 1);
         } else {
            // This branch keeps the query in AppConfig.lastSurah, which is a different static
            // field from the one the general search writes.
            AppConfig.lastSurah = searchInput.getText().toString();
            Intent intent = new Intent(hadistActivity.getApplicationContext(), SearchHadistActivity.class);
            // The "jenis" extra carries the selected position as text appended to an empty prefix,
            // so position 4 is sent as "4" next to the query in "cari".
            intent.putExtra("jenis", UiHelper.newBuilder("").append(hadistSpinner.getSelectedItemPosition()).toString());
            intent.putExtra("cari", searchInput.getText().toString());
            hadistActivity.startActivity(intent);
            searchDialog.dismiss();
         }
      }
   }

   /**
    * scopeSpinner and searchInput are read on every click and must not be null; searchDialog is
    * used only once a search starts, and hadistSpinner only in the hadith branch.
    */
   public HadistSearchListener(HadistPageActivity hadistActivity, Spinner scopeSpinner, EditText searchInput, Dialog searchDialog, Spinner hadistSpinner) {
      this.hadistActivity = hadistActivity;
      this.scopeSpinner = scopeSpinner;
      this.searchInput = searchInput;
      this.searchDialog = searchDialog;
      this.hadistSpinner = hadistSpinner;
   }
}
