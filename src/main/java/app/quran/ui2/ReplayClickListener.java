package app.quran.ui2;

import android.content.Intent;
import android.view.View;

import app.ui.util.UiHelper;

/**
 * Replays the current recitation if the player is running, or restarts from the first ayat
 * otherwise.
 */
public class ReplayClickListener implements View.OnClickListener {
    public final PageConfig host;

    public ReplayClickListener(PageConfig host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // -1 in savedPosition means nothing is playing, so the replay request can only go to a live
        // player.
        if (host.savedPosition != -1) {
            // Playback is running: ask the player to replay
            host.isShuffling = Boolean.TRUE;
            // The action name carries suraNumber so that only the player paired with this
            // fragment receives the command.
            Intent intent = new Intent(UiHelper.newBuilder("com.alquran.ojelhtcmandiri.fragment.setup").append(host.suraNumber)
                    .toString());
            intent.putExtra("command", "replay");
            host.appContext.sendBroadcast(intent);
        } else {
            // Not playing: clear the current highlight and start again from the top
            host.resumeFlag = 1;
            int currentAyat = host.currentAyat;
            // currentAyat is 1-based here; 0 means nothing is highlighted, and a guard stops an
            // index of -1 being read.
            if (currentAyat > 0) {
                host.ayatItems.get(currentAyat - 1).status = "";
                host.ayatAdapter.notifyItemChanged(host.currentAyat - 1);
            }
            host.currentAyat = 0;
            host.ayatAdapter.notifyDataSetChanged();
            host.recyclerView.scrollToPosition(host.currentAyat);
            host.startPlayback();
        }
    }
}
