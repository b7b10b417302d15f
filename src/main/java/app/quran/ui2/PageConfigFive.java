/*
 * Page settings for sura 99: start ayat 0 and 8 ayat. Each factory call returns a new
 * DownloadListener or LoadAyatTask.
 */
package app.quran.ui2;

public class PageConfigFive extends PageConfig {

    @Override
    public int getSuraNumber() {
        return 99;
    }

    @Override
    public int getStartAyat() {
        return 0;
    }

    @Override
    public int getAyatCount() {
        return 8;
    }

    @Override
    public DownloadListener createDownloadListener() {
        return new DownloadListener();
    }

    @Override
    public LoadAyatTask createLoadTask() {
        return new LoadAyatTask();
    }
}
