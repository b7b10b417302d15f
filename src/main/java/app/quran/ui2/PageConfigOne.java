/*
 * Page settings for sura 108: start ayat 0 and 3 ayat. Each factory call returns a new
 * PageConfig.DownloadListener or LoadAyatTask.
 */
package app.quran.ui2;

public class PageConfigOne extends PageConfig{

    @Override
    public int getSuraNumber() {
        return 108;
    }

    @Override
    public int getStartAyat() {
        return 0;
    }

    @Override
    public int getAyatCount() {
        return 3;
    }

    @Override
    public PageConfig.DownloadListener createDownloadListener() {
        return new DownloadListener();
    }

    @Override
    public LoadAyatTask createLoadTask() {
        return new LoadAyatTask();
    }
}
