package app.quran.ui2;

/**
 * Sura 29, starting at ayat 0 with a count of 69. Header and Footer are new on every call.
 */
public class SurahSectionTwo extends PageConfig{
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
        return 69;
    }

    @Override
    public int getSuraNumber() {
        return 29;
    }
}
