/*
 * Tests the paged hadith reader for a downloaded book. Each page holds 250 hadiths and the
 * ViewPager runs in reverse, so pager position 17 is HAL 1 and position 0 is the last page. The
 * book is passed through AppConfig.searchQuery and an intent extra, a starting hadith through the
 * index and index1 extras, and the action bar title follows the current page. The search dialog
 * starts the Quran search or, for a downloaded book, the hadith search, and turns away a book that
 * is not downloaded with a toast.
 */
package com.dravitix.qurotayun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class HadistPageActivityTest {

    /** Starts the pages the way the hadith list does (book in AppConfig.searchQuery and "hadist"). */
    private static HadistPageActivity openBook(String book) {
        AppConfig.searchQuery = book;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HadistPageActivity.class).putExtra("hadist", book);
        HadistPageActivity page = Robolectric.buildActivity(HadistPageActivity.class, intent).setup().get();
        // Idling lets the pager create its page fragments, so entries is filled before the lists
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** The list of the page at a pager position. */
    private static RecyclerView list(HadistPageActivity page, int position) {
        // entries holds the adapter's fragments by pager position; a fragment's list exists only
        // while the pager keeps that page.
        return ((HadistPageActivity.PageAdapter) page.viewPager.getAdapter()).entries.get(position)
                .getView().findViewById(R.id.recycler_view);
    }

    private static String row(RecyclerView list, int position) {
        // Returns null for a row that is not laid out, so an unbound position fails the comparison
        // rather than throwing.
        View row = list.getLayoutManager().findViewByPosition(position);
        return row == null ? null : ((TextView) row.findViewById(R.id.latin)).getText().toString();
    }

    @Test
    public void showsTheFirstTwoPagesOfTheChosenBook() {
        HadithBooks.download(0);  // Abu Daud: 18 pages of 250
        HadistPageActivity page = openBook("0");

        assertEquals(18, page.viewPager.getAdapter().getCount());
        // The pager opens at position 17, which is HAL 1.
        assertEquals("HAL 1", page.getSupportActionBar().getTitle().toString());
        assertEquals("1. Hadis riwayat Abu Daud nomor 1", row(list(page, 17), 0));

        // Position 16 is HAL 2, which starts at hadith 251.
        page.viewPager.setCurrentItem(16);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("HAL 2", page.getSupportActionBar().getTitle().toString());
        assertEquals("251. Hadis riwayat Abu Daud nomor 251", row(list(page, 16), 0));

        page.viewPager.setCurrentItem(10, false); // the pager lets HAL 1 go, then adds it again
        shadowOf(Looper.getMainLooper()).idle();
        page.viewPager.setCurrentItem(17, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The recreated HAL 1 is filled again with its full 250 rows.
        assertEquals(250, list(page, 17).getAdapter().getItemCount());
    }

    @Test
    public void opensAtAHadithOnItsPageWithItsRowInView() {
        HadithBooks.download(0);  // Abu Daud: 18 pages
        AppConfig.searchQuery = "0";
        for (int number : new int[]{261, 500}) {
            // Page from hadith number: 261 gives ceil(1.044) = 2, and 500 gives ceil(2.0) = 2, so
            // 500 is the last hadith on page 2.
            int index = (int) Math.ceil(number / 250.0);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), HadistPageActivity.class)
                    .putExtra("index", "" + index).putExtra("index1", "" + number);
            HadistPageActivity page = Robolectric.buildActivity(HadistPageActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("HAL " + index, page.getSupportActionBar().getTitle().toString());
            // The pager position is 18 − page and the row is (number − 1) % 250: 261 is at
            // position 16, row 10, and 500 is at position 16, row 249.
            assertEquals(number + ". Hadis riwayat Abu Daud nomor " + number, row(list(page, 18 - index), (number - 1) % 250));
        }
    }

    @Test
    public void lastPageEndsAtTheBooksLastHadith() {
        HadithBooks.download(0);
        HadistPageActivity page = openBook("0");
        // Position 0 is the last page, HAL 18.
        page.viewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("HAL 18", page.getSupportActionBar().getTitle().toString());
        RecyclerView last = list(page, 0);
        // 17 full pages hold hadiths 1–4250, so HAL 18 starts at 4251 and its 169 rows end at
        // 4419.
        assertEquals(169, last.getAdapter().getItemCount());
        assertEquals("4251. Hadis riwayat Abu Daud nomor 4251", row(last, 0));
    }

    @Test
    public void searchDialogSearchesTheQuranOrADownloadedBook() {
        HadithBooks.download(0);
        HadithBooks.forget(3);  // Darimi not downloaded
        HadistPageActivity page = openBook("0");

        shadowOf(page).clickMenuItem(R.id.search);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(1);
        Spinner book = dialog.findViewById(R.id.spinner1);
        // Position 3 is the book forgotten above.
        book.setSelection(3);
        ((EditText) dialog.findViewById(R.id.editText)).setText("kurma");
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("Hadist belum terdownload", ShadowToast.getTextOfLatestToast());
        // No activity starts, and the same dialog stays open for another choice.
        assertNull(shadowOf(page).getNextStartedActivity());

        // Book 0 is downloaded, so the same dialog now starts the hadith search, passing the book
        // index as jenis and the text as cari, and then closes.
        book.setSelection(0);
        dialog.findViewById(R.id.ok).performClick();
        Intent hadith = shadowOf(page).getNextStartedActivity();
        assertEquals(SearchHadistActivity.class.getName(), hadith.getComponent().getClassName());
        assertEquals("0", hadith.getStringExtra("jenis"));
        assertEquals("kurma", hadith.getStringExtra("cari"));
        assertFalse(dialog.isShowing());

        // A fresh dialog opens with the first spinner at its default, which picks the Quran
        // search.
        shadowOf(page).clickMenuItem(R.id.search);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("sabar");
        dialog.findViewById(R.id.ok).performClick();
        Intent quran = shadowOf(page).getNextStartedActivity();
        assertNotNull(quran);
        assertEquals(SearchActivity.class.getName(), quran.getComponent().getClassName());
        assertEquals("sabar", quran.getStringExtra("cari"));
        // The Quran search also leaves its text in AppConfig.cityCache.
        assertEquals("sabar", AppConfig.cityCache);
        assertEquals("0", AppConfig.searchQuery);  // the paged book stays
    }
}
