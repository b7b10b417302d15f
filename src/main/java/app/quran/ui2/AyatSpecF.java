/*
 * Configures a PageConfig page for sura 42, starting at ayat index 0 with 53 ayat; each factory
 * call returns a new DownloadListener or LoadAyatTask.
 */
package app.quran.ui2;

public class AyatSpecF extends PageConfig
{
  @Override
  public PageConfig.DownloadListener createDownloadListener()
  {
    return new DownloadListener();
  }

  @Override
  public PageConfig.LoadAyatTask createLoadTask()
  {
    return new LoadAyatTask();
  }

  @Override
  public int getStartAyat()
  {
    return 0;
  }

  @Override
  public int getAyatCount()
  {
    return 53;
  }

  @Override
  public int getSuraNumber()
  {
    return 42;
  }
}
