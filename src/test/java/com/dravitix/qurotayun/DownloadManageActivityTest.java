/*
 * Drives the download screen against a local AudioFileServer that serves the one MP3 it was given.
 * Checked surahs are fetched verse by verse into a reciter folder chosen by the stored title, and
 * each row's status comes from the files on disk. Setup points AppConfig.audioFilesBase at the
 * server and stores the reciter title in the first Schedule record; teardown stops the server and
 * restores the base. Helpers scroll the RecyclerView until a row is bound, and they pump the main
 * looper while background downloads finish.
 */
package com.dravitix.qurotayun;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import app.config.AppConfig;
import app.core.view.FlaggedText;
import app.model.RealmOpener;
import app.model.Schedule;
import audio.AudioFileServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadManageActivityTest {

    /**
     * Every downloaded verse file must match these bytes exactly.
     */
    private static final Path AUDIO = Paths.get("stubs/server/audio/verse.mp3");
    /**
     * Captured when the test object is created, so tearDown can put the global base back after
     * each test.
     */
    private final String defaultBase = AppConfig.audioFilesBase;
    private AudioFileServer server;

    @Before
    public void setUp() throws Exception {
        server = new AudioFileServer(AUDIO);
        // Download addresses are built from this base, so it is set before any activity is
        // created.
        AppConfig.audioFilesBase = server.url();
        // The first Schedule record's title picks the reciter: "Hani Ar-Rifai" leads to the hani
        // folder and to the /hani/ server path.
        io.realm.Realm realm = RealmOpener.openRealm(RuntimeEnvironment.getApplication());
        // Realm accepts writes only inside a transaction.
        realm.beginTransaction();
        realm.where(Schedule.class).findAll().get(0).setTitle("Hani Ar-Rifai");
        realm.commitTransaction();
    }

    @After
    public void tearDown() {
        server.stop();
        AppConfig.audioFilesBase = defaultBase;
    }

    @Test
    public void downloadsTheCheckedSurahsIntoTheReciterFolder() throws Exception {
        DownloadManageActivity activity = Robolectric.buildActivity(DownloadManageActivity.class).setup().get();
        assertEquals("Hani Ar-Rifai", activity.titleText.getText().toString());
        // One row per surah, indexed from 0, so row 113 is An-Naas and row 0 is Al-Fatihah.
        assertEquals(114, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("belum terdownload", status(activity, 0));

        check(activity, 0);   // Al-Fatihah, 7 verses
        check(activity, 113); // An-Naas, 6 verses
        // The download item queues every verse of the checked surahs; the progress dialog closes
        // once the queue has run out.
        shadowOf(activity).clickMenuItem(R.id.download);
        waitFor(() -> !activity.progressDialog.isShowing());

        byte[] audio = Files.readAllBytes(AUDIO);
        File folder = reciterFolder(activity);
        // Files are named by three-digit surah and verse numbers, so surah 1 verse 7 is
        // 001007.mp3.
        for (int aya = 1; aya <= 7; aya++) {
            assertArrayEquals(audio, Files.readAllBytes(new File(folder, String.format("001%03d.mp3", aya)).toPath()));
        }
        for (int aya = 1; aya <= 6; aya++) {
            assertArrayEquals(audio, Files.readAllBytes(new File(folder, String.format("114%03d.mp3", aya)).toPath()));
        }
        assertTrue(server.served.contains("/hani/114006.mp3"));
        // 7 requests for Al-Fatihah plus 6 for An-Naas make 13, so no verse was fetched twice and
        // no other surah was requested.
        assertEquals(13, server.served.size());
        assertEquals("sudah terdownload", status(activity, 0));
        assertEquals("sudah terdownload", status(activity, 113));
        // Row 112 was never checked, so it was neither fetched nor marked.
        assertEquals("belum terdownload", status(activity, 112));

        // Opened again, the screen finds them where they were saved.
        DownloadManageActivity reopened = Robolectric.buildActivity(DownloadManageActivity.class).setup().get();
        assertEquals("sudah terdownload", status(reopened, 0));
        assertEquals("sudah terdownload", status(reopened, 113));
    }

    @Test
    public void aFailedDownloadLeavesTheSurahNotDownloaded() throws Exception {
        AppConfig.audioFilesBase = server.url() + "tidak-ada/"; // the server answers 404
        DownloadManageActivity activity = Robolectric.buildActivity(DownloadManageActivity.class).setup().get();
        check(activity, 1);
        shadowOf(activity).clickMenuItem(R.id.download);
        // Waits until the downloader reports 64 for the current task, then idles the looper so the
        // activity handles that result.
        waitFor(() -> activity.downloader.query(activity.currentTaskId) == 64);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> !activity.progressDialog.isShowing()); // each failed file moves the queue on

        assertEquals("belum terdownload", status(activity, 1));
        assertFalse(new File(reciterFolder(activity), "002001.mp3").exists());
        // A 404 answer is not recorded as served, so the list stays empty.
        assertTrue(server.served.isEmpty());
    }

    @Test
    public void selectAllLeavesOutASurahAlreadyDownloaded() throws Exception {
        saveLastVerseOfAnNaas();
        DownloadManageActivity activity = Robolectric.buildActivity(DownloadManageActivity.class).setup().get();
        assertEquals("sudah terdownload", status(activity, 113));

        activity.selectAllCheckBox.performClick();
        int selected = 0;
        for (FlaggedText item : activity.items) {
            selected += item.flag ? 1 : 0;
        }
        // Select all checks every surah not yet on disk: 113 of the 114, leaving out index 113.
        assertEquals(113, selected);
        assertFalse(activity.items.get(113).flag);
    }

    @Test
    public void aDownloadedSurahHidesOnlyItsOwnCheckbox() throws Exception {
        saveLastVerseOfAnNaas();
        DownloadManageActivity activity = Robolectric.buildActivity(DownloadManageActivity.class).setup().get();
        // Row 113 is reached by scrolling down, so the view that hid its checkbox goes back into
        // the recycler pool.
        assertEquals(View.INVISIBLE, row(activity, 113).findViewById(R.id.check).getVisibility());

        // Scrolled back to the top, the rows reuse the views of the rows scrolled past.
        for (int position = 60; position >= 0; position -= 5) {
            assertEquals(View.VISIBLE, row(activity, position).findViewById(R.id.check).getVisibility());
        }
    }

    /** An-Naas (sura 114) has 6 verses: its last verse's file marks it downloaded. */
    private static void saveLastVerseOfAnNaas() throws Exception {
        // Follows the same folder rule as the screen, so the file lands where the screen looks for
        // it.
        File lastVerse = new File(reciterFolder(RuntimeEnvironment.getApplication()), "114006.mp3");
        // The reciter folder may not exist yet in a fresh test environment.
        lastVerse.getParentFile().mkdirs();
        Files.write(lastVerse.toPath(), Files.readAllBytes(AUDIO));
    }

    private static File reciterFolder(Context context) {
        // The external files dir is used when storage is mounted, otherwise the internal files
        // dir; the expected paths follow the same choice.
        File base = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? context.getExternalFilesDir(null) : context.getFilesDir();
        return new File(base, "hani");
    }

    /** Scrolls the list as a finger would until the row is on screen. */
    private static View row(DownloadManageActivity activity, int position) {
        RecyclerView list = activity.recyclerView;
        // Pending layout work runs first, so the list has a size before it is measured again.
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying out at the current size makes the list attach views for the visible
        // range.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // Scrolls 300 pixels per step toward the target, upward when it lies above the first
        // attached row, for at most 100 steps; a row still unbound after that makes the last line
        // fail the test.
        for (int i = 0; i < 100 && list.findViewHolderForAdapterPosition(position) == null; i++) {
            list.scrollBy(0, position < list.getChildAdapterPosition(list.getChildAt(0)) ? -300 : 300);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String status(DownloadManageActivity activity, int position) {
        // keterangan is the row's download status text.
        return ((TextView) row(activity, position).findViewById(R.id.keterangan)).getText().toString();
    }

    private static void check(DownloadManageActivity activity, int position) {
        row(activity, position).findViewById(R.id.check).performClick();
    }

    /** Runs the main looper until done, for at most 10 seconds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms give the 10 seconds. The sleep gives background download threads
        // time to run, and each idle delivers the callbacks they posted.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more, so a timeout fails the test here.
        assertTrue(done.getAsBoolean());
    }
}
