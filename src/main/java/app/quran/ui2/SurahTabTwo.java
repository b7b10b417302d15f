package app.quran.ui2;

/**
 * Page settings: sura 34, starting at ayat index 0, with a count of 54.
 */
public class SurahTabTwo extends PageConfig {
    @Override
    public int getSuraNumber() {
        return 34;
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
        return 54;
    }
}
