/*
 * Player page settings: getSuraNumber returns 33, getStartAyat 0 and getAyatCount 73. With a saved
 * state, completion targets index 114 - 33 - 1 = 80.
 */
package app.quran.ui2;

public class PlayerVariantB extends PageConfig {

    @Override
    public int getSuraNumber() {
        return 33;
    }

    @Override
    public int getStartAyat() {
        return 0;
    }

    @Override
    public int getAyatCount() {
        return 73;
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
