/*
 * Gives PageConfig fixed values for sura 48: 29 ayat from start index 0, with a new
 * DownloadListener and LoadAyatTask built on each call.
 */
package app.quran.ui2;

public class SurahEntry48 extends PageConfig {


    @Override
    public DownloadListener createDownloadListener() {
        return new DownloadListener();
    }

    @Override
    public LoadAyatTask createLoadTask() {
        return new LoadAyatTask();
    }

    @Override
    public int getSuraNumber() {
        return 48;
    }

    @Override
    public int getStartAyat() {
        return 0;
    }

    @Override
    public int getAyatCount() {
        return 29;
    }


}
