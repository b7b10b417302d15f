/*
 * Opens SuratActivity for the surah row at a stored adapter position, using the adapter's context
 * and activity.
 */
package app.quran.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dravitix.qurotayun.SuratActivity;

public final class AyahClickListener implements View.OnClickListener {
  public final SurahAdapter launcher;
  public final int position;

  public AyahClickListener(SurahAdapter launcher, int position) {
    this.launcher = launcher;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(launcher.context, SuratActivity.class);
    // The extra is the distance from 113, |position − 113|: position 0 gives "113", position 110
    // gives "3", and position 113 gives "0".
    int index = position - 113;
    if (index < 0) {
      index *= -1;
    }
    Log.e("indexayat", "onClick: " + index);
    intent.putExtra("index", "" + index);
    launcher.activity.startActivity(intent);
  }
}
