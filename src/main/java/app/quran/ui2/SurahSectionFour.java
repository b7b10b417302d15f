package app.quran.ui2;

/**
 * Sura 76, starting at ayat 0 with a count of 31. DownloadListener and LoadAyatTask are new on every call.
 */
public class SurahSectionFour extends PageConfig{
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
        return 31;
    }

    @Override
    public int getSuraNumber() {
        return 76;
    }
}
