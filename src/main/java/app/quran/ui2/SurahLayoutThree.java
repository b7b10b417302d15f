package app.quran.ui2;

/**
 * Page configuration with starting index 0, 13 ayat and surah number 60.
 */
public class SurahLayoutThree extends PageConfig{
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
        return 13;
    }

    @Override
    public int getSuraNumber() {
        return 60;
    }
}
