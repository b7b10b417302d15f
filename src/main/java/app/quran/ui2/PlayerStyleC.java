/*
 * Supplies PageConfig with sura 17, indices 0 to 110 (start 0, count 111). It creates a new
 * DownloadListener or LoadAyatTask whenever one is asked for, so no instance is reused.
 */
package app.quran.ui2;

/**
 * Page settings: sura 17, starting at ayat index 0, with a count of 111.
 */
public class PlayerStyleC extends PageConfig {
    @Override
    public int getSuraNumber() {
        return 17;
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
        return 111;
    }
}
