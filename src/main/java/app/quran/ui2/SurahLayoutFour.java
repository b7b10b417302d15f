package app.quran.ui2;

/**
 * Page configuration with starting index 0, 25 ayat and surah number 84.
 */
public class SurahLayoutFour extends PageConfig{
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
        return 25;
    }

    @Override
    public int getSuraNumber() {
        return 84;
    }
}
