/*
 * Player page settings: getSuraNumber returns 57, getStartAyat 0 and getAyatCount 29. With a saved
 * state, completion targets index 114 - 57 - 1 = 56.
 */
package app.quran.ui2;

public class PlayerVariantC extends PageConfig {

    @Override
    public int getSuraNumber() {
        return 57;
    }

    @Override
    public int getStartAyat() {
        return 0;
    }

    @Override
    public int getAyatCount() {
        return 29;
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
