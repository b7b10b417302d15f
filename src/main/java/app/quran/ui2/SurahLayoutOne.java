/*
 * Fills PageConfig's hooks with fixed answers: each factory call returns a new DownloadListener or
 * LoadAyatTask, and the three number getters return constants, never computed values.
 */
package app.quran.ui2;

/**
 * Page configuration with starting index 0, 43 ayat and surah number 13.
 */
public class SurahLayoutOne extends PageConfig {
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
        return 43;
    }

    @Override
    public int getSuraNumber() {
        return 13;
    }
}
