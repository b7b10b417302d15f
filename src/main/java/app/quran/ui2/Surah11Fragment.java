/*
 * Supplies PageConfig with sura 11, an ayat count of 123 and a start index of 0, and creates a new
 * DownloadListener and LoadAyatTask on each request.
 */
package app.quran.ui2;

public class Surah11Fragment extends PageConfig {

    @Override
    public int getSuraNumber() {
        return 11;
    }

    @Override
    public int getAyatCount() {
        return 123;
    }

    @Override
    public int getStartAyat() {
        return 0;
    }

    @Override
    public DownloadListener createDownloadListener() {
        return new DownloadListener();
    }

    @Override
    public LoadAyatTask createLoadTask() {
        return new LoadAyatTask();
    }


}
