package app.quran.ui2;

/**
 * Sura 9, starting at ayat 0 with a count of 129. DownloadListener and LoadAyatTask are new on every call.
 */
public class SurahSectionFive extends PageConfig{
    @Override
    public DownloadListener createDownloadListener() {
        return new DownloadListener();
    }

    @Override
    public LoadAyatTask createLoadTask() {
        return new LoadAyatTask();
    }

    @Override
    public int getStartAyat() {
        return 0;
    }

    @Override
    public int getAyatCount() {
        return 129;
    }

    @Override
    public int getSuraNumber() {
        return 9;
    }

    /** At-Tawbah has no basmala: playback starts at its first verse. */
    @Override
    public boolean shouldPlayBismillah() {
        return false;
    }
}
