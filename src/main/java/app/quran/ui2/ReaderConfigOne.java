/*
 * Gives PageConfig a new DownloadListener and a new LoadAyatTask on each call, plus fixed values:
 * ayat count 4, start ayat 0, sura number 106.
 */
package app.quran.ui2;

public class ReaderConfigOne extends PageConfig {
    @Override
    public DownloadListener createDownloadListener() {
        return new DownloadListener();
    }

    @Override
    public LoadAyatTask createLoadTask() {
        return new LoadAyatTask();
    }

    @Override
    public int getAyatCount() {
        return 4;
    }

    @Override
    public int getStartAyat() {
        return 0;
    }

    @Override
    public int getSuraNumber() {
        return 106;
    }
}
