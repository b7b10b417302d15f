/*
 * Robolectric tests for the hadith section. The book tab downloads books from a HadithApiServer
 * into one Realm table per book and opens stored books in HadistPageActivity. Hadiths can be
 * bookmarked into folders, which the bookmark tab lists, and the search dialog routes a word to
 * the Quran search or to a stored book. All tests share the on-disk Realm and the static AppConfig
 * fields. Each test therefore first sets the book state it relies on through HadithBooks.download
 * or forget, and clears bookmarks with forgetBookmarks. Work that other threads finish is waited
 * on by idling the main looper or by polling with HadithBooks.runUntil.
 */
package com.dravitix.qurotayun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import app.config.AppConfig;
import app.model.Article;
import app.model.Hadith;
import app.model.HadithBook;
import app.model.RealmOpener;
import app.model.Verse;
import app.model2.Realm;
import app.quran.ui.HadithListAdapter;
import app.quran.ui2.HaditsFragment;
import app.quran.ui2.SurahListFragment2;
import hadith.HadithApiServer;

@RunWith(RobolectricTestRunner.class)
public class HadistTabActivityTest {

    /**
     * Book names in the order of the book list rows and of the HadithBooks.TABLES indices 0 to 8.
     */
    private static final String[] NAMES = {"Abu Daud", "Ahmad", "Bukhari", "Darimi", "Ibnu Majah", "Malik", "Muslim", "Nasai", "Tirmidzi"};

