/*
 * Page settings for sura 75: start ayat 0 and 40 ayat. Each factory call returns a new
 * DownloadListener or LoadAyatTask.
 */
package app.quran.ui2;

public class PageConfigFour extends PageConfig {

    @Override
    public int getSuraNumber() {
        return 75;
    }

    @Override
    public int getStartAyat() {
        return 0;
    }

    @Override
    public int getAyatCount() {
        return 40;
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
