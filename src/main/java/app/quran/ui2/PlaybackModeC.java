/*
 * PageConfig variant that fixes sura number 30, a start ayat of 0 and an ayat count of 60, and
 * returns a new DownloadListener and LoadAyatTask per call.
 */
package app.quran.ui2;

public class PlaybackModeC extends PageConfig {

    @Override
    public int getAyatCount() {
        return 60;
    }

    @Override
    public int getStartAyat() {
        return 0;
    }

    @Override
    public int getSuraNumber() {
        return 30;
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
