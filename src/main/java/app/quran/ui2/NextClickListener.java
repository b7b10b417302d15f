/*
 * Works on the shared PageConfig directly, changing its highlight index, item list, adapter and
 * flags. In repeat mode it only sets isLoading before broadcasting; in normal mode it also shows
 * the pause image and clears isStarted and AppConfig.isNotificationOn before startPlayback.
 */
package app.quran.ui2;

import com.squareup.picasso.Picasso;
import android.content.Intent;
import android.view.View;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import app.config.AppConfig;

/**
 * The player bar's next button, the forward twin of PrevClickListener: in repeat mode the step is
 * sent to this sura's PlaybackReceiver as "next", otherwise the highlight moves one ayat on and
 * playback restarts there.
 */
public class NextClickListener implements View.OnClickListener {
    public final PageConfig fragment;

    public NextClickListener(PageConfig fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.savedPosition != -1) {
            fragment.isLoading = true;
            Intent intent = new Intent("com.alquran.ojelhtcmandiri.fragment.setup" + fragment.suraNumber);
            intent.putExtra("command", "next");
            fragment.activity.sendBroadcast(intent);
        } else {
            fragment.resumeFlag = 1;
            // currentAyat is 1-based against ayatItems; the last ayat has no next one.
            if (fragment.currentAyat < fragment.ayatCount) {
                // currentAyat 0 means no row is highlighted yet, so there is no previous row to
                // clear.
                if (fragment.currentAyat > 0) {
                    fragment.ayatItems.get(fragment.currentAyat - 1).status = "";
                    fragment.ayatAdapter.notifyItemChanged(fragment.currentAyat - 1);
                }
                // With currentAyat 3, row 2 is cleared, row 3 (ayat 4) becomes Aktif and
                // currentAyat becomes 4; at the last ayat this block is skipped and startPlayback
                // still runs with currentAyat unchanged.
                fragment.ayatItems.get(fragment.currentAyat).status = "Aktif";
                fragment.ayatAdapter.notifyItemChanged(fragment.currentAyat);
                fragment.currentAyat += 1;
                fragment.recyclerView.scrollToPosition(fragment.currentAyat);
                fragment.ayatAdapter.notifyDataSetChanged();
            }

            Picasso.with(fragment.appContext).load(R.drawable.pause).into(fragment.playButton, null);

            AppConfig.isNotificationOn = fragment.isStarted = false;
            fragment.startPlayback();
        }
    }
}
