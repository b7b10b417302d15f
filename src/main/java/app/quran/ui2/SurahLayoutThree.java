/*
 * Configures a PageConfig page for surah 60 with 13 ayat from start index 0, creating a new
 * DownloadListener and LoadAyatTask on each call.
 */
package app.quran.ui2;

public class SurahLayoutThree extends PageConfig{
    @Override
    public DownloadListener createDownloadListener() {
        return new DownloadListener();
    }

    @Override
    public LoadAyatTask createLoadTask() {
        return new LoadAyatTask();
    }

    @Override
    public int getStartAyat() {
        return 0;
    }

    @Override
    public int getAyatCount() {
        return 13;
    }

    @Override
    public int getSuraNumber() {
        return 60;
    }
}
