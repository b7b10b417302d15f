/*
 * Robolectric tests of the home screen MainActivity and the screens and dialogs it opens: the
 * splash hand-off, the home buttons, the search, last-read and settings dialogs, the exit flow,
 * the remote promote switch and the prayer-time log. Every test shares one Realm store that
 * outlives the test. setUp resets the theme and empties the prayer-settings, counter, last-read
 * verse and last-read hadith tables, so each test starts with none of those rows. home() builds
 * the activity and drains every intent its start-up queues, so later getNextStartedActivity calls
 * see only what the test itself triggered.
 */
package com.dravitix.qurotayun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;

import app.config.AppConfig;
import app.core.AdConfig;
import app.model.Counter;
import app.model.Hadith;
import app.model.Juz;
import app.model.PrayerSettings;
import app.model.RealmOpener;
import app.model.Schedule;
import app.model2.Realm;
import io.realm.RealmObject;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so this store is opened again per test, while its
     * contents persist.
     */
    private final Realm realm = RealmOpener.openRealm(app);

    /** The store lives across tests: default theme, and no rows of the tables these jobs read or write. */
    @Before
    public void setUp() {
        // This assumes the store already holds at least one Schedule row; get(0) throws on an
        // empty result.
        realm.where(Schedule.class).findAll().get(0).setTheme("Default");
        realm.beginTransaction();
        for (Class<? extends RealmObject> table : Arrays.asList(PrayerSettings.class, Counter.class, Juz.class, Hadith.class)) {
            // The loop walks a copy of the results, so deleting rows does not change the
            // collection being iterated.
            for (RealmObject row : new ArrayList<RealmObject>(realm.where(table).findAll())) {
                row.deleteFromRealm();
            }
        }
        realm.commitTransaction();
    }

    /** The home screen, past what its start opens (the permission requests). */
    private MainActivity home() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The empty body is intended: getNextStartedActivity removes each intent it returns, so
        // the loop runs until nothing is queued.
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        return home;
    }

    private static String startedClass(android.app.Activity from) {
        // This throws a NullPointerException if nothing was started, which fails the test.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theLauncherShowsTheSplashThenTheHomeScreenWhichWritesItsRowsOnce() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash finishes on its own, so the test polls every 50 ms for up to ten seconds; if
        // the splash never finishes, the assertions on the next intent fail.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!splash.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A second poll returns null, proving the splash started the home screen once.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());  // once

        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // A second home screen built from the same intent must not add rows, so the counts at the
        // end of this test still expect exactly one PrayerSettings row and one Counter row.
        Robolectric.buildActivity(MainActivity.class, next).setup();
        for (int id : new int[]{R.id.btnjadwal, R.id.btnbaca, R.id.btnarah, R.id.btncari, R.id.btntbaca,
                R.id.btnsetting, R.id.btnlompat, R.id.btnhadist, R.id.btnberita}) {
            assertTrue(home.findViewById(id).isShown());
        }
        // With setUp's "Default" theme, the read button's background must come from the btnbaca
        // drawable.
        assertEquals(R.drawable.btnbaca, shadowOf(home.btnBaca.getBackground()).getCreatedFromResId());
        // containsAll lets the request include other permissions besides these two.
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions).containsAll(Arrays.asList(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        // Start-up must create this named directory in the external cache.
        assertTrue(new File(home.getExternalCacheDir(), "Abdul Rahman Al-Sudais").isDirectory());
        assertEquals(1, realm.where(PrayerSettings.class).findAll().size());
        assertEquals(1, realm.where(Counter.class).findAll().size());
    }

    @Test
    public void homeButtonsOpenTheirScreensTheInterstitialNeverFilling() {
        MainActivity home = home();
        home.btnBaca.performClick();
        Intent quran = shadowOf(home).getNextStartedActivity();
        assertEquals(QuranActivity.class.getName(), quran.getComponent().getClassName());
        // Building the started screen from its intent checks that it starts and shows without
        // failing, not just that the right class was named.
        assertTrue(Robolectric.buildActivity(QuranActivity.class, quran).setup().get().getWindow().getDecorView().isShown());
        home.btnHadist.performClick();
        Intent hadith = shadowOf(home).getNextStartedActivity();
        assertEquals(HadistTabActivity.class.getName(), hadith.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(HadistTabActivity.class, hadith).setup().get().getWindow().getDecorView().isShown());
        home.btnLompat.performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        // The store button starts a plain ACTION_VIEW intent for a web link instead of one of the
        // app's screens.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=example-developer", store.getDataString());
    }

    /**
     * Opens the search dialog, picks the kind (0 Quran, 1 hadith) and the book position, types the
     * word and presses OK. The looper is idled after both selections so their callbacks run before
     * the text is set. The dialog is returned so callers can check whether it stayed open.
     */
    private Dialog search(MainActivity home, int kind, int book, String word) {
        home.btnCari.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(kind);
        ((Spinner) dialog.findViewById(R.id.spinner1)).setSelection(book);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog.findViewById(R.id.editText)).setText(word);
        dialog.findViewById(R.id.ok).performClick();
        return dialog;
    }

    @Test
    public void searchOpensTheQuranSearchOrTellsThatTheHadithBookIsNotDownloaded() {
        MainActivity home = home();
        // An empty word with the Quran kind is refused with a toast.
        search(home, 0, 0, "");
        assertEquals("Form Harus diisi", ShadowToast.getTextOfLatestToast());

        search(home, 0, 0, "sabar");
        Intent quran = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), quran.getComponent().getClassName());
        assertEquals("sabar", quran.getStringExtra("cari"));

        // The store persists across tests, so book 8 is removed here whatever an earlier test
        // downloaded.
        HadithBooks.forget(8);
        Dialog hadith = search(home, 1, 8, "puasa");  // Tirmidzi, not stored
        // A hadith search of a missing book leaves the dialog open, shows a toast and starts
        // nothing.
        assertTrue(hadith.isShowing());
        assertEquals("Hadist belum terdownload", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void searchOpensTheHadithSearchOfAStoredBook() {
        // The book is stored before home() builds the screen that checks for it.
        HadithBooks.download(5);  // Malik
        MainActivity home = home();
        search(home, 1, 5, "kurma");
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchHadistActivity.class.getName(), started.getComponent().getClassName());
        // The spinner position 5 reaches SearchHadistActivity as the "jenis" string "5", next to
        // the word in "cari".
        assertEquals("5", started.getStringExtra("jenis"));
        assertEquals("kurma", started.getStringExtra("cari"));
    }

    /**
     * Opens the last-read dialog, picks verse (0) or hadith (1) and keeps the dialog's message
     * view before pressing OK, so the caller can read what the dialog showed.
     */
    private TextView lastRead(MainActivity home, int kind) {
        home.btnTerakhirBaca.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(kind);
        shadowOf(Looper.getMainLooper()).idle();
        TextView info = dialog.findViewById(R.id.editText);
        dialog.findViewById(R.id.ok).performClick();
        return info;
    }

    @Test
    public void lastReadOpensTheVerseOrHadithLastMarked() {
        MainActivity home = home();
        // setUp emptied the last-read tables, so the verse kind only shows a message and starts
        // nothing.
        assertEquals("Anda belum menandai ayat menapun sebagai bacaan terakhir", lastRead(home, 0).getText().toString());
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        // A Juz row marks the last verse read, with code as the surah and name as the verse; a
        // Hadith row marks a hadith, with code as the book and name as its number, as the two
        // messages below show.
        realm.beginTransaction();
        Juz verse = realm.createObject(Juz.class);
        verse.setCode("2");
        verse.setName("255");
        Hadith hadith = realm.createObject(Hadith.class);
        hadith.setCode("5");
        hadith.setName("260");
        realm.commitTransaction();

        assertEquals("Surat terakhir yang anda baca adalah Surat Al-Baqarah ayat 255, Mulai Baca dari Al-Baqarah Ayat 255 ?",
                lastRead(home, 0).getText().toString());
        // The index sent is 114 minus the surah number, so surah 2 becomes "112".
        Intent surat = shadowOf(home).getNextStartedActivity();
        assertEquals(SuratActivity.class.getName(), surat.getComponent().getClassName());
        assertEquals("112", surat.getStringExtra("index"));  // the pager runs from sura 114 down
        assertEquals("255", surat.getStringExtra("ayat"));

        assertEquals("Hadist terakhir yang telah anda baca adalah Hadist Malik Nomor 260, Mulai Baca dari Hadist Malik Nomor 260 ?",
                lastRead(home, 1).getText().toString());
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(HadistPageActivity.class.getName(), page.getComponent().getClassName());
        // The hadith page gets "index" "2" and the number in "index1", while the marked book
        // travels in the static AppConfig.searchQuery rather than in the intent.
        assertEquals("2", page.getStringExtra("index"));
        assertEquals("260", page.getStringExtra("index1"));
        assertEquals("5", AppConfig.searchQuery);  // the page shows the book marked
    }

    @Test
    public void theOtherDialogOpensSettingsAsmaulHusnaAndTheScreensNoButtonOpens() {
        MainActivity home = home();
        // The two arrays are parallel: the i-th button must start the i-th screen. The dialog is
        // reopened on each pass and the latest dialog is the one just opened.
        int[] buttons = {R.id.settingbtn, R.id.asmaulhusnah, R.id.kiblatbtn, R.id.kalenderbtn, R.id.bacaanbtn};
        Class<?>[] screens = {SettingActivity.class, AsmaulHusnaActivity.class, CompassActivity.class, KalenderActivity.class, BacaanLainnya.class};
        for (int i = 0; i < buttons.length; i++) {
            home.btnSetting.performClick();
            ShadowDialog.getLatestDialog().findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), startedClass(home));
        }
    }

    @Test
    public void backOpensTheExitScreenWhoseButtonsReturnRateOrClose() {
        MainActivity home = home();
        // Back does not simply close the home screen; it starts ExitActivity.
        home.onBackPressed();
        Intent exitIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exitIntent.getComponent().getClassName());
        assertEquals(0, exitIntent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);  // home stays under it

        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, exitIntent).setup().get();
        // Rate opens the store page built from AppConfig.packageName.
        exit.findViewById(R.id.id_rate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + AppConfig.packageName,
                shadowOf(exit).getNextStartedActivity().getDataString());
        // Cancel closes only the exit screen and leaves home running.
        exit.findViewById(R.id.id_cancel).performClick();
        assertTrue(exit.isFinishing());
        assertTrue(!home.isFinishing());

        // A fresh exit screen from the same intent is used for the exit button, which must close
        // both the exit screen and the home screen under it.
        ExitActivity again = Robolectric.buildActivity(ExitActivity.class, exitIntent).setup().get();
        again.findViewById(R.id.id_exit).performClick();
        assertTrue(again.isFinishing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void theRemoteSwitchOpensThePromoteScreen() {
        // defaultRating is static and shared by every test in the run, so it is set back to "0" in
        // finally even if an assertion fails.
        AdConfig.defaultRating = "1";
        try {
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            Intent promote;
            do {
                promote = shadowOf(home).getNextStartedActivity();
            } while (promote.getComponent() == null);  // past the permission requests
            assertEquals(PromoteActivity.class.getName(), promote.getComponent().getClassName());
            PromoteActivity screen = Robolectric.buildActivity(PromoteActivity.class, promote).setup().get();
            assertEquals(AdConfig.appTitle, ((TextView) screen.findViewById(R.id.judul)).getText().toString());
            assertEquals(AdConfig.installMessage, ((TextView) screen.findViewById(R.id.pesan)).getText().toString());
            screen.findViewById(R.id.install).performClick();
            assertEquals(AdConfig.storeLink, shadowOf(screen).getNextStartedActivity().getDataString());
        } finally {
            AdConfig.defaultRating = "0";
        }
    }

    /** showPrayerTimes logs the times of 2018-03-25 in Surabaya: twice, by two of the app's methods. */
    @Test
    public void theHomeScreenComputesThePrayerTimesOfItsDayAndPlace() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is JVM-wide, so it is set only while the home screen computes its times
        // and is restored in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
        try {
            home();
        } finally {
            TimeZone.setDefault(zone);
        }
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("jamku")) {
            // The regex strips a leading label of letters and " - ", so a message of the form
            // "Label - 4:20" becomes "4:20".
            logged.add(item.msg.replaceAll("^[A-Za-z]+ - ", ""));
        }
        // Fourteen entries means two runs of seven. In each run, fajr is at offset 0, dhuhr at 2,
        // asr at 3 and isha at 6, which is why the second run is read at 7, 9, 10 and 13.
        assertEquals(14, logged.size());
        Coordinates surabaya = new Coordinates(-7.2574719, 112.7520883);
        DateComponents day = new DateComponents(2018, 3, 25);
        PrayerTimes muslimWorldLeague = new PrayerTimes(surabaya, day, CalculationMethod.MUSLIM_WORLD_LEAGUE.getParameters());
        // In the adhan library this constructor takes the fajr angle and the isha angle, here 16
        // and 14 degrees.
        PrayerTimes jafari = new PrayerTimes(surabaya, day, new CalculationParameters(16.0, 14.0));
        assertNear(muslimWorldLeague.fajr, logged.get(0));
        assertNear(muslimWorldLeague.dhuhr, logged.get(2));
        assertNear(muslimWorldLeague.isha, logged.get(6));
        assertNear(jafari.fajr, logged.get(7));
        assertNear(jafari.dhuhr, logged.get(9));
        assertNear(jafari.asr, logged.get(10));
        assertNear(jafari.isha, logged.get(13));
    }

    /** A logged "H:MM" time is within two minutes of the time of day in Jakarta. */
    private static void assertNear(Date expected, String logged) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Jakarta"));
        // PrayerTimes yields instants, so the hour and minute are read in the Jakarta zone the app
        // logged them in.
        calendar.setTime(expected);
        String[] parts = logged.split(":");
        // "4:25" becomes 4 * 60 + 25 = 265 minutes.
        int minutes = Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
        double expectedMinutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        // The delta lets the logged time differ by up to two minutes, so an expected 265 accepts
        // anything from 263 to 267.
        assertEquals(logged, expectedMinutes, minutes, 2.0);
    }
}
