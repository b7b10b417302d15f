package com.dravitix.qurotayun.tajwid;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.Toast;

/**
 * Tells the user that a lesson's example clip cannot be played: its source was refused, or the
 * stream failed to load.
 */
public class ClipErrorListener implements MediaPlayer.OnErrorListener {
    public final Context context;

    public ClipErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Toast.makeText(context, "Audio tidak dapat diputar", Toast.LENGTH_SHORT).show();
        return true;
    }
}
