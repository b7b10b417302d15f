package app.quran.ui2;

/**
 * PageConfig for sura 47, with 38 ayat beginning at index 0, which returns new default
 * LoadAyatTask and DownloadListener instances.
 */
public class ReaderVariant3 extends PageConfig {
	@Override
	public int getSuraNumber() {
		return 47;
	}

	@Override
	public int getAyatCount() {
		return 38;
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
