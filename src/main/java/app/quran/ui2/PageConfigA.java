package app.quran.ui2;

/**
 * Starts at index 0 with 8 entries, covering indices 0 to 7 of sura 102.
 */
public class PageConfigA extends PageConfig {
    @Override
    public int getStartAyat() {
        return 0;
    }

    @Override
    public int getAyatCount() {
        return 8;
    }

    @Override
    public app.quran.core.ui2.PageConfig.Header createDownloadListener() {
        return new app.quran.core.ui2.PageConfig.Header();
    }

    @Override
    public app.quran.core.ui2.PageConfig.Footer createLoadTask() {
        return new app.quran.core.ui2.PageConfig.Footer();
    }

    @Override
    public int getSuraNumber() {
        return 102;
    }
}
