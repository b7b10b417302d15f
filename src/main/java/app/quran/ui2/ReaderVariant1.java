package app.quran.ui2;

/**
 * PageConfig for sura 103, with 3 ayat starting at index 0, using the default ayat load task and
 * download listener.
 */
public class ReaderVariant1 extends PageConfig {
	@Override
	public int getSuraNumber() {
		return 103;
	}

	@Override
	public int getAyatCount() {
		return 3;
	}

	@Override
	public int getStartAyat() {
		return 0;
	}

	@Override
	public PageConfig.LoadAyatTask createLoadTask() {
		return new PageConfig.LoadAyatTask();
	}

	@Override
	public PageConfig.DownloadListener createDownloadListener() {
		return new PageConfig.DownloadListener();
	}
}
