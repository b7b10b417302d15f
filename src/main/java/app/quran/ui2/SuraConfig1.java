/*
 * A PageConfig whose factories return the base class's own DownloadListener and LoadAyatTask, and
 * whose getters return fixed values: start 0, count 52, number 14.
 */
package app.quran.ui2;

public class SuraConfig1 extends PageConfig {
    @Override
    public DownloadListener createDownloadListener() {
        return new PageConfig.DownloadListener();
    }

    @Override
    public LoadAyatTask createLoadTask() {
        return new PageConfig.LoadAyatTask();
    }

    @Override
    public int getStartAyat() {
        return 0;
    }

    @Override
    public int getAyatCount() {
        return 52;
    }

    @Override
    public int getSuraNumber() {
        return 14;
    }
}
