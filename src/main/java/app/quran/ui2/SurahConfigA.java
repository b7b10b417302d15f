/*
 * Supplies sura 1, indices 0 to 6, and a new DownloadListener and LoadAyatTask on each call.
 * Unlike the other shown configs, it also overrides shouldPlayBismillah and returns false, so no
 * separate basmala is played before the first verse.
 */
package app.quran.ui2;

/**
 * Page settings: sura 1, starting at ayat index 0, with a count of 7.
 */
public class SurahConfigA extends PageConfig {
    @Override
    public int getSuraNumber() {
        return 1;
    }

    @Override
    public DownloadListener createDownloadListener() {
        return new DownloadListener();
    }

    @Override
    public LoadAyatTask createLoadTask() {
        return new LoadAyatTask();
    }

    @Override
    public int getStartAyat() {
        return 0;
    }

    @Override
    public int getAyatCount() {
        return 7;
    }

    /** Al-Fatihah's first verse is the basmala itself: playback starts there. */
    @Override
    public boolean shouldPlayBismillah() {
        return false;
    }
}
