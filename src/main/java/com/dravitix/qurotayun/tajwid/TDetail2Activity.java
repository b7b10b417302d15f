/*
 * Shows a tajwid detail screen whose one button streams a single audio sample, and styles the
 * screen from the first stored Schedule record. getTheme picks the theme from that record's code.
 * Each onResume rereads the record and sets the toolbar image, layout background, status bar,
 * keep-screen-on and fullscreen state. One MediaPlayer field is shared by the button, the back key
 * and the toolbar up arrow: onCreate creates it, each tap releases and replaces it, and leaving
 * the screen releases it. Every step reads element 0 of the query, so at least one Schedule must
 * be stored.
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

public class TDetail2Activity extends AppCompatActivity {

    /**
     * Reassigned by both getTheme and onResume with a fresh query of all Schedule records; only
     * element 0 is read.
     */
    public RealmResults<Schedule> tajwidResults;
    /**
     * Refers to the player made by the latest tap, or to the one from onCreate before any tap;
     * back and up release whatever it holds.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Created in onCreate, and onResume depends on it being set.
     */
    public QuranHelper styleHelper;

    ArrayList<Object> outputFiles = new ArrayList<>();

    @Override
    public Resources.Theme getTheme() {

        // Setup theme
        Resources.Theme theme = super.getTheme();
        int themeId = 0;

        // The store is opened and queried on every theme lookup, so the theme follows whatever
        // code is stored when the theme is requested.
        Realm realm = RealmOpener.openRealm(getApplicationContext());
        tajwidResults = realm.where(Schedule.class).findAll();

        // Any conditions to apply theme
        if (tajwidResults.get(0).getCode().equalsIgnoreCase("Hijau")) {
            // Matching ignores case, so "hijau" or "HIJAU" also select this style. The codes do
            // not map to style numbers in order: "Kuning" uses AppTheme_3 and "Biru" uses
            // AppTheme_2.
            themeId = R.style.AppTheme_1;
            theme.applyStyle(themeId, true);
        } else if (tajwidResults.get(0).getCode().equalsIgnoreCase("Kuning")) {
            themeId = R.style.AppTheme_3;
            theme.applyStyle(themeId, true);
        } else if (tajwidResults.get(0).getCode().equalsIgnoreCase("Biru")) {
            themeId = R.style.AppTheme_2;
            theme.applyStyle(themeId, true);
        } else {
            // Any other code falls back to AppTheme1 here, including "Gelap", which onResume
            // treats as its own case; the true argument lets the chosen style override attributes
            // already in the theme.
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

        setContentView(R.layout.activity_tdetail2);

        styleHelper = new QuranHelper();

        styleHelper.setupToolbar(null, true, this);

        // Created up front so the first tap's isPlaying check and the back and up handlers always
        // have a player to act on.
        mediaPlayer = new MediaPlayer();

        // Each tap builds and prepares a new player, so the sample always plays from its start,
        // even when a previous playback was only partway through.
        findViewById(R.id.btnp1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the player held in the field is stopped. It is released before it is
                // replaced.
                if (mediaPlayer.isPlaying())
                    mediaPlayer.stop();
                mediaPlayer.release();
                try {
                    mediaPlayer = new MediaPlayer();
                    // The error listener is attached before preparation begins, so a failure while
                    // fetching or decoding the stream reaches it.
                    mediaPlayer.setOnErrorListener(new ClipErrorListener(TDetail2Activity.this));

                    String path = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/acm1.ogg?alt=media&token=YOUR_DOWNLOAD_TOKEN";
                    // The data source must be set before prepareAsync, because MediaPlayer does
                    // not allow preparation from the idle state.
                    mediaPlayer.setDataSource(path);
                    // prepareAsync() fetches and buffers the remote file off the UI thread;
                    // playback starts once it is ready.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Starts mp, the instance that finished preparing, rather than reading
                            // the field.
                            mp.start();
                        }
                    });
                    // The prepared listener is registered before this call, so the callback cannot
                    // be missed if preparation finishes quickly.
                    mediaPlayer.prepareAsync();
                } catch (Exception ex) {
                    // A source that cannot be set leaves the new player reset.
                    mediaPlayer.reset();
                    // A synchronous failure is reported through the same listener type as
                    // asynchronous ones, with MEDIA_ERROR_UNKNOWN and an extra of 0, so both kinds
                    // of failure take one path.
                    new ClipErrorListener(TDetail2Activity.this).onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar up arrow releases the player and closes the screen, like onBackPressed.
        if(item.getItemId() == android.R.id.home) {
            mediaPlayer.release();
            finish();
        }
        // The superclass still runs after finish(), and its result is returned for every item,
        // home included.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The record is reread on every resume, so a changed code or flag takes effect whenever
        // the screen returns to the foreground, not only when it is created.
        Realm realm = RealmOpener.openRealm(getApplicationContext());
        tajwidResults = realm.where(Schedule.class).findAll();

        // The first record's isRead flag decides whether the screen stays on, and isFavorite
        // chooses between entering and leaving fullscreen; both run each time, so a flag cleared
        // since the last visit is undone.
        styleHelper.setKeepScreenOn(tajwidResults.get(0).isRead(), this);
        if(tajwidResults.get(0).isFavorite()) {
            styleHelper.enterFullscreen(this);
        } else {
            styleHelper.exitFullscreen(this);
        }

        // Both views are looked up from activity_tdetail2 and must exist in that layout.
        ImageView bgactionbar = (ImageView) findViewById(R.id.bgactionbar);
        RelativeLayout bgab = (RelativeLayout) findViewById(R.id.bgab);

        // The five branches differ only in which action bar image and background drawable they
        // load; the status bar call is the same in each. For example, code "gelap" gets AppTheme1
        // from getTheme but bgactionbar14 and bgab4 here.
        if (tajwidResults.get(0).getCode().equalsIgnoreCase("Hijau")) {
            Window window = getWindow();

            // The status bar is changed only on API 21 and above.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 0x03, 0x89, 0x46);
            }

            // Picasso loads the drawable into the image view with a null callback, so success or
            // failure of the load is not reported here.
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

            // A code that matches none of the four names gets the base drawables, which pairs with
            // the AppTheme1 fallback in getTheme.
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
        }
    }
}
