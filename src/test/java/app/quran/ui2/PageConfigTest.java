/*
 * Drives SuratActivity's sura pages through clicks, menu items and dialogs under Robolectric. The
 * shadow media player gives every source a length of VERSE_MS and appends it to played, so a test
 * checks playback by comparing that list with sources built by verse() and opening(). setUp first
 * puts the shared store and the AppConfig statics into a known state, because the store keeps rows
 * between tests. Helpers open a sura's page at pager index 114 minus its number and write stub
 * verse files where the page looks for downloads. They advance the main looper either in fake time
 * (idleFor) for playback or in real time (waitFor) for work on background threads.
 */
package app.quran.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.dravitix.qurotayun.SuratActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileDescriptor;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.config.AppConfig;
import app.model.Counter;
import app.model.Juz;
import app.model.Keyword;
import app.model.ReadingProgress;
import app.model.RealmOpener;
import app.model.Schedule;
import app.model.Token;
import audio.AudioFileServer;
import io.realm.Realm;
import io.realm.RealmObject;

/** The sura page of SuratActivity: its recitation player, dialogs and verse actions. */
@RunWith(RobolectricTestRunner.class)
public class PageConfigTest {

    /**
     * Every source reports this length, so idling n times VERSE_MS moves playback n sources on.
     * For example, 2.5 times covers the opening, verse 1 and half of verse 2, which leaves verse 2
     * playing.
     */
    private static final int VERSE_MS = 1000;
    /**
     * The Robolectric application, used for intents, system services and the store.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /** Every data source the host's media player was handed, in order; each plays VERSE_MS. */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void setUp() {
        // The opening recitation is the only file the page hands over as an asset's descriptor.
        DataSource.setFileDescriptorTransform((descriptor, offset) -> "opening");
        // Robolectric asks this provider once for each source handed to a media player, so played
        // records the sources in play order. MediaInfo gives each one a duration of VERSE_MS and
        // no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(VERSE_MS, 0);
        });
        // The store outlives a test: the settings row, the player's state row (MainActivity makes
        // it on its first start) and no repeat range, no bookmarks, no last-read mark.
        Realm realm = RealmOpener.openRealm(context);
        realm.beginTransaction();
        // Relies on the store's seeded settings row, the one RealmOpenerTest checks.
        Schedule settings = realm.where(Schedule.class).findAll().get(0);
        // The reciter title decides the folder and the download path: with this title, files live
        // under "hani" and are fetched as /hani/112001.mp3 and so on.
        settings.setTitle("Hani Ar-Rifai");
        // Text sizes as the rows read them: the bookmark test sees the Latin text at 22 after
        // setting "22 px", and the Arabic text at this number plus 17, which is 29 for "12 px".
        settings.setLatin("12 px");
        settings.setArabic("12 px");
        // The state row is created only when none is left from before, so get(0) below has a row
        // to read.
        if (realm.where(Counter.class).findAll().size() == 0) {
            realm.createObject(Counter.class);
        }
        Counter state = realm.where(Counter.class).findAll().get(0);
        // A count of -1 is what the stop button leaves. While An-Nas plays, the count is the verse
        // and the total is the sura number: 2 and 114 in the first test.
        state.setCount(-1);
        state.setTotal(0);
        state.setPlaceholder(false);
        for (Class<? extends RealmObject> table : Arrays.asList(ReadingProgress.class, Keyword.class, Token.class, Juz.class)) {
            // The rows are copied into a list first, so deleting them does not change the results
            // being walked.
            for (RealmObject row : new ArrayList<>(realm.where(table).findAll())) {
                row.deleteFromRealm();
            }
        }
        realm.commitTransaction();
        // These statics keep their values from one test to the next in the same process, so each
        // test starts from the values set here.
        AppConfig.isFirstRun = false;
        AppConfig.isNotificationOn = false;
        AppConfig.session = null;
    }

    @After
    public void tearDown() {
        // Clears the media info provider and the descriptor transform, so no test runs with those
        // of the test before it.
        ShadowMediaPlayer.resetStaticState();
        DataSource.reset();
    }

    @Test
    public void playsTheVersesInOrderAndPauses() throws Exception {
        PageConfig page = playAnNas();
        idleFor(2 * VERSE_MS + VERSE_MS / 2); // the opening, verse 1, half of verse 2

        // played starts with the opening: the menu's play on An-Nas begins with the asset
        // recitation and then goes verse by verse.
        assertEquals(Arrays.asList(opening(), verse(114, 1), verse(114, 2)), played);
        assertEquals(View.VISIBLE, page.playerLayout.getVisibility());
        // ayatItems is indexed from verse 1 at 0, so index 1 is verse 2, the one marked as
        // playing; verse 1, now finished, has lost its mark.
        assertEquals("", page.ayatItems.get(0).status);
        assertEquals("Aktif", page.ayatItems.get(1).status);
        // The saved state follows playback: count is the playing verse and total is the sura.
        assertEquals(2, state().getCount());
        assertEquals(114, state().getTotal());

        // The play button toggles, so pressed while playing it pauses; five verses' worth of idle
        // time then hands over no fourth source.
        page.playButton.performClick();
        idleFor(5 * VERSE_MS);
        assertFalse(page.mediaPlayer.isPlaying());
        assertEquals(3, played.size());

        // Next and previous move one verse from the paused verse 2 and start it, adding verse 3
        // and then verse 2 to played; replay goes back to the opening.
        page.nextButton.performClick();
        idleFor(VERSE_MS / 2);
        assertEquals(verse(114, 3), played.get(3));
        assertEquals("Aktif", page.ayatItems.get(2).status);
        page.prevButton.performClick();
        idleFor(VERSE_MS / 2);
        assertEquals(verse(114, 2), played.get(4));
        page.replayButton.performClick();
        idleFor(VERSE_MS / 2);
        assertEquals(opening(), played.get(5));
        // Stopping ends playback for good: no new source in five verses' time, the player bar
        // hidden and the saved count back at -1.
        page.stopButton.performClick();
        idleFor(5 * VERSE_MS);
        assertEquals(6, played.size());
        assertEquals(View.GONE, page.playerLayout.getVisibility());
        assertEquals(-1, state().getCount());
    }

    @Test
    public void theNotificationShowsWhilePlayingAndItsButtonsDriveThePlayer() throws Exception {
        PageConfig page = playAnNas();
        idleFor(VERSE_MS / 2);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under the sura number plus 47329: 47443 for An-Nas, and
        // 47331 for Al-Baqarah in the next test.
        Notification notification = shadowOf(manager).getNotification(114 + 47329);
        // The playing layout; after the pause button it is swapped for media_music1, so the layout
        // shows the state the notification displays.
        assertEquals(R.layout.media_music, notification.contentView.getLayoutId());

        click(notification, R.id.pause_button);
        assertFalse(page.mediaPlayer.isPlaying());
        notification = shadowOf(manager).getNotification(114 + 47329);
        assertEquals(R.layout.media_music1, notification.contentView.getLayoutId());

        click(notification, R.id.next_button); // plays the next verse
        idleFor(VERSE_MS / 2);
        assertTrue(page.mediaPlayer.isPlaying());
        // played.get(1) is verse 1: the pause came half way through the opening, so next from
        // there goes to the first verse.
        assertEquals(verse(114, 1), played.get(1));
    }

    @Test
    public void theNotificationReopensThePlayerOnlyOnThePlayingSura() throws Exception {
        // The verse 286 file is there because the page counts a sura as downloaded by its last
        // verse; without it, play would ask to download first.
        saveVerses(2, 1, 3);
        saveVerses(2, 286, 286);
        PageConfig page = open(2);
        playFrom(page, 3); // Al-Baqarah 3, the number of the sura beside it
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's content intent, read back as the intent it holds, is started as a new
        // activity, as a tap would do.
        Intent tapped = shadowOf(shadowOf(manager).getNotification(2 + 47329).contentIntent).getSavedIntent();

        SuratActivity reopened = Robolectric.buildActivity(SuratActivity.class, tapped).setup().get();
        List<?> pages = ((SuratActivity.SuratPagerAdapter) reopened.viewPager.getAdapter()).fragments;
        // Pager positions run from 114 minus the sura number: Al-Baqarah is at 112 and Ali Imran
        // at 111. Verse 3 playing on sura 2 must not make sura 3's page show the player.
        PageConfig baqarah = (PageConfig) pages.get(112), aliImran = (PageConfig) pages.get(111);
        // Each page looks at the saved player state once its verses are loaded, then follows it.
        waitFor(() -> baqarah.timerTick != null && aliImran.timerTick != null);
        assertEquals(View.VISIBLE, baqarah.playerLayout.getVisibility());
        assertEquals(View.GONE, aliImran.playerLayout.getVisibility());
    }

    @Test
    public void aRepeatRangePlaysItsVersesTheChosenNumberOfTimes() throws Exception {
        saveVerses(114, 1, 6);
        PageConfig page = open(114);
        Dialog dialog = chooseRange(page, 114, 2, 114, 3, 2, 2); // each verse 2x, the range 2x
        // With An-Nas chosen in the first spinner, spinner1 lists its six verses.
        assertEquals(6, ((Spinner) dialog.findViewById(R.id.spinner1)).getCount()); // An-Nas' verses

        // findFirst is enough because setUp deletes every earlier range, so the only row is the
        // one this dialog saved.
        ReadingProgress range = RealmOpener.openRealm(context).where(ReadingProgress.class).findFirst();
        // The record holds the six choices in dialog order: 114, 2, 114 and 3 for the range's
        // ends, then the two repeat counts.
        assertEquals(114, range.getIndex());
        assertEquals(2, range.getSurahNumber());
        assertEquals(114, range.getStartAyat());
        assertEquals(3, range.getEndAyat());
        assertEquals(2, range.getPage());
        assertEquals(2, range.getJuz());
        // Eight sources of VERSE_MS each are needed; twenty verses' time shows that nothing plays
        // after the last pass.
        idleFor(20 * VERSE_MS);

        DataSource two = verse(114, 2), three = verse(114, 3);
        // Each verse plays twice in a row, the pair plays twice over, and no opening comes before
        // a range that starts past verse 1.
        assertEquals(Arrays.asList(two, two, three, three, two, two, three, three), played);
        // After the last pass, the range row's favorite flag is false and the player bar is
        // hidden.
        assertFalse(range.isFavorite());
        assertEquals(View.GONE, page.playerLayout.getVisibility());
    }

    @Test
    public void theRangeGoesOnIntoTheNextSura() throws Exception {
        saveVerses(113, 1, 5);
        saveVerses(114, 1, 6);
        PageConfig page = open(113);
        // From sura 113 verse 5 to sura 114 verse 1, every count set to 1.
        chooseRange(page, 113, 5, 114, 1, 1, 1);
        idleFor(10 * VERSE_MS);

        SuratActivity activity = (SuratActivity) page.activity;
        // Item 0 is An-Nas' page, so the pager has moved on to the next sura. The opening plays
        // between 113:5 and 114:1 because the new sura starts at its verse 1.
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(Arrays.asList(verse(113, 5), opening(), verse(114, 1)), played);
    }

    @Test
    public void jumpsToTheTypedVerseAndRefusesOneOutsideTheSura() throws Exception {
        PageConfig page = open(78); // 40 verses
        // The list must be laid out once before its visible positions mean anything.
        layOut(page.recyclerView);
        // Verse 30 sits at adapter position 30, since position 0 is the heading row, and it is not
        // fully on screen at first.
        assertFalse(shown(page, 30));
        jump(page, "30");
        // A valid number closes the dialog and scrolls the verse fully into view.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shown(page, 30));

        // 41 is one past the sura's 40 verses: a toast appears, the dialog stays open for another
        // try, and the list stays where it was.
        jump(page, "41");
        assertEquals("Nomor ayat melebihi batas", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shown(page, 30));

        // An empty field gets its own message and also keeps the dialog open.
        jump(page, "");
        assertEquals("Nomor ayat tidak valid", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void downloadsTheSurasVersesThenPlaysThem() throws Exception {
        // A local server that answers with the stub file; its served list records the request
        // paths in order.
        AudioFileServer server = new AudioFileServer(Paths.get("stubs/server/audio/verse.mp3"));
        String defaultBase = AppConfig.audioHostBase;
        // Pointed at the server for this test only; the finally block puts the default back even
        // when an assertion fails.
        AppConfig.audioHostBase = server.url();
        try {
            PageConfig page = open(112); // 4 verses
            shadowOf(page.activity).clickMenuItem(R.id.play);
            Dialog asked = ShadowDialog.getLatestDialog();
            // No file of sura 112 exists, so the play menu first asks whether to download.
            assertTrue(((TextView) asked.findViewById(R.id.editText)).getText().toString().contains("belum di download"));
            asked.findViewById(R.id.ok).performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            // The download runs off the main thread, so waitFor gives it real time until the
            // progress dialog closes.
            waitFor(() -> !progress.isShowing());

            // One request per verse, named by the reciter's folder and by the sura and verse
            // numbers in three digits each.
            assertEquals(Arrays.asList("/hani/112001.mp3", "/hani/112002.mp3", "/hani/112003.mp3", "/hani/112004.mp3"), server.served);
            idleFor(VERSE_MS + VERSE_MS / 2);
            // Playback starts once the download ends; at 1.5 verses' time, played holds the
            // opening and then verse 1.
            assertEquals(verse(112, 1), played.get(1));
            assertTrue(page.mediaPlayer.isPlaying());

            // Another reciter's files are fetched whole again by the same page.
            page.stopButton.performClick();
            Realm realm = RealmOpener.openRealm(context);
            realm.beginTransaction();
            // A new title means another folder, so none of the sura's files count as downloaded
            // and play asks again.
            realm.where(Schedule.class).findAll().get(0).setTitle("Mishary Rashid");
            realm.commitTransaction();
            shadowOf(page.activity).clickMenuItem(R.id.play);
            ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
            Dialog again = ShadowDialog.getLatestDialog();
            waitFor(() -> !again.isShowing());
            // The second download adds four requests after the first four, under the new reciter's
            // path.
            assertEquals(Arrays.asList("/mishary/112001.mp3", "/mishary/112002.mp3", "/mishary/112003.mp3", "/mishary/112004.mp3"),
                    server.served.subList(4, server.served.size()));

            // A file the server does not have fails the download: the dialog closes and says so.
            page.stopButton.performClick();
            realm.beginTransaction();
            // A title the server has no files for.
            realm.where(Schedule.class).findAll().get(0).setTitle("Qari Lain");
            realm.commitTransaction();
            shadowOf(page.activity).clickMenuItem(R.id.play);
            ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
            Dialog failed = ShadowDialog.getLatestDialog();
            waitFor(() -> !failed.isShowing());
            // After the failed request the progress dialog closes and this toast is shown.
            assertEquals("Download gagal, periksa koneksi internet.", ShadowToast.getTextOfLatestToast());
        } finally {
            // Stops the local server whatever happened in the test above.
            server.stop();
            AppConfig.audioHostBase = defaultBase;
        }
    }

    @Test
    public void aVerseIsBookmarkedIntoANewFolderAndMarkedLastRead() throws Exception {
        Realm realm = RealmOpener.openRealm(context);
        realm.beginTransaction();
        // Latin text size for this test only; the next setUp puts "12 px" back.
        realm.where(Schedule.class).findAll().get(0).setLatin("22 px");
        // One folder already exists, numbered "1", so the folder made below is numbered "2".
        Keyword first = realm.createObject(Keyword.class);
        first.setNumber("1");
        first.setText("Doa");
        realm.commitTransaction();
        PageConfig page = open(114);

        // Row position 2 is verse 2, since position 0 is the heading.
        View row = row(page, 2);
        assertEquals(29f, ((TextView) row.findViewById(R.id.arab)).getTextSize(), 0.01f); // "12 px" + 17
        assertEquals(22f, ((TextView) row.findViewById(R.id.latin)).getTextSize(), 0.01f);
        // No bookmark icon yet on verse 2.
        assertEquals(View.GONE, row.findViewById(R.id.img_bm).getVisibility());

        // Tapping a row opens the verse's action dialog; its bookmark button opens the folder
        // chooser, and that dialog's OK asks for a new folder's name.
        row.findViewById(R.id.background).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bookmark).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick(); // a new folder
        Dialog named = ShadowDialog.getLatestDialog();
        ((EditText) named.findViewById(R.id.editText)).setText("Hafalan");
        named.findViewById(R.id.ok).performClick();

        // The new folder is the second row, after "Doa".
        Keyword folder = realm.where(Keyword.class).findAll().get(1);
        assertEquals("Hafalan", folder.getCode());
        // Bookmarks are found by folder number "2": code holds the sura and name holds the verse.
        Token entry = realm.where(Token.class).equalTo("id_folder", "2").findFirst();
        assertEquals("114", entry.getCode());
        assertEquals("2", entry.getName());
        // A newly opened page reads the bookmark from the store and shows the icon on verse 2.
        assertEquals(View.VISIBLE, row(open(114), 2).findViewById(R.id.img_bm).getVisibility());

        // The next verse goes into the folder just made; the list shows each folder once.
        row(page, 3).findViewById(R.id.background).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bookmark).performClick();
        RecyclerView folders = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // Laid out so the folder list's view holders exist.
        layOut(folders);
        // Two rows, Doa and Hafalan.
        assertEquals(2, folders.getAdapter().getItemCount());
        assertEquals("Hafalan", ((TextView) folders.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.nama)).getText().toString());
        // Tapping a listed folder files the verse there at once, with no naming step, so folder 2
        // now holds two bookmarks.
        folders.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2, realm.where(Token.class).equalTo("id_folder", "2").findAll().size());

        row(page, 2).findViewById(R.id.background).performClick();
        // The terakhir button stores the last-read mark, sura 114 verse 2, in the only Juz row
        // left after setUp.
        ShadowDialog.getLatestDialog().findViewById(R.id.terakhir).performClick();
        Juz lastRead = realm.where(Juz.class).findFirst();
        assertEquals("114", lastRead.getCode());
        assertEquals("2", lastRead.getName());
    }

    @Test
    public void versesPlayFromFilesNamedBySuraAndVerseInThreeDigits() throws Exception {
        saveVerses(20, 135, 135); // Ta-Ha counts as downloaded when its last verse is there
        PageConfig page = open(20);
        // No files exist for verses 7 and 100; only the source names are compared, such as
        // 020007.mp3 for 20:7 and 020100.mp3 for 20:100.
        playFrom(page, 7);
        // Stopped between the two, so the second playFrom starts afresh.
        page.stopButton.performClick();
        playFrom(page, 100);
        assertEquals(Arrays.asList(verse(20, 7), verse(20, 100)), played);
    }

    @Test
    public void aSuraPlaysOnToItsLastVerse() throws Exception {
        saveVerses(13, 41, 43);
        PageConfig arRad = open(13); // 43 verses
        playFrom(arRad, 41);
        // Ten verses' time but only three sources: playback ends at verse 43 and does not run past
        // the sura's end.
        idleFor(10 * VERSE_MS);
        assertEquals(Arrays.asList(verse(13, 41), verse(13, 42), verse(13, 43)), played);
    }

    @Test
    public void theOpeningBasmalaIsLeftOutOnlyForAlFatihahAndAtTawbah() throws Exception {
        // The heading row's basmala shows for sura 107, which has as many verses as Al-Fatihah, so
        // the verse count is not what hides it.
        assertEquals(View.VISIBLE, row(open(107), 0).findViewById(R.id.bismilahbg).getVisibility()); // 7 verses too
        assertEquals(View.GONE, row(open(1), 0).findViewById(R.id.bismilahbg).getVisibility());

        // All 129 files of At-Tawbah are written, so play needs no download.
        saveVerses(9, 1, 129);
        PageConfig atTawbah = open(9);
        assertEquals(View.GONE, row(atTawbah, 0).findViewById(R.id.bismilahbg).getVisibility());
        shadowOf(atTawbah.activity).clickMenuItem(R.id.play);
        idleFor(VERSE_MS / 2);
        // Only verse 1 plays in half a verse's time, because At-Tawbah starts without the opening
        // recitation.
        assertEquals(Arrays.asList(verse(9, 1)), played);
    }

    @Test
    public void aPageSwipedAwayAndBackStillPausesItsRecitation() throws Exception {
        PageConfig page = playAnNas();
        idleFor(VERSE_MS / 2);
        SuratActivity activity = (SuratActivity) page.activity;
        activity.viewPager.setCurrentItem(4, false); // the pager lets An-Nas' page go
        idleFor(VERSE_MS);
        // The page is no longer added to the activity, but it keeps its media player.
        assertFalse(page.isAdded());
        assertTrue(page.mediaPlayer.isPlaying()); // the recitation goes on

        activity.viewPager.setCurrentItem(0, false);
        waitFor(() -> page.timerTick != null); // back on its page, the player follows the saved verse
        page.playButton.performClick();
        idleFor(3 * VERSE_MS);
        assertFalse(page.mediaPlayer.isPlaying());
        // Two sources, the opening and verse 1, before the pause: the button still acts on the
        // recitation started before the swipe.
        assertEquals(2, played.size());
    }

    /** A verse row's "play from this verse". */
    private static void playFrom(PageConfig page, int verse) {
        // Tapping the row's background opens the verse dialog, whose play button starts from that
        // verse; the half-verse idle lets the first source be handed over.
        row(page, verse).findViewById(R.id.background).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.play).performClick();
        idleFor(VERSE_MS / 2);
    }

    /** An-Nas, downloaded, played from the page's menu. */
    private PageConfig playAnNas() throws Exception {
        // The six files make An-Nas count as downloaded, so the menu's play starts at once.
        saveVerses(114, 1, 6);
        PageConfig page = open(114);
        shadowOf(page.activity).clickMenuItem(R.id.play);
        return page;
    }

    private PageConfig open(int sura) throws Exception {
        // The extra is a string: sura 114 gives "0" and sura 2 gives "112", the same index the
        // page has in the pager's fragment list.
        Intent intent = new Intent(context, SuratActivity.class).putExtra("index", String.valueOf(114 - sura));
        SuratActivity activity = Robolectric.buildActivity(SuratActivity.class, intent).setup().get();
        PageConfig page = (PageConfig) ((SuratActivity.SuratPagerAdapter) activity.viewPager.getAdapter()).fragments.get(114 - sura);
        // The verses are loaded in the background and shown when the task is done.
        waitFor(() -> page.ayatAdapter.getItemCount() == page.ayatCount + 1);
        return page;
    }

    /**
     * Picks the same base the page downloads to, the external files directory when storage is
     * mounted and the internal files otherwise, then the folder of the reciter set in setUp.
     */
    private static File reciterFolder() {
        Context context = RuntimeEnvironment.getApplication();
        File base = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? context.getExternalFilesDir(null) : context.getFilesDir();
        return new File(base, "hani");
    }

    /** Puts the verse files as the download would. */
    private static void saveVerses(int sura, int from, int to) throws Exception {
        // Every verse gets the same stub bytes; sura 2 verse 286, for example, is written as
        // 002286.mp3.
        byte[] audio = Files.readAllBytes(Paths.get("stubs/server/audio/verse.mp3"));
        File folder = reciterFolder();
        folder.mkdirs();
        for (int aya = from; aya <= to; aya++) {
            Files.write(new File(folder, String.format("%03d%03d.mp3", sura, aya)).toPath(), audio);
        }
    }

    private DataSource verse(int sura, int aya) {
        // A file source under the verse's name, equal to the one the page hands the player when
        // the paths match.
        return DataSource.toDataSource(context, Uri.fromFile(new File(reciterFolder(), String.format("%03d%03d.mp3", sura, aya))));
    }

    private static DataSource opening() {
        // The transform set in setUp maps every descriptor to the same key, so a new
        // FileDescriptor with zero offset and length equals the opening the page played.
        return DataSource.toDataSource(new FileDescriptor(), 0, 0);
    }

    private Counter state() {
        // Read again on each call, so it shows the state as it is now.
        return RealmOpener.openRealm(context).where(Counter.class).findAll().get(0);
    }

    /** Taps a button of the notification as the status bar would. */
    private void click(Notification notification, int button) {
        // RemoteViews.apply inflates the notification's layout with its click actions, so
        // performClick sends what the button holds; idling runs the page's handling before the
        // test looks.
        View shown = notification.contentView.apply(context, null);
        shown.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The "setting" button's dialog: from sura and verse, to sura and verse, repeats, then OK. */
    private static Dialog chooseRange(PageConfig page, int... choices) {
        page.settingButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The choices go to these spinners in order; fewer choices leave the remaining spinners as
        // they are.
        int[] spinners = {R.id.spinner, R.id.spinner1, R.id.spinner2, R.id.spinner3, R.id.spinner4, R.id.spinner5};
        for (int i = 0; i < choices.length; i++) {
            ((Spinner) dialog.findViewById(spinners[i])).setSelection(choices[i] - 1);
            // Idles after each choice because later spinners are filled from earlier ones, as
            // spinner1's six An-Nas verses show.
            shadowOf(Looper.getMainLooper()).idle();
        }
        dialog.findViewById(R.id.ok).performClick();
        return dialog;
    }

    private static void jump(PageConfig page, String verse) {
        // The lompat menu item opens the jump dialog.
        shadowOf(page.activity).clickMenuItem(R.id.lompat);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(verse);
        dialog.findViewById(R.id.ok).performClick();
        // Lays out so the requested scroll takes effect before shown() reads the positions.
        layOut(page.recyclerView);
    }

    private static boolean shown(PageConfig page, int position) {
        LinearLayoutManager rows = (LinearLayoutManager) page.recyclerView.getLayoutManager();
        // Only rows fully on screen count; a row that is half shown does not.
        return rows.findFirstCompletelyVisibleItemPosition() <= position && position <= rows.findLastCompletelyVisibleItemPosition();
    }

    private static View row(PageConfig page, int position) {
        // Scrolls and lays out first, or the holder for a position off screen would be null.
        page.recyclerView.scrollToPosition(position);
        layOut(page.recyclerView);
        return page.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // Measures and lays out the list at its current size, which binds the rows due after a
        // scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    private static void idleFor(long millis) {
        // Advances the looper's fake clock and runs every task that falls due, media completions
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until done, for at most 10 seconds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms make the ten seconds; sleeping gives background threads real time,
        // and idling runs what they post back.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test when the condition never became true.
        assertTrue(done.getAsBoolean());
    }
}
