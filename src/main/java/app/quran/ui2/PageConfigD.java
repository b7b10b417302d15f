package app.quran.ui2;

/**
 * Starts at index 0 with 165 entries, covering indices 0 to 164 of sura 6.
 */
public class PageConfigD extends PageConfig {
    @Override
    public int getStartAyat() {
        return 0;
    }

    @Override
    public int getAyatCount() {
        return 165;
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
        return 6;
    }
}
