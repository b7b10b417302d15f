package app.quran.ui2;

/**
 * Fixed settings for sura 73: 20 verses starting from index 0.
 */
public class ReaderConfigFour extends PageConfig {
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
        return 20;
    }

    @Override
    public int getStartAyat() {
        return 0;
    }

    @Override
    public int getSuraNumber() {
        return 73;
    }
}
