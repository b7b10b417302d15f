package app.quran.ui2;

/**
 * Sura 76, starting at ayat 0 with a count of 31. Header and Footer are new on every call.
 */
public class SurahSectionFour extends PageConfig{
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
        return 31;
    }

    @Override
    public int getSuraNumber() {
        return 76;
    }
}
