/*
 * Configures a page that reports sura number 93, start ayat index 0 and an ayat count of 11.
 */
package app.quran.ui2;

public class PageConfigE extends PageConfig {
    @Override
    public int getStartAyat() {
        return 0;
    }

    @Override
    public int getAyatCount() {
        return 11;
    }

    /**
     * Each call returns a new instance of the nested PageConfig type, so no listener or task is
     * reused across calls.
     */
    @Override
    public app.quran.ui2.PageConfig.DownloadListener createDownloadListener() {
        return new app.quran.ui2.PageConfig.DownloadListener();
    }

    @Override
    public app.quran.ui2.PageConfig.LoadAyatTask createLoadTask() {
        return new app.quran.ui2.PageConfig.LoadAyatTask();
    }

    @Override
    public int getSuraNumber() {
        return 93;
    }
}
