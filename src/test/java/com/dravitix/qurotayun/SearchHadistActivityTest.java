/*
 * Robolectric test of searching one hadith book. The word is passed in both AppConfig.lastSurah
 * and the "cari" extra, and the book is chosen by "jenis". Each match appears as a row numbered by
 * its hadith. Tapping a row starts HadistPageActivity with the page in "index" and the hadith
 * number in "index1", and that screen pages the same book that was searched.
 */
package com.dravitix.qurotayun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SearchHadistActivityTest {

    @Test
    public void findsTheHadithsOfAWordInABookAndOpensOnesPage() {
        // Book 0 is prepared before the search screen is built, so the screen has the book's text
        // to search.
        HadithBooks.download(0);  // Abu Daud: "kurma" in hadiths 3 and 260
        AppConfig.lastSurah = "kurma";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchHadistActivity.class)
                .putExtra("jenis", "0").putExtra("cari", "kurma");
        SearchHadistActivity search = Robolectric.buildActivity(SearchHadistActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView found = search.findViewById(R.id.recycler_view);
        // Two rows, one for each hadith containing the word, listed in hadith-number order.
        assertEquals(2, found.getChildCount());
        assertEquals("3. Hadis riwayat Abu Daud nomor 3 tentang kurma", ((TextView) found.getChildAt(0).findViewById(R.id.arti)).getText().toString());
        assertEquals("260. Hadis riwayat Abu Daud nomor 260 tentang kurma", ((TextView) found.getChildAt(1).findViewById(R.id.arti)).getText().toString());

        found.getChildAt(1).findViewById(R.id.background).performClick();
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(HadistPageActivity.class.getName(), started.getComponent().getClassName());
        // Hadith 260 falls on page "2", while "index1" carries the hadith number itself.
        assertEquals("2", started.getStringExtra("index"));
        assertEquals("260", started.getStringExtra("index1"));

        HadistPageActivity page = Robolectric.buildActivity(HadistPageActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The title shows the page number that came in "index".
        assertEquals("HAL 2", page.getSupportActionBar().getTitle().toString());
        assertEquals(18, page.viewPager.getAdapter().getCount());  // the book searched is the one paged
    }
}
