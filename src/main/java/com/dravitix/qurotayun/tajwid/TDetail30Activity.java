/*
 * Shows a tajwid detail screen with one button that streams a single audio sample, styled from the
 * first stored Schedule record. getTheme applies a theme chosen from that record's code. onResume
 * rereads the record each time the screen comes forward and sets keep-screen-on, fullscreen, the
 * status bar, the toolbar image and the layout background. A single MediaPlayer field is created
 * in onCreate, replaced on every tap, and released by the back key or the toolbar up arrow before
 * the screen finishes. All lookups read element 0, so at least one Schedule must be stored.
 */
package com.dravitix.qurotayun.tajwid;

import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import app.model.RealmOpener;
import app.model.Schedule;
import app.util.QuranHelper;
import app.ui.util.UiHelper;

import com.squareup.picasso.Picasso;

import app.model2.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class TDetail30Activity extends AppCompatActivity {

    /**
     * Filled by a new query of all Schedule records in getTheme and again in onResume; only the
     * first element is used.
     */
    public RealmResults<Schedule> tajwidResults;
    /**
     * Holds the player from the most recent tap, or the one from onCreate before any tap.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Set in onCreate; onResume calls into it.
     */
    public QuranHelper styleHelper;

    ArrayList<Object> outputFiles = new ArrayList<>();

    @Override
    public Resources.Theme getTheme() {

        // Setup theme
        Resources.Theme theme = super.getTheme();
        int themeId = 0;

        // The store is opened on each theme request rather than cached, so the theme matches the
        // code stored at that moment.
        Realm realm = RealmOpener.openRealm(getApplicationContext());
        tajwidResults = realm.where(Schedule.class).findAll();

        // Any conditions to apply theme
        if (tajwidResults.get(0).getCode().equalsIgnoreCase("Hijau")) {
            // Codes are compared without case. "Hijau" uses AppTheme_1, "Kuning" uses AppTheme_3
            // and "Biru" uses AppTheme_2, so the style numbers do not follow branch order.
            themeId = R.style.AppTheme_1;
            theme.applyStyle(themeId, true);
        } else if (tajwidResults.get(0).getCode().equalsIgnoreCase("Kuning")) {
            themeId = R.style.AppTheme_3;
            theme.applyStyle(themeId, true);
        } else if (tajwidResults.get(0).getCode().equalsIgnoreCase("Biru")) {
            themeId = R.style.AppTheme_2;
            theme.applyStyle(themeId, true);
        } else {
            // Every other code, "Gelap" included, falls through to AppTheme1; passing true lets
            // the style replace attributes already set in the theme.
            themeId = R.style.AppTheme1;
            theme.applyStyle(themeId, true);
        }

        return theme;
    }

    @Override
    public void onBackPressed() {
        // Releases the player in any state, including while a stream is still preparing.
        mediaPlayer.release();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tdetail30);

        styleHelper = new QuranHelper();

        styleHelper.setupToolbar(null, true, this);

        // Built before any tap, so isPlaying in the click handler and release in the back and up
        // handlers have a player to act on.
        mediaPlayer = new MediaPlayer();

        // Every tap discards the old player and prepares a new one, so the sample restarts from
        // the beginning instead of resuming.
        findViewById(R.id.btnp1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current field player is stopped and released before it is replaced.
                if (mediaPlayer.isPlaying())
                    mediaPlayer.stop();
                mediaPlayer.release();
                try {
                    mediaPlayer = new MediaPlayer();
                    // The error listener is set first so that failures during asynchronous
                    // preparation are delivered to it.
                    mediaPlayer.setOnErrorListener(new ClipErrorListener(TDetail30Activity.this));

                    String path = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/jm1.ogg?alt=media&token=YOUR_DOWNLOAD_TOKEN";
                    // MediaPlayer must have a data source before prepareAsync is called; preparing
                    // from the idle state is not allowed.
                    mediaPlayer.setDataSource(path);
                    // prepareAsync() fetches the remote file off the UI thread; playback starts
                    // once it is prepared.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // mp is the instance that completed preparation, so the field is not
                            // consulted here.
                            mp.start();
                        }
                    });
                    // The prepared listener is already in place when preparation starts, so a fast
                    // completion still triggers it.
                    mediaPlayer.prepareAsync();
                } catch (Exception ex) {
                    // A player that failed to initialise is released and replaced with a fresh one.
                    mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();
                    // The error listener receives the fresh player, which has no data source or
                    // listeners, along with MEDIA_ERROR_UNKNOWN and an extra of 0, so synchronous
                    // failures follow the same path as asynchronous ones.
                    new ClipErrorListener(TDetail30Activity.this).onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up arrow releases the player before finishing, like the back key.
        if(item.getItemId() == android.R.id.home) {
            mediaPlayer.release();
            finish();
        }
        // The superclass call still runs after finish(), and its return value is passed back for
        // every item, home included.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rereading on each resume means a code or flag changed while this screen was in the
        // background takes effect on return.
        Realm realm = RealmOpener.openRealm(getApplicationContext());
        tajwidResults = realm.where(Schedule.class).findAll();

        // The first record's isRead flag sets keep-screen-on, and isFavorite chooses fullscreen or
        // not; both are applied on every resume, so turning a flag off since the last visit is
        // undone too.
        styleHelper.setKeepScreenOn(tajwidResults.get(0).isRead(), this);
        if(tajwidResults.get(0).isFavorite()) {
            styleHelper.enterFullscreen(this);
        } else {
            styleHelper.exitFullscreen(this);
        }

        // Both views come from activity_tdetail30 and must exist in that layout.
        ImageView bgactionbar = (ImageView) findViewById(R.id.bgactionbar);
        RelativeLayout bgab = (RelativeLayout) findViewById(R.id.bgab);

        // Only the action bar image and background drawable vary between the five branches; the
        // status bar arguments are the same in each. For example, "gelap" gets AppTheme1 from
        // getTheme but bgactionbar14 and bgab4 here.
        if (tajwidResults.get(0).getCode().equalsIgnoreCase("Hijau")) {
            Window window = getWindow();

            // Status bar styling is applied only on API 21 and above.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 0x03, 0x89, 0x46);
            }

            // The null callback means Picasso does not report whether loading the drawable
            // succeeded.
            Picasso.with(getApplicationContext())
                    .load(R.drawable.bgactionbar11)
                    .into(bgactionbar, null);

            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));

        } else if (tajwidResults.get(0).getCode().equalsIgnoreCase("Kuning")) {
            Window window = getWindow();

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 0x03, 0x89, 0x46);
            }

            Picasso.with(getApplicationContext())
                    .load(R.drawable.bgactionbar12)
                    .into(bgactionbar, null);

            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));

        } else if (tajwidResults.get(0).getCode().equalsIgnoreCase("Biru")) {
            Window window = getWindow();

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 0x03, 0x89, 0x46);
            }

            Picasso.with(getApplicationContext())
                    .load(R.drawable.bgactionbar13)
                    .into(bgactionbar, null);

            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));

        } else if (tajwidResults.get(0).getCode().equalsIgnoreCase("Gelap")) {
            Window window = getWindow();

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 0x03, 0x89, 0x46);
            }

            Picasso.with(getApplicationContext())
                    .load(R.drawable.bgactionbar14)
                    .into(bgactionbar, null);

            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));

        } else {
            Window window = getWindow();

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 0x03, 0x89, 0x46);
            }

            Picasso.with(getApplicationContext())
                    .load(R.drawable.bgactionbar1)
                    .into(bgactionbar, null);

            // A code matching none of the four names gets the base drawables, matching the
            // AppTheme1 fallback in getTheme.
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
        }
    }
}
