/*
 * Configures a PageConfig page for sura 18, starting at ayat index 0 with 110 ayat; each factory
 * call returns a new DownloadListener or LoadAyatTask.
 */
package app.quran.ui2;

public class AyatSpecA extends PageConfig
{
  @Override
  public DownloadListener createDownloadListener()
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
    return 110;
  }

  @Override
  public int getSuraNumber()
  {
    return 18;
  }
}
