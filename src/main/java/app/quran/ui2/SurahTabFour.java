package app.quran.ui2;

/**
 * Page settings: sura 81, starting at ayat index 0, with a count of 29.
 */
public class SurahTabFour extends PageConfig {
    @Override
    public int getSuraNumber() {
        return 81;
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
        return 29;
    }
}
