/*
 * Robolectric tests that drive JuzActivity through its pager of thirty juz pages and read the
 * verses each page's adapter holds. open() starts the activity with the "juz" extra in the form
 * the juz tab sends, and page() moves the pager, lets the main looper run and then reads the
 * VerseAdapter of that page's fragment. The pager runs backwards: juz n sits at position 30 - n,
 * so juz 16 is at 14 and juz 1 at 29. The tests check where juz pages start and end, that reading
 * every page in juz order gives each stored verse once, and that the search dialog starts either
 * the Quran search or the hadith search.
 */
package com.dravitix.qurotayun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.core.view.AyatItem;
import app.model.Calendar2;
import app.model.RealmOpener;
import app.quran.ui.VerseAdapter;
import app.quran.ui2.SurahFragment2;
import io.realm.RealmResults;

@RunWith(RobolectricTestRunner.class)
public class JuzActivityTest {

    /** Opened from the juz tab, whose rows send their 0-based position. */
    private static JuzActivity open(int juz) {
        // The extra is a zero-based String, so juz 16 is sent as "15"; it is built with "" + (juz
        // - 1) because the activity reads it as a string extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JuzActivity.class).putExtra("juz", "" + (juz - 1));
        // setup() runs the activity through its start-up lifecycle, so the pager, its adapter and
        // the action bar title exist before the test reads them.
        return Robolectric.buildActivity(JuzActivity.class, intent).setup().get();
    }

    /** The verses of the page at the pager position, once it is shown. */
    private static List<AyatItem> page(JuzActivity activity, int position) {
        activity.viewPager.setCurrentItem(position);
        // Idling runs the queued main-thread work, including the fragment transactions, so the
        // page's view exists before getView() is called; without it the view can still be null.
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter's fragments list is indexed by pager position, the same position passed to
        // setCurrentItem.
        View view = ((JuzActivity.JuzPagerAdapter) activity.viewPager.getAdapter()).fragments.get(position).getView();
        return ((VerseAdapter) ((RecyclerView) view.findViewById(R.id.recycler_view)).getAdapter()).verses;
    }

    private static String verse(AyatItem item) {
        // Verses are compared as "surah:verse" strings, for example "18:75" for surah 18 verse 75.
        return item.surahNumber + ":" + item.verseNumber;
    }

    @Test
    public void juz16RunsFromAlKahf75ToTheEndOfTahaAndJuz1StartsTheQuran() {
        JuzActivity juz16 = open(16);
        // The pager opens on position 14, which is 30 - 16.
        assertEquals(14, juz16.viewPager.getCurrentItem());
        assertEquals("JUZ 16", juz16.getSupportActionBar().getTitle().toString());
        assertTrue(((JuzActivity.JuzPagerAdapter) juz16.viewPager.getAdapter()).fragments.get(14) instanceof SurahFragment2);
        List<AyatItem> verses = page(juz16, 14);
        assertEquals("18:75", verse(verses.get(0)));
        assertEquals("20:135", verse(verses.get(verses.size() - 1)));

        JuzActivity juz1 = open(1);
        // Juz 1 is at the last position, 29, which is 30 - 1.
        assertEquals(29, juz1.viewPager.getCurrentItem());
        assertEquals("JUZ 1", juz1.getSupportActionBar().getTitle().toString());
        assertEquals("1:1", verse(page(juz1, 29).get(0)));

        // Back: the interstitial never loads here, so the page just closes.
        juz1.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(juz1.isFinishing());
    }

    @Test
    public void eachJuzStartsWhereTheOneBeforeItEnds() {
        JuzActivity activity = open(1);
        List<String> read = new ArrayList<>();
        for (int juz = 1; juz <= 30; juz++) {
            // Position 30 - juz walks from 29 down to 0, so the pages are read in juz order: juz 1
            // first, juz 30 last.
            List<AyatItem> verses = page(activity, 30 - juz);
            // The juz number is in the message, so a failure names the empty page.
            assertTrue("juz " + juz, verses.size() > 0);
            for (AyatItem item : verses) {
                read.add(verse(item));
            }
        }
        // Read in juz order, the pages give every verse of the Quran once, in order.
        RealmResults<Calendar2> quran = RealmOpener.openRealm(activity).where(Calendar2.class).findAll();
        // Equal totals rule out skipped or repeated verses, and the loop below checks the order;
        // code is taken as the surah and name as the verse.
        assertEquals(quran.size(), read.size());
        for (int i = 0; i < quran.size(); i++) {
            assertEquals(quran.get(i).getCode() + ":" + quran.get(i).getName(), read.get(i));
        }
    }

    @Test
    public void searchDialogSearchesTheQuranOrAHadithBook() {
        HadithBooks.download(2);  // Bukhari
        JuzActivity activity = open(30);
        // Clicking the search menu item opens a dialog, and getLatestDialog returns the dialog
        // just shown.
        shadowOf(activity).clickMenuItem(R.id.search);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("sabar");
        dialog.findViewById(R.id.ok).performClick();
        Intent quran = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), quran.getComponent().getClassName());
        // The search word reaches SearchActivity in the "cari" extra.
        assertEquals("sabar", quran.getStringExtra("cari"));

        shadowOf(activity).clickMenuItem(R.id.search);
        dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        Spinner book = dialog.findViewById(R.id.spinner1);
        assertEquals(View.VISIBLE, book.getVisibility());
        // The book spinner position is sent as the book number, so position 2 arrives as "jenis"
        // "2", and book 2 was stored at the start of this test.
        book.setSelection(2);
        ((EditText) dialog.findViewById(R.id.editText)).setText("sabar");
        dialog.findViewById(R.id.ok).performClick();
        Intent hadith = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchHadistActivity.class.getName(), hadith.getComponent().getClassName());
        assertEquals("2", hadith.getStringExtra("jenis"));
    }
}
