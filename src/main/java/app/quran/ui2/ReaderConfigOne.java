package app.quran.ui2;

/**
 * Fixed settings for sura 106: four verses starting from index 0.
 */
public class ReaderConfigOne extends PageConfig {
    @Override
    public Header createDownloadListener() {
        return new Header();
    }

    @Override
    public Footer createLoadTask() {
        return new Footer();
    }

    @Override
    public int getAyatCount() {
        return 4;
    }

    @Override
    public int getStartAyat() {
        return 0;
    }

    @Override
    public int getSuraNumber() {
        return 106;
    }
}
