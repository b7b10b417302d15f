/*
 * Once the MediaPlayer finishes preparing, prints the host's isStarted flag and starts the host's
 * mediaPlayer field only when that flag is false.
 */
package app.quran.ui2;

import android.media.MediaPlayer;

import app.ui.util.UiHelper;

public class IntroPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PageConfig host;

    public IntroPreparedListener(PageConfig host) {
        this.host = host;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        System.out.println(UiHelper.newBuilder("MP Intro Prepared with pause : ").append(host.isStarted).toString());
        if (!host.isStarted)
            host.mediaPlayer.start();
    }
}
