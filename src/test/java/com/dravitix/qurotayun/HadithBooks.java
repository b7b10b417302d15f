/*
 * Gets hadith books into the Realm database through the same UI path a user takes: tapping a row
 * on the HADIST tab of HadistTabActivity downloads the book from a HadithApiServer that is created
 * once and shared. TABLES maps each list index to the table that book is stored in, which stored
 * counts and forget empties. download combines these: it empties each book, taps its row, and uses
 * runUntil to poll the main looper until the dialog that ends the download appears. Tests that
 * change AppConfig.hadithApiBase get it back by calling server() again.
 */
package com.dravitix.qurotayun;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.config.AppConfig;
import app.model.Ayah;
import app.model.Bookmark;
import app.model.Favorite;
import app.model.HadithBook;
import app.model.Note;
import app.model.Province;
import app.model.RealmOpener;
import app.model.Region;
import app.model.Surah;
import app.model.Tafsir;
import app.model.Word;
import app.model2.Realm;
import app.quran.ui.HadithListAdapter;
import app.quran.ui2.HaditsFragment;
import hadith.HadithApiServer;

/** Hadith books as the app gets them: downloaded from the stand-in hadith API through the hadith tab's book list. */
final class HadithBooks {

    /** The table of each book, in the list's order. */
    static final Class<?>[] TABLES = {Province.class, Region.class, Surah.class, Ayah.class, Tafsir.class,
            Bookmark.class, Note.class, Favorite.class, Word.class};

    /**
     * One server for the whole test run, created on first use; its served list therefore builds up
     * across tests.
     */
    private static HadithApiServer server;

    /** The stand-in hadith API, started once; AppConfig.hadithApiBase points at it. */
    static synchronized HadithApiServer server() {
        if (server == null) {
            try {
                server = new HadithApiServer(Paths.get("stubs/server/hadith"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // Reassigned on every call, not just on creation, so a test that pointed the base
        // elsewhere restores it simply by calling server().
        AppConfig.hadithApiBase = server.url();
        return server;
    }

    static int stored(int book) {
        // Counts the rows in the book's table; a book that was forgotten or whose download failed
        // gives 0.
        return RealmOpener.openRealm(RuntimeEnvironment.getApplication()).where(TABLES[book]).findAll().size();
    }

    /** Empties the book's table, as on a phone that never downloaded it. */
    @SuppressWarnings("unchecked")
    static void forget(int book) {
        Realm realm = RealmOpener.openRealm(RuntimeEnvironment.getApplication());
        realm.beginTransaction();
        // The unchecked cast treats every TABLES class as a HadithBook. The loop walks a copy of
        // the results so that deleting rows does not change what is being iterated.
        for (Object row : new ArrayList<>(realm.where((Class<HadithBook>) TABLES[book]).findAll())) {
            ((HadithBook) row).deleteFromRealm();
        }
        realm.commitTransaction();
    }

    /** Downloads each book afresh by tapping its row, and closes the dialog that offers to open it. */
    static void download(int... books) {
        // The base URL has to point at the server before the activity is built and any row is
        // tapped.
        server();
        HadistTabActivity tabs = Robolectric.buildActivity(HadistTabActivity.class).setup().get();
        for (int book : books) {
            // Emptying the book first ensures the tap downloads it, instead of opening an already
            // stored book straight to its page.
            forget(book);
            HadithListAdapter list = tapBook(tabs, book);
            runUntil(() -> isOpenDialog(list.dialog));
            // Cancel closes the open-book dialog without starting the page activity; the activity
            // is finished once every book is done.
            list.dialog.findViewById(R.id.cancel).performClick();
        }
        tabs.finish();
    }

    /** Taps the book's row on the HADIST tab and returns the list. */
    static HadithListAdapter tapBook(HadistTabActivity tabs, int book) {
        HaditsFragment books = (HaditsFragment) ((HadistTabActivity.HadistPagerAdapter) tabs.viewPager.getAdapter()).fragments.get(0);
        // Rows that are off screen have no view holder, so the list is scrolled and idled before
        // the lookup; a second idle lets the click's posted work run.
        books.recyclerView.scrollToPosition(book);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = books.recyclerView.findViewHolderForAdapterPosition(book);
        row.itemView.findViewById(R.id.lay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the adapter so callers can poll its dialog field, which the tap sets.
        return books.haditsAdapter;
    }

    /** The dialog a download ends with: it offers to open the book. */
    static boolean isOpenDialog(Dialog dialog) {
        // Only a showing dialog that has an ok view counts, so a null dialog or any other showing
        // dialog keeps the wait going.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.ok) != null;
    }

    static void runUntil(BooleanSupplier done) {
        // At most 200 rounds with a 50 ms sleep, about 10 s of sleeping. Each round idles the main
        // looper so results posted from the download's background work are delivered.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and polling goes on; the final assertion still
                // decides the outcome.
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
