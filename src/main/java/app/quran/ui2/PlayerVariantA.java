/*
 * Player page settings: getSuraNumber returns 113, getStartAyat 0 and getAyatCount 5, with new
 * PageConfig download listener and load task instances.
 */
package app.quran.ui2;

public class PlayerVariantA extends PageConfig {

    @Override
    public int getSuraNumber() {
        return 113;
    }

    @Override
    public int getStartAyat() {
        return 0;
    }

    @Override
    public int getAyatCount() {
        return 5;
    }

    @Override
    public DownloadListener createDownloadListener() {
        return new DownloadListener();
    }

    @Override
    public PageConfig.LoadAyatTask createLoadTask() {
        return new PageConfig.LoadAyatTask();
    }
}
