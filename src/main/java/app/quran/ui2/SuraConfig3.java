/*
 * A PageConfig whose factories return the base class's own DownloadListener and LoadAyatTask, and
 * whose getters return fixed values: start 0, count 14, number 61.
 */
package app.quran.ui2;

public class SuraConfig3 extends PageConfig {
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
        return 14;
    }

    @Override
    public int getSuraNumber() {
        return 61;
    }
}
