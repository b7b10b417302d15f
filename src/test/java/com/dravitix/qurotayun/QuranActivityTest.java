/*
 * Tests QuranActivity's three pager tabs (surahs, juz and bookmark folders), its search bar and
 * its jump-to-verse dialog, using the row and text helpers from SuratActivityTest. Each tap is
 * checked through the intent it starts. Surah, bookmark and jump intents carry the surah pager
 * index, 114 minus the surah number. The bookmark test first writes its own folders and bookmarks
 * into the shared Realm.
 */
package com.dravitix.qurotayun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.dravitix.qurotayun.SuratActivityTest.row;
import static com.dravitix.qurotayun.SuratActivityTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.model.Keyword;
import app.model.RealmOpener;
import app.model.Token;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class QuranActivityTest {

    private static QuranActivity open() {
        return Robolectric.buildActivity(QuranActivity.class).setup().get();
    }

    @Test
    public void surahRowOpensItsSurahAndItsIconDownloadsIt() {
        QuranActivity quran = open();
        RecyclerView list = quran.surahFragment.recyclerView;
        assertEquals(114, list.getAdapter().getItemCount());
        // List position 1 is surah 2.
        View baqarah = row(list, 1);
        assertEquals("2", text(baqarah, R.id.num));
        assertEquals("Al-Baqarah", text(baqarah, R.id.title));
        assertEquals("Madaniyah - 286 Ayat", text(baqarah, R.id.desc));

        row(list, 0).findViewById(R.id.lay).performClick();
        Intent fatihah = shadowOf(quran).getNextStartedActivity();
        assertEquals(SuratActivity.class.getName(), fatihah.getComponent().getClassName());
        // Surah 1 is sent as index "113", which is 114 - 1.
        assertEquals("113", fatihah.getStringExtra("index"));

        // The play icon sends the same pager index plus the surah number in "download".
        baqarah.findViewById(R.id.play).performClick();
        Intent download = shadowOf(quran).getNextStartedActivity();
        assertEquals("112", download.getStringExtra("index"));
        assertEquals("2", download.getStringExtra("download"));
    }

    @Test
    public void juzRowOpensTheJuzPages() {
        QuranActivity quran = open();
        quran.viewPager.setCurrentItem(1);
        // Idling lets the juz tab's fragment create its view before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((QuranActivity.QuranPagerAdapter) quran.viewPager.getAdapter()).fragments.get(1)
                .getView().findViewById(R.id.recycler_view);
        assertEquals(30, list.getAdapter().getItemCount());
        // This list is in juz order, so position 15 is juz 16, starting at Al-Kahf verse 75 as the
        // juz pages in JuzActivityTest do.
        assertEquals("Juz 16", text(row(list, 15), R.id.title));
        assertEquals("Al-Kahf ayat 75", text(row(list, 15), R.id.desc));

        row(list, 0).findViewById(R.id.lay).performClick();
        Intent first = shadowOf(quran).getNextStartedActivity();
        assertEquals(JuzActivity.class.getName(), first.getComponent().getClassName());
        // The "juz" extra is the row position: row 0 sends "0" and row 29 sends "29".
        assertEquals("0", first.getStringExtra("juz"));
        row(list, 29).findViewById(R.id.lay).performClick();
        assertEquals("29", shadowOf(quran).getNextStartedActivity().getStringExtra("juz"));
    }

    @Test
    public void eachBookmarkFolderListsItsOwnVersesOneOpensOneIsDeleted() {
        Realm realm = RealmOpener.openRealm(org.robolectric.RuntimeEnvironment.getApplication());
        realm.beginTransaction();
        // Earlier folders and bookmarks are removed, walking copies so that deletion doesn't alter
        // the loop's collection.
        for (Keyword old : new java.util.ArrayList<>(realm.where(Keyword.class).findAll())) {
            old.deleteFromRealm();
        }
        for (Token old : new java.util.ArrayList<>(realm.where(Token.class).findAll())) {
            old.deleteFromRealm();
        }
        // Each array holds the folder number, the folder name, then its bookmarks as
        // "surah:verse". A bookmark stores its folder number through setPlaceholder, the value the
        // queries at the end match as id_folder.
        for (String[] folderVerses : new String[][]{{"1", "Doa", "2:255", "3:8"}, {"2", "Syukur", "14:7"}}) {
            Keyword folder = realm.createObject(Keyword.class);
            folder.setNumber(folderVerses[0]);
            folder.setText(folderVerses[1]);
            for (int i = 2; i < folderVerses.length; i++) {
                Token bookmark = realm.createObject(Token.class);
                bookmark.setPlaceholder(folderVerses[0]);
                bookmark.setCode(folderVerses[i].split(":")[0]);
                bookmark.setName(folderVerses[i].split(":")[1]);
            }
        }
        realm.commitTransaction();

        QuranActivity quran = open();
        quran.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView folders = ((QuranActivity.QuranPagerAdapter) quran.viewPager.getAdapter()).fragments.get(2)
                .getView().findViewById(R.id.recycler_view);
        // There are two folders; the second has one bookmark, 14:7.
        assertEquals(2, folders.getAdapter().getItemCount());
        assertEquals("1 Bookmark", text(row(folders, 1), R.id.jum));
        View row = row(folders, 0);
        assertEquals("Doa", text(row, R.id.nama));
        assertEquals("2 Bookmark", text(row, R.id.jum));
        // Each folder row nests its own list of the verses bookmarked in it.
        RecyclerView verses = row.findViewById(R.id.recycler_view);
        assertEquals(2, verses.getAdapter().getItemCount());
        assertEquals("QS.Al-Baqarah - Ayat 255", text(row(verses, 0), R.id.nama));

        row(verses, 0).findViewById(R.id.lay).performClick();
        Intent opened = shadowOf(quran).getNextStartedActivity();
        assertEquals(SuratActivity.class.getName(), opened.getComponent().getClassName());
        // Bookmark 2:255 opens surah pager index 114 - 2 = 112 at verse 255.
        assertEquals("112", opened.getStringExtra("index"));
        assertEquals("255", opened.getStringExtra("ayat"));

        // The close icon on the second verse, 3:8, deletes that bookmark; idling lets the list
        // refresh before its count is read.
        row(verses, 1).findViewById(R.id.img_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 Bookmark", text(row(folders, 0), R.id.jum));
        // The store itself must have lost the bookmark, not only the list: one row is left in
        // folder "1", verse 255.
        assertEquals(1, realm.where(Token.class).equalTo("id_folder", "1").findAll().size());
        assertEquals("255", realm.where(Token.class).equalTo("id_folder", "1").findFirst().getName());
    }

    @Test
    public void searchItemOpensTheSearchBar() {
        QuranActivity quran = open();
        // The search bar stays hidden until the menu item is used.
        assertEquals(View.GONE, quran.searchView.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar bar = quran.findViewById(androidx.appcompat.R.id.action_bar);
        ((MenuItemImpl) bar.getMenu().findItem(R.id.search)).invoke();
        assertEquals(View.VISIBLE, quran.searchView.getVisibility());
    }

    @Test
    public void jumpDialogOpensTheVerseAndRefusesAnEmptyOneOrOneBeyondTheSurah() {
        QuranActivity quran = open();
        shadowOf(quran).clickMenuItem(R.id.lompat);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner surah = dialog.findViewById(R.id.spinner);
        assertEquals(114, surah.getAdapter().getCount());
        // Selecting surah 2 changes the hint to its range of 1 to 286 verses once the selection
        // callback has run.
        surah.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Masukan Nomor Ayat Antara 1-286", ((TextView) dialog.findViewById(R.id.text)).getText().toString());

        EditText verse = dialog.findViewById(R.id.editText);
        // Both one past the last verse and an empty field are refused with the same toast, and
        // nothing starts. ShadowToast.reset clears the first toast so the second check cannot pass
        // on it.
        for (String refused : new String[]{"287", ""}) {
            verse.setText(refused);
            dialog.findViewById(R.id.ok).performClick();
            assertEquals("Nomor ayat melebihi batas", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(quran).getNextStartedActivity());
            ShadowToast.reset();
        }

        // A verse within range starts SuratActivity at surah pager index 112 and verse 255.
        verse.setText("255");
        dialog.findViewById(R.id.ok).performClick();
        Intent opened = shadowOf(quran).getNextStartedActivity();
        assertEquals(SuratActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("112", opened.getStringExtra("index"));
        assertEquals("255", opened.getStringExtra("ayat"));
    }
}
