package app.quran.ui2;

/**
 * PageConfig for sura 94, with 8 ayat starting at index 0, which keeps PageConfig's default load
 * task and download listener.
 */
public class ReaderVariant5 extends PageConfig {
	@Override
	public int getSuraNumber() {
		return 94;
	}

	@Override
	public int getAyatCount() {
		return 8;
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
