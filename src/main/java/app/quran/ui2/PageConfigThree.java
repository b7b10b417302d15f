/*
 * Page settings for sura 51: start ayat 0 and 60 ayat. Each factory call returns a new
 * DownloadListener or LoadAyatTask.
 */
package app.quran.ui2;

public class PageConfigThree extends PageConfig {

    @Override
    public int getSuraNumber() {
        return 51;
    }

    @Override
    public int getStartAyat() {
        return 0;
    }

    @Override
    public int getAyatCount() {
        return 60;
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
