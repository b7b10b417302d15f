package app.quran.ui2;

/**
 * Page configuration with starting index 0, 182 ayat and surah number 37.
 */
public class SurahLayoutTwo extends PageConfig {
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
        return 182;
    }

    @Override
    public int getSuraNumber() {
        return 37;
    }
}
