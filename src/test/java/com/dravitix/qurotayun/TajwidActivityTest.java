/*
 * Drives the tajwid screens under Robolectric: it builds the category screen, taps list rows to
 * start the rule list and then a rule's detail screen, and checks that each started intent names
 * the expected activity. Shared helpers scroll a row into view and idle the main looper before
 * reading or clicking it. Audio checks register clip info with ShadowMediaPlayer before the play
 * button is tapped, so registration must come first for a source to be accepted.
 */
package com.dravitix.qurotayun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.dravitix.qurotayun.tajwid.TDetail1Activity;
import com.dravitix.qurotayun.tajwid.TDetail16Activity;
import com.dravitix.qurotayun.tajwid.TDetail2Activity;
import com.dravitix.qurotayun.tajwid.TDetail3Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TajwidActivityTest {

    private static final String IQLAB_CLIP = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/adm1.ogg?alt=media&token=YOUR_DOWNLOAD_TOKEN";
    private static final String IKHFA_CLIP = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/acm1.ogg?alt=media&token=YOUR_DOWNLOAD_TOKEN";
    private static final String IDGHAM_CLIP_2 = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/abm2.ogg?alt=media&token=YOUR_DOWNLOAD_TOKEN";

    /**
     * Scrolling and then idling the main looper lets the RecyclerView lay out the row.
     * findViewHolderForAdapterPosition returns null for a row that was never laid out, and reading
     * itemView would then throw.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the text of the TextView with the given id inside the row at that position, going
     * through the scrolling helper above.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Taps a row of the screen's list and starts the screen it asks for. */
    private static <T extends AppCompatActivity> T open(AppCompatActivity from, int position, Class<T> expected) {
        RecyclerView list = from.findViewById(R.id.recycler_view);
        row(list, position).findViewById(R.id.lay).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each call here
        // sees only the activity its own click started.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        // Building with the captured intent passes its extras, such as "pos", on to the new
        // activity. The idle after setup lets work posted during creation run before the caller
        // reads views.
        T opened = Robolectric.buildActivity(expected, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    @Test
    public void aCategoryListsItsRulesAndARulePlaysItsExample() {
        TajwidActivity tajwid = Robolectric.buildActivity(TajwidActivity.class).setup().get();
        RecyclerView categories = tajwid.findViewById(R.id.recycler_view);
        // Category numbers are shown 1-based, so the row at position 0 reads "1".
        assertEquals("1", row(categories, 0, R.id.num));
        assertEquals("Nun Mati / Tanwin", row(categories, 0, R.id.title));
        assertEquals("Hukum Mad", row(categories, 3, R.id.title));

        TajwidListActivity rules = open(tajwid, 0, TajwidListActivity.class);
        // Tapping category position 0 hands its index to the rule list as the string "0" under
        // "pos".
        assertEquals("0", rules.getIntent().getStringExtra("pos"));
        RecyclerView list = rules.findViewById(R.id.recycler_view);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Idgham", row(list, 1, R.id.title));

        TDetail1Activity idgham = open(rules, 1, TDetail1Activity.class);
        // MediaInfo(2000, 0) gives the clip a 2000 ms duration and no preparation delay. The
        // shadow player accepts only registered sources, so this must precede the tap.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(IDGHAM_CLIP_2), new ShadowMediaPlayer.MediaInfo(2000, 0));
        idgham.findViewById(R.id.btnp2).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the clip is prepared in the background
        assertEquals(DataSource.toDataSource(IDGHAM_CLIP_2), shadowOf(idgham.audioPlayer).getDataSource());
        assertTrue(idgham.audioPlayer.isPlaying());
        idgham.onBackPressed();
        assertTrue(idgham.isFinishing());

        // tapped again, a rule's example replaces its player and releases the old one
        TDetail3Activity iqlab = open(rules, 3, TDetail3Activity.class);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(IQLAB_CLIP), new ShadowMediaPlayer.MediaInfo(2000, 0));
        iqlab.findViewById(R.id.btnp1).performClick();
        // The first player is kept so its state can be checked after the second tap replaces it.
        MediaPlayer first = iqlab.mediaPlayer;
        iqlab.findViewById(R.id.btnp1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // END is the shadow's state after release(), showing the old player was freed rather than
        // left running.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(iqlab.mediaPlayer.isPlaying());

        // a clip whose source is refused, or whose stream fails to load, is reported
        TDetail2Activity ikhfa = open(rules, 2, TDetail2Activity.class);
        ikhfa.findViewById(R.id.btnp1).performClick();  // no such clip
        assertEquals("Audio tidak dapat diputar", ShadowToast.getTextOfLatestToast());
        // Clearing the recorded toasts means the next assertion passes only if a new toast
        // appears.
        ShadowToast.reset();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(IKHFA_CLIP), new ShadowMediaPlayer.MediaInfo(2000, 0));
        ikhfa.findViewById(R.id.btnp1).performClick();
        // The source was accepted this time, so the toast checked next can come only from the
        // player's error listener.
        shadowOf(ikhfa.mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        assertEquals("Audio tidak dapat diputar", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRuleWithNoClipShowsItsLesson() {
        // Opens the rule list directly with "pos" "3", the category shown at row 3 above, instead
        // of tapping through the category screen.
        TajwidListActivity mad = Robolectric.buildActivity(TajwidListActivity.class,
                new Intent().putExtra("pos", "3")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mad 'iwadh", row(mad.findViewById(R.id.recycler_view), 6, R.id.title));

        TDetail16Activity iwadh = open(mad, 6, TDetail16Activity.class);
        ArrayList<View> shown = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects every view whose text contains the string, so a count of
        // one means the title appears exactly once on the screen.
        iwadh.getWindow().getDecorView().findViewsWithText(shown, "Mad 'iwadh", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }
}
