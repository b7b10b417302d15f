/*
 * PageConfig subclass that returns a new DownloadListener and LoadAyatTask, start ayat 0, ayat
 * count 109 and sura number 10.
 */
package app.quran.ui2;

public class PagedVerseListA extends PageConfig {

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
		return 109;
	}

	@Override
	public int getSuraNumber() {
		return 10;
	}
}
