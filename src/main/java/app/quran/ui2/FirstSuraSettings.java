/*
 * Gives PageConfig sura number 15, a verse count of 99 and a start index of 0, with fresh base
 * DownloadListener and LoadAyatTask instances.
 */
package app.quran.ui2;

public class FirstSuraSettings extends PageConfig {
    @Override
    public DownloadListener createDownloadListener() {
        return new app.quran.ui2.PageConfig.DownloadListener();
    }

    @Override
    public LoadAyatTask createLoadTask() {
        return new app.quran.ui2.PageConfig. LoadAyatTask();
    }

    @Override
    public int getAyatCount() {
        return 99;
    }

    @Override
    public int getStartAyat() {
        return 0;
    }

    @Override
    public int getSuraNumber() {
        return 15;
    }
}
