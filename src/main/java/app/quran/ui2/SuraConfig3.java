package app.quran.ui2;

/**
 * Fixed page settings: start 0, count 14, number 61.
 */
public class SuraConfig3 extends PageConfig {
    @Override
    public Header createDownloadListener() {
        return new PageConfig.Header();
    }

    @Override
    public Footer createLoadTask() {
        return new PageConfig.Footer();
    }

    @Override
    public int getStartAyat() {
        return 0;
    }

    @Override
    public int getAyatCount() {
        return 14;
    }

    @Override
    public int getSuraNumber() {
        return 61;
    }
}
