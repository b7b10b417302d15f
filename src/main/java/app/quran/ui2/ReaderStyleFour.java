/*
 * Subclasses PageConfig with sura 7, start index 0 and count 206, and returns plain base-class
 * listener and task objects.
 */
package app.quran.ui2;

public class ReaderStyleFour extends PageConfig
{

    /**
     * Each factory method returns a new base-class instance on every call.
     */
    @Override
    public PageConfig.DownloadListener createDownloadListener ()
    {

        return new PageConfig.DownloadListener();

    }

    @Override
    public PageConfig.LoadAyatTask createLoadTask ()
    {


        return new PageConfig.LoadAyatTask();
    }

    @Override
    public int getSuraNumber ()
    {
        return 7;
    }

    @Override
    public int getStartAyat ()
    {
        return 0;
    }

    @Override
    public int getAyatCount ()
    {
        return 206;
    }

}
