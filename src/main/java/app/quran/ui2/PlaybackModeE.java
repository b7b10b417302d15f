/*
 * PageConfig variant that fixes sura number 78, a start ayat of 0 and an ayat count of 40, and
 * returns a new DownloadListener and LoadAyatTask per call.
 */
package app.quran.ui2;

public class PlaybackModeE extends PageConfig {

    @Override
    public int getAyatCount() {
        return 40;
    }

    @Override
    public int getStartAyat() {
        return 0;
    }

    @Override
    public int getSuraNumber() {
        return 78;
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
