package app.quran.ui2;

/**
 * Sura 52, starting at ayat 0 with a count of 49. Header and Footer are new on every call.
 */
public class SurahSectionThree extends PageConfig {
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
        return 49;
    }

    @Override
    public int getSuraNumber() {
        return 52;
    }
}
