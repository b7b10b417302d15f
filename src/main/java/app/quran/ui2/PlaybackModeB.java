/*
 * PageConfig variant that fixes sura number 110, a start ayat of 0 and an ayat count of 3, and
 * returns a new DownloadListener and LoadAyatTask per call.
 */
package app.quran.ui2;

public class PlaybackModeB extends PageConfig {

    @Override
    public int getAyatCount() {
        return 3;
    }

    @Override
    public int getStartAyat() {
        return 0;
    }

    @Override
    public int getSuraNumber() {
        return 110;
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
