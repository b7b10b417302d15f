/*
 * Gathers static helpers for dates, times, network state and downloaded audio, along with instance
 * helpers for window flags, toolbars, surah names, verse items and prayer alarms. The instance
 * methods keep no state of their own, so every new QuranHelper behaves the same. The audio check
 * reads two Realm tables and then the file system. The alarm helper passes its extras to
 * SchedullerService through AlarmManager.
 */
package app.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.dravitix.qurotayun.services.SchedullerService;

import java.io.File;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.core.view.AyatItem;
import app.model.Calendar2;
import app.model.RealmOpener;
import app.model.Schedule;
import io.realm.RealmResults;

/**
 * Helpers the screens share: the toolbar, screen flags, dates and times, the surah names, verse
 * items, downloaded recitations and prayer alarms.
 */
public class QuranHelper {

    /**
     * The Indonesian locale makes indonesianDate print its day and month names in Bahasa
     * Indonesia.
     */
    private static final Locale INDONESIA = new Locale("in", "ID");

    /**
     * Index i holds surah i+1, so callers subtract one from a 1-based surah number. Arrays.asList
     * gives a fixed-size list that is never changed here.
     */
    private static final List<String> SURAH_NAMES = Arrays.asList(
            "Al-Fatihah", "Al-Baqarah", "Ali 'Imran", "An-Nisa", "Al-Ma'idah", "Al-An'am", "Al-A'raf",
            "Al-Anfal", "At-Tawbah", "Yunus", "Hud", "Yusuf", "Ar-Ra'd", "Ibrahim", "Al-Hijr", "An-Nahl",
            "Al-Isra", "Al-Kahf", "Maryam", "Taha", "Al-Anbya", "Al-Hajj", "Al-Mu'minun", "An-Nur",
            "Al-Furqan", "Ash-Shu'ara", "An-Naml", "Al-Qasas", "Al-'Ankabut", "Ar-Rum", "Luqman",
            "As-Sajdah", "Al-Ahzab", "Saba", "Fatir", "Ya-Sin", "As-Saffat", "Sad", "Az-Zumar", "Ghafir",
            "Fussilat", "Ash-Shuraa", "Az-Zukhruf", "Ad-Dukhan", "Al-Jathiyah", "Al-Ahqaf", "Muhammad",
            "Al-Fath", "Al-Hujurat", "Qaf", "Adh-Dhariyat", "At-Tur", "An-Najm", "Al-Qamar", "Ar-Rahman",
            "Al-Waqi'ah", "Al-Hadid", "Al-Mujadila", "Al-Hashr", "Al-Mumtahanah", "As-Saf", "Al-Jumu'ah",
            "Al-Munafiqun", "At-Taghabun", "At-Talaq", "At-Tahrim", "Al-Mulk", "Al-Qalam", "Al-Haqqah",
            "Al-Ma'arij", "Nuh", "Al-Jinn", "Al-Muzzammil", "Al-Muddaththir", "Al-Qiyamah", "Al-Insan",
            "Al-Mursalat", "An-Naba", "An-Nazi'at", "'Abasa", "At-Takwir", "Al-Infitar", "Al-Mutaffifin",
            "Al-Inshiqaq", "Al-Buruj", "At-Tariq", "Al-A'la", "Al-Ghashiyah", "Al-Fajr", "Al-Balad",
            "Ash-Shams", "Al-Layl", "Ad-Duhaa", "Ash-Sharh", "At-Tin", "Al-'Alaq", "Al-Qadr",
            "Al-Bayyinah", "Az-Zalzalah", "Al-'Adiyat", "Al-Qari'ah", "At-Takathur", "Al-'Asr",
            "Al-Humazah", "Al-Fil", "Quraysh", "Al-Ma'un", "Al-Kawthar", "Al-Kafirun", "An-Nasr",
            "Al-Masad", "Al-Ikhlas", "Al-Falaq", "An-Nas");

    public static Drawable getDrawableCompat(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /** Today's day of the month, without a leading zero. */
    public static String dayOfMonth() {
        // Comes from the default Calendar, so it follows the device time zone.
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    /** Minutes since midnight, now. */
    public static int minutesOfDay() {
        Calendar now = Calendar.getInstance();
        // For example, 14:35 gives 14 * 60 + 35 = 875; the result runs from 0 to 1439.
        return now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
    }

    public static String currentYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /** Now, in the given pattern. */
    public static String formatDate(String pattern) {
        // Locale.US keeps digits and names in English whatever the device locale is. Each call
        // makes its own formatter, so no SimpleDateFormat instance is shared.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /** Parses leniently, so text past the pattern is ignored; null where the text does not parse. */
    public static Date parseDate(String text, String pattern, Locale locale) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale == null ? Locale.US : locale);
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over; for example,
        // minute 75 becomes 15 minutes into the next hour. The ParsePosition overload reports
        // failure by returning null rather than by throwing.
        return format.parse(text, new ParsePosition(0));
    }

    /** The time from one date to another, e.g. "2 jam 5 menit 0 detik". */
    public static String formatDuration(Date from, Date to) {
        // Integer division drops the milliseconds. 7505000 ms gives 7505 s, which reads 2 jam 5
        // menit 5 detik. A 'to' earlier than 'from' gives negative parts.
        long seconds = (to.getTime() - from.getTime()) / 1000;
        return seconds / 3600 + " jam " + seconds % 3600 / 60 + " menit " + seconds % 60 + " detik";
    }

    public static String millisBetween(Date from, Date to) {
        // The difference in milliseconds as text, negative when to comes before from.
        return String.valueOf(to.getTime() - from.getTime());
    }

    /** Today in Indonesian, e.g. "Senin, 5 Maret 2024". */
    public static String indonesianDate() {
        return new SimpleDateFormat("EEEE, d MMMM yyyy", INDONESIA).format(new Date());
    }

    /** Whether a network other than loopback is up; asking the interfaces returns well within the timeout. */
    public static boolean isNetworkAvailable(int timeoutMs) {
        try {
            // Only the interface state is checked, not whether any host can be reached. The first
            // interface that is up and not loopback ends the loop.
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (network.isUp() && !network.isLoopback()) {
                    return true;
                }
            }
        } catch (SocketException e) {
            // No interface can be asked: no network.
        }
        return false;
    }

