package app.quran.ui2;

import android.view.View;

/**
 * The intro button stops playback and resets the host to its starting state.
 */
public class IntroClickListener implements View.OnClickListener {
    public final RecitationFragment host;

    public IntroClickListener(RecitationFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.stopAndReset();
    }
}
