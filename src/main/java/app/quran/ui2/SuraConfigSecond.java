/*
 * Supplies PageConfig with fixed values: sura number 36, start 0 and count 83, plus freshly built
 * base-class helpers.
 */
package app.quran.ui2;

public class SuraConfigSecond extends PageConfig {

    @Override
    public int getSuraNumber() {
        return 36;
    }
    @Override
    public PageConfig.DownloadListener createDownloadListener() {
        // Each call builds a new listener and a new task; neither is cached between calls.
        return new PageConfig.DownloadListener();
    }
    @Override
    public PageConfig.LoadAyatTask createLoadTask() {
        return new PageConfig.LoadAyatTask();
    }
    @Override
    public int getStartAyat() {
        return 0;
    }
    @Override
    public int getAyatCount() {
        return 83;
    }
}
