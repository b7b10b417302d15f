/*
 * Opens SuratActivity for a surah row, passing both an index extra and a download extra as
 * strings.
 */
package app.quran.ui;

import android.content.Intent;
import android.view.View;

import com.dravitix.qurotayun.SuratActivity;

public final class DownloadClickListener implements View.OnClickListener {
  public final SurahAdapter launcher;
  public final int position;

  public DownloadClickListener(SurahAdapter launcher, int position) {
    this.launcher = launcher;
    this.position = position;
  }

  @Override public final void onClick(View view) {
    Intent intent = new Intent(launcher.context, SuratActivity.class);
    // index is |position − 113| and download is position + 1: position 0 gives index "113" and
    // download "1", while position 113 gives "0" and "114".
    int index = position - 113;
    int download = position + 1;
    intent.putExtra("index", "" + (index < 0 ? index * -1 : index));
    intent.putExtra("download", "" + download);
    launcher.activity.startActivity(intent);
  }
}
