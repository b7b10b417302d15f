package app.quran.ui2;

/**
 * Fixed page settings: start 0, count 88, number 38.
 */
public class SuraConfig2 extends PageConfig {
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
        return 88;
    }

    @Override
    public int getSuraNumber() {
        return 38;
    }
}
