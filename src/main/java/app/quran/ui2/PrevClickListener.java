/*
 * Handles the previous-ayat button for a PageConfig page. When savedPosition is not -1 it marks
 * the page as repeating and broadcasts a "prev" command. Otherwise it moves the "Aktif" status one
 * item back, shows the pause icon, clears the started and notification flags and calls
 * startPlayback.
 */
package app.quran.ui2;

import com.squareup.picasso.Picasso;
import android.content.Intent;
import android.view.View;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import app.config.AppConfig;

public class PrevClickListener implements View.OnClickListener
{
  public final PageConfig fragment;

  public PrevClickListener(PageConfig paramPageConfig)
  {
    this.fragment = paramPageConfig;
  }

  @Override
  public void onClick(View paramView)
  {
    if (this.fragment.savedPosition != -1)
    {
      // repeat mode: the previous ayat is requested by broadcast
      this.fragment.isRepeating = Boolean.valueOf(true);
      // The action is a fixed prefix followed by the page's suraNumber, so each sura gets its own
      // broadcast action.
      Intent localIntent2 = new Intent(new StringBuilder().append("com.alquran.ojelhtcmandiri.fragment.setup").append(fragment.suraNumber).toString());
      localIntent2.putExtra("command", "prev");
      this.fragment.activity.sendBroadcast(localIntent2);
    }
    else
    {
      // move the highlight one ayat back, then restart playback
      this.fragment.resumeFlag = 1;
      // Example: with currentAyat 3, item 2 is cleared, item 1 becomes "Aktif" and currentAyat
      // becomes 2; with 1, only item 0 is cleared; with 0, nothing moves.
      if (this.fragment.currentAyat > 0) {
        this.fragment.ayatItems.get(this.fragment.currentAyat - 1).status = "";
        this.fragment.ayatAdapter.notifyItemChanged(-1 + this.fragment.currentAyat);
        if (this.fragment.currentAyat > 1)
        {
          this.fragment.ayatItems.get(this.fragment.currentAyat - 2).status = "Aktif";
          this.fragment.ayatAdapter.notifyItemChanged(-2 + this.fragment.currentAyat);
        }
        this.fragment.currentAyat -= 1;
        this.fragment.recyclerView.scrollToPosition(this.fragment.currentAyat);
        this.fragment.ayatAdapter.notifyDataSetChanged();
      }

      Picasso.with(this.fragment.appContext).load(R.drawable.pause).into(this.fragment.playButton, null);

      // The chained assignment sets AppConfig.isNotificationOn and the page's isStarted to the
      // same false value before playback restarts.
      AppConfig.isNotificationOn = this.fragment.isStarted = Boolean.valueOf(false);
      fragment.startPlayback();
    }
  }
}
