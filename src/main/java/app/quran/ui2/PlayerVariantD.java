/*
 * Player page settings: getSuraNumber returns 80, getStartAyat 0 and getAyatCount 42. With a saved
 * state, completion targets index 114 - 80 - 1 = 33.
 */
package app.quran.ui2;

public class PlayerVariantD extends PageConfig {

    @Override
    public int getSuraNumber() {
        return 80;
    }

    @Override
    public int getStartAyat() {
        return 0;
    }

    @Override
    public int getAyatCount() {
        return 42;
    }

    @Override
    public PageConfig.DownloadListener createDownloadListener() {
        return new PageConfig.DownloadListener();
    }

    @Override
    public PageConfig.LoadAyatTask createLoadTask() {
        return new PageConfig.LoadAyatTask();
    }

}
