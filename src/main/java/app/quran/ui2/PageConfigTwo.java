/*
 * Page settings for sura 28: start ayat 0 and 88 ayat. Each factory call returns a new
 * PageConfig.DownloadListener or LoadAyatTask.
 */
package app.quran.ui2;

public class PageConfigTwo extends PageConfig {

    @Override
    public int getSuraNumber() {
        return 28;
    }

    @Override
    public int getStartAyat() {
        return 0;
    }

    @Override
    public int getAyatCount() {
        return 88;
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
