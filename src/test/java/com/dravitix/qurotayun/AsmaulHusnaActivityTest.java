/*
 * Checks with Robolectric that the Asmaul Husna screen lists its names and that its menu item
 * plays and pauses a streamed recitation. The media shadow is given the recitation's source before
 * the activity is built, and preparation finishes only when the main looper is idled. The test
 * uses that gap to check the menu icon before and after playback starts. It then presses back
 * while a fresh player is still buffering and expects that player to be released and the activity
 * to finish.
 */
package com.dravitix.qurotayun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AsmaulHusnaActivityTest {

    /**
     * ShadowMediaPlayer can prepare only sources registered with addMediaInfo, so this must match
     * the source the activity sets, character for character.
     */
    private static final String RECITATION = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/asmaulhusna.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN";

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads the drawable resource that the first menu item's icon was created from, so the play or
     * pause state is checked by resource id.
     */
    private static int icon(AsmaulHusnaActivity asma) {
        return shadowOf(asma.menu.getItem(0).getIcon()).getCreatedFromResId();
    }

    @Test
    public void listsTheNamesAndPlaysAndPausesTheRecitation() {
        // MediaInfo(60_000, 0) is a 60 second clip with no preparation delay; preparation is still
        // posted to the main looper.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RECITATION), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        AsmaulHusnaActivity asma = Robolectric.buildActivity(AsmaulHusnaActivity.class).setup().get();
        // Idling lets the adapter bind its rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView names = asma.findViewById(R.id.recycler_view);
        assertEquals(100, names.getAdapter().getItemCount());
        // The name numbered "1" is child 1, so the names start one row down; titles keep their
        // leading space as stored.
        View second = names.getChildAt(1);
        assertEquals("1", text(second, R.id.num));
        assertEquals(" Ar Rahman", text(second, R.id.title));
        assertEquals("Yang Maha Pengasih", text(second, R.id.desc));
        assertEquals("\u0627\u0644\u0631\u064E\u0651\u062D\u0652\u0645\u064E\u0646\u064F", text(second, R.id.ayat));
        assertEquals(" Ar Rahiim", text(names.getChildAt(2), R.id.title));

        shadowOf(asma).clickMenuItem(R.id.action_settings);
        MediaPlayer player = asma.mediaPlayer;
        // The menu click creates the player, so it is read only after the click.
        assertEquals(DataSource.toDataSource(RECITATION), shadowOf(player).getDataSource());
        // the stream is buffered in the background: the menu returns before it plays
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.play, icon(asma));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.pause, icon(asma));

        shadowOf(asma).clickMenuItem(R.id.action_settings);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.play, icon(asma));

        // back while the stream is still buffering: it never starts
        shadowOf(asma).clickMenuItem(R.id.action_settings);
        // The third click builds a new player, so the field is read again before back is pressed.
        player = asma.mediaPlayer;
        asma.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // END is the state a shadow player reaches once release() has been called.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(asma.isFinishing());
    }
}
