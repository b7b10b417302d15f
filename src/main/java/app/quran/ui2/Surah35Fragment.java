/*
 * Supplies PageConfig with sura 35, an ayat count of 45 and a start index of 0, and creates a new
 * DownloadListener and LoadAyatTask on each request.
 */
package app.quran.ui2;

public class Surah35Fragment extends PageConfig {


    @Override
    public int getSuraNumber() {
        return 35;
    }

    @Override
    public int getAyatCount() {
        return 45;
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
