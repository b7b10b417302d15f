/*
 * Fixes the PageConfig values for sura 107: start at ayat 0 with 7 ayat, and a new
 * DownloadListener and LoadAyatTask on each create call.
 */
package app.quran.ui2;

public class ChapterConfig1
    extends PageConfig {
  @Override
  public int getSuraNumber() {
    return 107;
  }

  @Override
  public int getStartAyat() {
    return 0;
  }

  @Override
  public int getAyatCount() {
    return 7;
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
