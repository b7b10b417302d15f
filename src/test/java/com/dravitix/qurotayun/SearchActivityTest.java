/*
 * Robolectric tests of the Quran word search. Each test passes the word to the screen, builds the
 * activity and drains the main looper, then reads the result list. A word that is found gives one
 * row per sura with a count of matches. Tapping that row expands its verses with the word
 * coloured, and tapping a verse starts SuratActivity at that sura's pager page and verse. A word
 * found in no verse leaves both searchItems and the list empty.
 */
package com.dravitix.qurotayun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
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
public class SearchActivityTest {

    /** Starts the search the way the search dialogs do. */
    private static SearchActivity search(String word) {
        // The word goes into AppConfig as well as the "cari" extra, the same way the search
        // dialogs pass it. It is set before the activity is built so it is in place when the
        // screen starts.
        AppConfig.cityCache = word;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("cari", word);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // Draining the main looper lets posted work, such as filling the list, finish before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return search;
    }

    @Test
    public void findsTheTwoVersesOfAWordAndOpensOne() {
        // "berombongan" is in Az-Zumar 71 and 73 only
        SearchActivity search = search("berombongan");
        RecyclerView suras = search.findViewById(R.id.recycler_view);
        // One child means the two matching verses were grouped under a single sura row rather than
        // listed one row per verse.
        assertEquals(1, suras.getChildCount());
        View sura = suras.getChildAt(0);
        assertEquals("Az-Zumar", ((TextView) sura.findViewById(R.id.surat)).getText().toString());
        assertEquals("(ditemukan 2 ayat)", ((TextView) sura.findViewById(R.id.jumlah)).getText().toString());

        // Clicking the sura row's lay expands it, and the verses then appear in the nested
        // recycler_view inside that same row.
        sura.findViewById(R.id.lay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView verses = sura.findViewById(R.id.recycler_view);
        assertEquals(2, verses.getChildCount());
        // Child 1 is the second match, verse 73, because the verses keep their order in the sura.
        TextView verse = verses.getChildAt(1).findViewById(R.id.arti);
        String text = verse.getText().toString();
        assertTrue(text, text.startsWith("73. "));
        Spanned shown = (Spanned) verse.getText();
        // The match is highlighted by exactly one ForegroundColorSpan, and that span covers only
        // the searched word.
        ForegroundColorSpan[] marks = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals("berombongan", text.substring(shown.getSpanStart(marks[0]), shown.getSpanEnd(marks[0])));

        verses.getChildAt(1).findViewById(R.id.background).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each started activity
        // can be read only once.
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(SuratActivity.class.getName(), started.getComponent().getClassName());
        // The pager counts suras from the end. Sura 39 arrives as index "75", and 114 - 75 gives
        // 39 back.
        assertEquals(39, 114 - Integer.parseInt(started.getStringExtra("index")));  // SuratActivity's page of sura 39
        assertEquals("73", started.getStringExtra("ayat"));
    }

    @Test
    public void aWordInNoVerseFindsNothing() {
        SearchActivity search = search("xqzvw");
        // This checks the data behind the list as well as the drawn rows, so a miss leaves no row
        // at all.
        assertEquals(0, search.searchItems.size());
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recycler_view)).getChildCount());
    }
}