    /** Whether the chosen reciter's recitation of a sura (1-based) is downloaded: its last verse's file is there. */
    public static boolean isAudioDownloaded(String suraNumber, Context context) {
        int sura = Integer.parseInt(suraNumber);
        // The verse count is the number of rows for this sura in Realm, and that number names the
        // last verse's file.
        int verses = RealmOpener.openRealm(context).where(Calendar2.class).equalTo("sura", suraNumber).findAll().size();
        // The reciter is the title of the first Schedule row, so at least one row must exist or
        // get(0) throws.
        String reciter = RealmOpener.openRealm(context).where(Schedule.class).findAll().get(0).getTitle();
        // Sura and verse are each zero-padded to three digits, so sura 7 with 20 rows gives
        // "/folder/007020.mp3".
        String filename = "/" + reciterFolder(reciter) + "/" + String.format(Locale.US, "%03d%03d.mp3", sura, verses);
        // When external storage is mounted, the app's external files directory is checked;
        // otherwise the internal files directory is.
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? context.getExternalFilesDir(null) : context.getFilesDir();
        return new File(dir, filename).exists();
    }

    private static String reciterFolder(String reciter) {
        switch (reciter) {
            case "Hani Ar-Rifai": return "hani";
            case "Mishary Rashid": return "mishary";
            case "Fares Abbad": return "fares";
            case "Mahmud Khalil Al-Husary": return "mahmud";
            case "Maher Al-Muaqily": return "maher";
            case "Saad Al-Ghamdi": return "saad";
            case "Muhammad Jebril": return "muhammad";
            case "Abdul Rahman Al-Sudais": return "abdul";
            // An unknown reciter maps to an empty folder, so the path becomes "//" followed by the
            // file name.
            default: return "";
        }
    }

    public void setupToolbar(Toolbar toolbar, boolean showUp, AppCompatActivity activity) {
        // A null toolbar skips setSupportActionBar, so the activity's existing action bar, if it
        // has one, only gets the up setting.
        if (toolbar != null) {
            activity.setSupportActionBar(toolbar);
        }
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showUp);
        }
    }

    public void setupToolbarWithTitle(Toolbar toolbar, boolean showUp, String title, AppCompatActivity activity) {
        setupToolbar(toolbar, showUp, activity);
        activity.setTitle(title);
    }

    public void setKeepScreenOn(boolean keepOn, Activity activity) {
        if (keepOn) {
            // The screen stays on only while this flag is set, so passing false clears it on a
            // window where it was set before.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void enterFullscreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void exitFullscreen(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Appends the names of the 114 surahs, in order. */
    public void fillSurahNames(List<String> names) {
        // Appends rather than replaces, so a reused list must be cleared first; 114 names are
        // added.
        names.addAll(SURAH_NAMES);
    }

    /** Appends the verse at the index of the results as a list item. */
    public void addAyahItem(List<AyatItem> items, RealmResults<Calendar2> verses, int index, RealmResults<Schedule> settings) {
        // Reads code, name, value, translation, arabic and audio from the row, in that order, into
        // one AyatItem.
        Calendar2 verse = verses.get(index);
        items.add(new AyatItem(verse.getCode(), verse.getName(), verse.getValue(), verse.getTranslation(),
                verse.getArabic(), verse.getAudio()));
    }

    /** Arms the alarm of one prayer; when it goes off SchedullerService gets the prayer's name and sound. */
    public void scheduleAdhanAlarm(Context context, int delayMillis, String name, String sound) {
        Intent intent = new Intent(context, SchedullerService.class);
        intent.putExtra("nama", name);
        intent.putExtra("suara", sound);
        // The request code is the hash of the prayer name, so each name has one alarm. Arming the
        // same name again replaces the earlier extras and trigger through FLAG_UPDATE_CURRENT.
        // Different names keep separate alarms unless their hashes collide.
        PendingIntent pending = PendingIntent.getBroadcast(context, name.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Elapsed realtime keeps counting during deep sleep and ignores wall-clock changes, and
        // the WAKEUP type wakes the device. With set(), newer Android versions may deliver the
        // alarm somewhat late.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayMillis, pending);
    }
}
