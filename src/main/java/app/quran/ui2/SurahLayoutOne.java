package app.quran.ui2;

/**
 * Page configuration with starting index 0, 32 ayat and surah number 13.
 */
public class SurahLayoutOne extends PageConfig {
    @Override
    public Header createDownloadListener() {
        return new Header();
    }

    @Override
    public Footer createLoadTask() {
        return new Footer();
    }

    @Override
    public int getStartAyat() {
        return 0;
    }

    @Override
    public int getAyatCount() {
        return 32;
    }

    @Override
    public int getSuraNumber() {
        return 13;
    }
}
