/*
 * On click, builds an intent whose action is a fixed prefix followed by fragment.suraNumber, so
 * sura 63 gets an action ending in "setup63". It then broadcasts the intent through
 * fragment.activity, so both fields must be set before the first tap.
 */
package app.quran.ui2;

import android.content.Intent;
import android.view.View;

/**
 * The player bar's play/pause button: sends "pause" to this sura's PlaybackReceiver, which pauses
 * a playing recitation or resumes a paused one.
 */
public class PlayPauseClickListener implements View.OnClickListener {
    public final PageConfig fragment;

    public PlayPauseClickListener(PageConfig fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("com.alquran.ojelhtcmandiri.fragment.setup" + fragment.suraNumber);
        intent.putExtra("command", "pause");
        fragment.activity.sendBroadcast(intent);
    }
}
