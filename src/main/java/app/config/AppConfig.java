/*
 * Shared mutable state kept in public static fields that screens read and write directly, with no
 * locking or persistence, so every value lasts only as long as the process and starts again from
 * these initializers. The service bases are not final: ApiClient compares its cached client's base
 * against prayerApiBase on each call and rebuilds the client when they differ.
 */
package app.config;

import app.quran.ui2.PageConfig;

/**
 * App-wide state shared between screens, and the addresses of the services the app uses.
 */
public class AppConfig {

    /** The application id: store links, notification views and broadcast actions use it. */
    public static final String packageName = "com.alqurandanterjemahanindonesia.guruandroid";

    /** The hadith book being paged, "0".."8" in the books' spinner order. */
    public static String searchQuery = "0";
    /** The Quran search text. */
    public static String cityCache = "";
    /** The hadith search text. */
    public static String lastSurah = "";
    /**
     * Starts as an empty string, not null, like the other text fields here.
     */
    public static String hadistSearchQuery = "";
    /** The label of the hadith book shown, e.g. "HR. Bukhari". */
    public static String lastAyah = "";
    /** The book chosen for a hadith bookmark. */
    public static String userToken = "";

    /** Recitation: a session is playing, in which sura, and by which page. */
    public static boolean isFirstRun = false;
    /**
     * Boxed like interceptBackPressed; NextClickListener sets it to false, together with the
     * page's isStarted, just before restarting playback.
     */
    public static Boolean isNotificationOn = false;
    public static int selectedTab = -1;
    /**
     * Null until a page is stored; PageConfig is the sura page type whose fields NextClickListener
     * reads and changes.
     */
    public static PageConfig session;
    /** A sura's audio download was asked for. */
    public static boolean isDarkMode = false;

    public static Boolean interceptBackPressed = false;

    /** Where the download manager fetches a reciter's verse audio: base + folder + "/" + SSSAAA.mp3. */
    public static String audioFilesBase = "https://audio-files.example/";

    /** Where a sura page fetches its reciter's verse audio: base + folder + "/" + SSSAAA.mp3. */
    public static String audioHostBase = "https://audio-host.example/";

    /** The hadith API, one book a path (api/h<book>.php): HadithListAdapter downloads a book from it. */
    public static String hadithApiBase = "https://api.example/";

    /** The prayer-times API (city lookup, a day's and a month's times): JadwalActivity and SchedullerService. */
    public static String prayerApiBase = "https://api.prayertimes.example/";

    /** The news feed (quran.php, a JSON array of the news items): NewsActivity. */
    public static String newsFeedBase = "https://feed.example/";
    /** Where the news pictures are (pengelolaan/img/ + the item's file name): NewsAdapter and NewsDetailActivity. */
    public static String newsImagesBase = "https://content.example/";
}
