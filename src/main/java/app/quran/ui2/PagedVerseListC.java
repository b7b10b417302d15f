/*
 * PageConfig subclass that returns a new DownloadListener and LoadAyatTask, start ayat 0, ayat
 * count 62 and sura number 53.
 */
package app.quran.ui2;

public class PagedVerseListC extends PageConfig {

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
		return 62;
	}

	@Override
	public int getSuraNumber() {
		return 53;
	}
}