    /** Opens the hadith home as its button on the home screen does. */
    private static HadistTabActivity open() {
        // Idling after setup lets the pager's fragments create and bind their lists before a test
        // reads them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HadistTabActivity.class);
        HadistTabActivity tabs = Robolectric.buildActivity(HadistTabActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return tabs;
    }

    /**
     * Rows come back in hadith order, so index 259 of a book is its hadith number 260, as the Abu
     * Daud asserts show.
     */
    private static HadithBook hadith(int book, int index) {
        return (HadithBook) RealmOpener.openRealm(RuntimeEnvironment.getApplication()).where(HadithBooks.TABLES[book]).findAll().get(index);
    }

    @Test
    public void downloadsTwoBooksFromTheHadithApiAndOpensOne() {
        // The server's served list records request paths in order; the end of this test reads its
        // last two entries.
        HadithApiServer server = HadithBooks.server();
        // Both books are forgotten first so that each tap really downloads.
        HadithBooks.forget(0);
        HadithBooks.forget(6);
        HadistTabActivity tabs = open();
        assertEquals("HADIST", ((TextView) tabs.tabLayout.getTabAt(0).getCustomView()).getText().toString());
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list is scrolled and idled first.
        books(tabs).recyclerView.scrollToPosition(6);
        shadowOf(Looper.getMainLooper()).idle();
        View muslim = books(tabs).recyclerView.findViewHolderForAdapterPosition(6).itemView;
        assertEquals("Muslim", ((TextView) muslim.findViewById(R.id.title)).getText().toString());
        assertEquals("Jumlah 4930 hadits", ((TextView) muslim.findViewById(R.id.desc)).getText().toString());
        assertEquals(View.VISIBLE, muslim.findViewById(R.id.play).getVisibility());  // not stored: the download icon

        // The download runs off the main thread; runUntil polls until the adapter's dialog is
        // open.
        HadithListAdapter list = HadithBooks.tapBook(tabs, 6);
        HadithBooks.runUntil(() -> HadithBooks.isOpenDialog(list.dialog));
        assertEquals(4930, HadithBooks.stored(6));
        // Cancel closes the dialog without starting the page activity.
        list.dialog.findViewById(R.id.cancel).performClick();
        assertNull(shadowOf(tabs).getNextStartedActivity());

        // The second tap is read through the same adapter's dialog field, so that field holds the
        // latest dialog.
        HadithBooks.tapBook(tabs, 0);  // Abu Daud
        HadithBooks.runUntil(() -> HadithBooks.isOpenDialog(list.dialog));
        assertEquals(4419, HadithBooks.stored(0));
        assertEquals("Hadis riwayat Abu Daud nomor 260 tentang kurma", hadith(0, 259).getName());
        assertEquals("260", hadith(0, 259).getValue());
        // OK starts the page with the book index as a string in "hadist", and records the book
        // index and label in AppConfig.
        list.dialog.findViewById(R.id.ok).performClick();
        Intent page = shadowOf(tabs).getNextStartedActivity();
        assertEquals(HadistPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("0", page.getStringExtra("hadist"));
        assertEquals("0", AppConfig.searchQuery);
        assertEquals("HR. Abu Daud", AppConfig.lastAyah);
        // The two downloads are the last two requests, Muslim then Abu Daud, each fetched once.
        assertEquals("[/api/hmuslim.php, /api/habudaud.php]", server.served.subList(server.served.size() - 2, server.served.size()).toString());

        // A stored book opens at once, with no second download: Muslim, on its last page.
        int served = server.served.size();
        HadithBooks.tapBook(tabs, 6);
        HadistPageActivity muslimPages = Robolectric.buildActivity(HadistPageActivity.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        // An unchanged request count shows the stored book opened without a new download.
        assertEquals(served, server.served.size());
        assertEquals(4930, HadithBooks.stored(6));
        // Muslim's 4930 hadiths in pages of 250 make ceil(4930 / 250) = 20 pages, and the pager
        // lists them last page first, so position 0 is "HAL 20".
        muslimPages.viewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("HAL 20", muslimPages.getSupportActionBar().getTitle().toString());
        RecyclerView last = hadiths(muslimPages, 0);
        // The last page holds 4930 - 19 * 250 = 180 hadiths.
        assertEquals(180, last.getAdapter().getItemCount());
        last.scrollToPosition(179);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4930. Hadis riwayat Muslim nomor 4930", text(last.getLayoutManager().findViewByPosition(179), R.id.latin));
    }

    @Test
    public void aBookThatFailsToDownloadClosesItsDownloadDialogAndStoresNothing() throws Exception {
        HadithApiServer gone = new HadithApiServer(Paths.get("stubs/server/hadith"));
        // The server is stopped right away, so its url leads nowhere.
        gone.stop();
        // a server whose second hadith of Bukhari has no latin text
        Path books = Files.createTempDirectory("hadith");
        // The book list is copied unchanged, so only the Bukhari file differs from the normal
        // stubs.
        Files.copy(Paths.get("stubs/server/hadith/books.tsv"), books.resolve("books.tsv"));
        Files.write(books.resolve("hbukhari.json"), "[{\"arab\": \"a\", \"latin\": \"b\"}, {\"arab\": \"c\"}]".getBytes(StandardCharsets.UTF_8));
        HadithApiServer broken = new HadithApiServer(books);
        HadithBooks.forget(2);
        HadistTabActivity tabs = open();
        try {
            for (HadithApiServer server : new HadithApiServer[] {gone, broken}) {
                // The base url is static and is pointed at each server in turn before the tap.
                AppConfig.hadithApiBase = server.url();
                HadithListAdapter list = HadithBooks.tapBook(tabs, 2);  // Bukhari
                HadithBooks.runUntil(() -> !list.dialog.isShowing());
                assertEquals(0, HadithBooks.stored(2));
            }
        } finally {
            broken.stop();
            // After the broken server stops, HadithBooks.server() is called again so later tests
            // find the shared server they use.
            HadithBooks.server();
        }
    }

    @Test
    public void eachBookIsStoredInItsOwnTable() {
        HadithBooks.download(0, 1, 2, 3, 4, 5, 6, 7, 8);
        int[] rows = {4419, 4305, 6638, 2949, 4285, 1587, 4930, 5364, 3625};
        for (int book = 0; book < 9; book++) {
            // The book's name is the assert message, so a failure names the book.
            assertEquals(NAMES[book], rows[book], HadithBooks.stored(book));
            // Row 0 of every table is hadith number 1 of that book.
            assertEquals("Hadis riwayat " + NAMES[book] + " nomor 1", hadith(book, 0).getName());
            assertEquals("1", hadith(book, 0).getValue());
        }
    }

    @Test
    public void savesTwoHadithsIntoAFolderThenOpensAndDeletesThemFromTheBookmarkTab() {
        HadithBooks.download(0);
        // The Realm is returned so the end of the test can count the entries left.
        Realm realm = forgetBookmarks();

        HadistTabActivity tabs = open();
        HadithBooks.tapBook(tabs, 0);  // stored: Abu Daud opens at once
        HadistPageActivity page = Robolectric.buildActivity(HadistPageActivity.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Abu Daud's 4419 hadiths make ceil(4419 / 250) = 18 pages; listed last page first,
        // position 17 is page 1, and its row 249 is hadith 250.
        RecyclerView first = hadiths(page, 17);
        first.scrollToPosition(249);
        shadowOf(Looper.getMainLooper()).idle();
        bookmark(first, 249, "Favorit");  // into a new folder
        // Position 16 is page 2, whose row 0 is hadith 251; the page is made current and idled so
        // its view exists.
        page.viewPager.setCurrentItem(16);
        shadowOf(Looper.getMainLooper()).idle();
        bookmark(hadiths(page, 16), 0, null);  // into the folder saved before

        // A new tab activity is opened so the bookmark tab loads the saved folder from Realm.
        tabs = open();
        tabs.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("BOOKMARK", ((TextView) tabs.tabLayout.getTabAt(1).getCustomView()).getText().toString());
        // The pager adapter's fragment 1 is the bookmark tab.
        SurahListFragment2 marks = (SurahListFragment2) ((HadistTabActivity.HadistPagerAdapter) tabs.viewPager.getAdapter()).fragments.get(1);
        View folder = marks.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Favorit", text(folder, R.id.nama));
        assertEquals("2 Bookmark", text(folder, R.id.jum));
        RecyclerView entries = folder.findViewById(R.id.recycler_view);
        assertEquals("HR. Abu Daud Nomor 250", text(entries.getChildAt(0), R.id.nama));
        assertEquals("HR. Abu Daud Nomor 251", text(entries.getChildAt(1), R.id.nama));

        // A hadith opens on its page, ceil(number / 250), of its own book, whichever book was opened last.
        AppConfig.searchQuery = "4";
        entries.getChildAt(1).findViewById(R.id.lay).performClick();
        Intent opened = shadowOf(tabs).getNextStartedActivity();
        // The stale "4" is replaced by the entry's own book index, "0" for Abu Daud.
        assertEquals("0", AppConfig.searchQuery);
        assertEquals(HadistPageActivity.class.getName(), opened.getComponent().getClassName());
        // "index" is the page, ceil(251 / 250) = 2, and "index1" is the hadith number.
        assertEquals("2", opened.getStringExtra("index"));
        assertEquals("251", opened.getStringExtra("index1"));
        entries.getChildAt(0).findViewById(R.id.lay).performClick();
        // Hadith 250 lies on page ceil(250 / 250) = 1.
        assertEquals("1", shadowOf(tabs).getNextStartedActivity().getStringExtra("index"));

        // Deleting the entry updates the folder's count and list, and removes its Verse row.
        entries.getChildAt(0).findViewById(R.id.img_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        folder = marks.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1 Bookmark", text(folder, R.id.jum));
        entries = folder.findViewById(R.id.recycler_view);
        assertEquals(1, entries.getAdapter().getItemCount());
        assertEquals("HR. Abu Daud Nomor 251", text(entries.getChildAt(0), R.id.nama));
        assertEquals(1, realm.where(Verse.class).findAll().size());
    }

    @Test
    public void aHadithOpenedFromTheSearchIsBookmarkedAndMarkedInItsOwnBook() {
        // Tirmidzi, index 8, is downloaded too, since the search below looks in it.
        HadithBooks.download(8, 0);  // the book row tapped last: Abu Daud
        Realm realm = forgetBookmarks();
        Intent search = new Intent(RuntimeEnvironment.getApplication(), SearchHadistActivity.class)
                .putExtra("jenis", "8").putExtra("cari", "nomor 777");
        SearchHadistActivity found = Robolectric.buildActivity(SearchHadistActivity.class, search).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) found.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.background).performClick();
        HadistPageActivity page = Robolectric.buildActivity(HadistPageActivity.class, shadowOf(found).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tirmidzi = hadiths(page, 11);  // HAL 4 of 15
        // Hadith 777 lies on page ceil(777 / 250) = 4, at row 777 - 3 * 250 - 1 = 26; with 15
        // pages listed last first, that page is position 15 - 4 = 11.
        tirmidzi.scrollToPosition(26);
        shadowOf(Looper.getMainLooper()).idle();
        // The first bookmark creates "Kajian", and the next two go into it.
        bookmark(tirmidzi, 26, "Kajian");
        bookmark(tirmidzi, 25, null);
        bookmark(tirmidzi, 24, null);  // the folder dialog, a third time on the page, lists the one folder once
        tirmidzi.getLayoutManager().findViewByPosition(26).findViewById(R.id.background).performClick();
        // The menu option R.id.terakhir stores a Hadith row; its code must be "8", Tirmidzi's
        // index, not the last-tapped book 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.terakhir).performClick();
        assertEquals("8", realm.where(Hadith.class).findAll().get(0).getCode());

        HadistTabActivity tabs = open();
        tabs.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        SurahListFragment2 marks = (SurahListFragment2) ((HadistTabActivity.HadistPagerAdapter) tabs.viewPager.getAdapter()).fragments.get(1);
        RecyclerView entries = marks.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_view);
        // The bookmark is labelled with Tirmidzi, the book of the page it was made on.
        assertEquals("HR. Tirmidzi Nomor 777", text(entries.getChildAt(0), R.id.nama));
    }

    @Test
    public void searchDialogSendsTheWordToTheQuranOrToAStoredBook() {
        HadithBooks.download(0);
        HadithBooks.forget(3);  // Darimi not downloaded
        HadistTabActivity tabs = open();
        shadowOf(tabs).clickMenuItem(R.id.search);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner book = dialog.findViewById(R.id.spinner1);
        // With the first spinner at position 0, the Quran search, the book spinner stays hidden.
        assertEquals(View.GONE, book.getVisibility());
        // An empty word shows a toast and starts nothing.
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("Form Harus diisi", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tabs).getNextStartedActivity());

        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(1);
        // The book spinner appears only once the selection listener has run, hence the idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, book.getVisibility());
        ((EditText) dialog.findViewById(R.id.editText)).setText("kurma");
        // Book 3, Darimi, was forgotten above, so this search is refused.
        book.setSelection(3);
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("Hadist belum terdownload", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tabs).getNextStartedActivity());

        book.setSelection(0);
        dialog.findViewById(R.id.ok).performClick();
        // A stored book starts the hadith search with the book index in "jenis" and the word in
        // "cari", and the dialog closes.
        Intent hadith = shadowOf(tabs).getNextStartedActivity();
        assertEquals(SearchHadistActivity.class.getName(), hadith.getComponent().getClassName());
        assertEquals("0", hadith.getStringExtra("jenis"));
        assertEquals("kurma", hadith.getStringExtra("cari"));
        assertFalse(dialog.isShowing());

        shadowOf(tabs).clickMenuItem(R.id.search);
        // A fresh dialog starts at the Quran search, so only the word is entered.
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("sabar");
        dialog.findViewById(R.id.ok).performClick();
        Intent quran = shadowOf(tabs).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), quran.getComponent().getClassName());
        assertEquals("sabar", quran.getStringExtra("cari"));
    }

    @Test
    public void hadistActivityListsTheSameBooksAndOpensAStoredOne() {
        HadithBooks.download(0);
        HadistActivity books = Robolectric.buildActivity(HadistActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = books.findViewById(R.id.recycler_view);
        assertEquals(9, list.getAdapter().getItemCount());
        View abuDaud = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Abu Daud", text(abuDaud, R.id.title));
        abuDaud.findViewById(R.id.lay).performClick();
        Intent page = shadowOf(books).getNextStartedActivity();
        assertEquals(HadistPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("0", page.getStringExtra("hadist"));
    }

    /** Deletes every bookmark folder and entry. */
    private static Realm forgetBookmarks() {
        Realm realm = RealmOpener.openRealm(RuntimeEnvironment.getApplication());
        realm.beginTransaction();
        for (Article folder : new ArrayList<>(realm.where(Article.class).findAll())) {
            folder.deleteFromRealm();
        }
        for (Verse entry : new ArrayList<>(realm.where(Verse.class).findAll())) {
            entry.deleteFromRealm();
        }
        realm.commitTransaction();
        return realm;
    }

    private static HaditsFragment books(HadistTabActivity tabs) {
        // Fragment 0 of the tab pager is the book list.
        return (HaditsFragment) ((HadistTabActivity.HadistPagerAdapter) tabs.viewPager.getAdapter()).fragments.get(0);
    }

    private static RecyclerView hadiths(HadistPageActivity page, int position) {
        // Reads a page fragment of the page activity's pager; its view exists only once the pager
        // has created that page.
        return ((HadistPageActivity.PageAdapter) page.viewPager.getAdapter()).entries.get(position)
                .getView().findViewById(R.id.recycler_view);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Bookmarks a hadith from its menu: into a new folder of that name, or else into the first folder listed. */
    private static void bookmark(RecyclerView hadiths, int position, String newFolder) {
        hadiths.getLayoutManager().findViewByPosition(position).findViewById(R.id.background).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bookmark).performClick();
        Dialog folders = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        if (newFolder != null) {
            folders.findViewById(R.id.ok).performClick();
            Dialog name = ShadowDialog.getLatestDialog();
            ((EditText) name.findViewById(R.id.editText)).setText(newFolder);
            name.findViewById(R.id.ok).performClick();
        } else {
            RecyclerView listed = folders.findViewById(R.id.recycler_view);
            assertEquals(RealmOpener.openRealm(RuntimeEnvironment.getApplication()).where(Article.class).findAll().size(), listed.getAdapter().getItemCount());
            listed.getChildAt(0).findViewById(R.id.lay).performClick();
        }
        assertEquals("Berhasil dibookmark", ShadowToast.getTextOfLatestToast());
    }
}
