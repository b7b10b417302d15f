package app.quran.ui2;

/**
 * Page settings: sura 58, starting at ayat index 0, with a count of 22.
 */
public class SurahTabThree extends PageConfig {
    @Override
    public int getSuraNumber() {
        return 58;
    }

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
        return 22;
    }
}
