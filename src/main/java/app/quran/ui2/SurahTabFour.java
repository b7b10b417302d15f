/*
 * Sets up the shared PageConfig player for surah 81, with 29 ayat starting at index 0. Each
 * factory call returns a new DownloadListener or LoadAyatTask.
 */
package app.quran.ui2;

public class SurahTabFour extends PageConfig {
    @Override
    public int getSuraNumber() {
        return 81;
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
        return 29;
    }
}
