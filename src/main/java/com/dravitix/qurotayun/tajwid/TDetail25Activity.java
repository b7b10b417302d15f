/*
 * Shows a detail screen with two buttons, each streaming its own remote audio clip, styled from
 * the first stored Schedule record. Both buttons share one prepared listener and one error
 * listener held in fields. Each press releases the player in mp before building a new one for its
 * clip. getTheme and onResume each re-query every Schedule and read only the first: its code picks
 * the theme style, toolbar image and background, and its flags pick keep-screen-on and fullscreen.
 */
package com.dravitix.qurotayun.tajwid;

import android.content.res.Resources;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import androidx.appcompat.app.AppCompatActivity;

import app.model.Schedule;
import app.model.RealmOpener;
import app.util.QuranHelper;
import com.squareup.picasso.Picasso;

import app.model2.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;

public class TDetail25Activity extends AppCompatActivity {

    public QuranHelper themeHelper;
    /**
     * Reassigned by getTheme and onResume from a fresh query. All reads use get(0), so at least
     * one Schedule must exist.
     */
    public RealmResults<Schedule> results;
    /**
     * Holds a single player shared by both buttons. A press on either one releases whatever the
     * other started, then replaces it.
     */
    public MediaPlayer mp;
    ArrayList<String> urls = new ArrayList<String>();

    /**
     * Starts whichever player reports that it is prepared, with no check against the current mp.
     * One instance serves both buttons.
     */
    private final MediaPlayer.OnPreparedListener startWhenPrepared = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer player) {
            player.start();
        }
    };

    /**
     * Built in the field initializer, before onCreate runs, with this activity passed in. Both
     * buttons attach it as the error listener and also call it directly from their catch blocks.
     */
    private final MediaPlayer.OnErrorListener reportLoadError = new ClipErrorListener(this);

    /**
     * Re-queries on every call and force-applies one style chosen from the first record's code,
     * matched case-insensitively. Hijau gives AppTheme_1, Kuning AppTheme_3 and Biru AppTheme_2.
     * Gelap and every other value give AppTheme1. A null code would throw at equalsIgnoreCase.
     */
    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();
        Realm realm = RealmOpener.openRealm(getApplicationContext());
        RealmQuery<Schedule> query = realm.where(Schedule.class);
        RealmResults<Schedule> tmp = query.findAll();
        results = tmp;
        String code = results.get(0).getCode();
        if (code.equalsIgnoreCase("Hijau")) {
            theme.applyStyle(R.style.AppTheme_1, true);
        } else if (results.get(0).getCode().equalsIgnoreCase("Kuning")) {
            theme.applyStyle(R.style.AppTheme_3, true);
        } else if (results.get(0).getCode().equalsIgnoreCase("Biru")) {
            theme.applyStyle(R.style.AppTheme_2, true);
        } else {
            theme.applyStyle(R.style.AppTheme1, true);
        }
        return theme;
    }

    /**
     * Stops the current player before finishing; onDestroy then releases it.
     */
    @Override
    public void onBackPressed() {
        mp.stop();
        finish();
    }

    @Override
    public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdetail25);

        themeHelper = new QuranHelper();
        themeHelper.setupToolbar(null, true, this);

        // The initial unconfigured player gives the first press, back and onDestroy a non-null mp
        // to work on.
        mp = new MediaPlayer();

        findViewById(R.id.btnp1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mp.isPlaying()) {
                    mp.stop();
                }
                mp.release();
                try{
                    mp = new MediaPlayer();
                    mp.setDataSource("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/hm1.ogg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    // prepareAsync() loads the remote file off the main thread; playback starts once it is ready.
                    mp.setOnPreparedListener(startWhenPrepared);
                    // Both listeners are set before prepareAsync, so the ready and error callbacks
                    // are in place when loading begins.
                    mp.setOnErrorListener(reportLoadError);
                    mp.prepareAsync();
                }catch(Exception e){
                    reportLoadError.onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });
        findViewById(R.id.btnp2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same stop-then-replace order as the first button; the replaced player is
                // released first.
                if (mp.isPlaying()) {
                    mp.stop();
                }
                mp.release();
                try{
                    mp = new MediaPlayer();
                    // Only the clip differs from the btnp1 handler. The listeners, the release
                    // order and the error handling are the same.
                    mp.setDataSource("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/hm2.ogg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    mp.setOnPreparedListener(startWhenPrepared);
                    mp.setOnErrorListener(reportLoadError);
                    mp.prepareAsync();
                }catch(Exception e){
                    reportLoadError.onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });
    }

    /**
     * The toolbar home item finishes the activity, yet the item still goes to the superclass and
     * that result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Releases whichever player was last assigned to mp, whether or not it is still playing.
     */
    @Override
    protected void onDestroy() {
        mp.release();
        super.onDestroy();
    }

    /**
     * Runs on every resume, so edits to the first Schedule show on return. isRead sets
     * keep-screen-on, and isFavorite chooses between entering and leaving fullscreen.
     */
    @Override
    public void onResume() {
        super.onResume();
        Realm realm = RealmOpener.openRealm(getApplicationContext());
        RealmQuery<Schedule> query = realm.where(Schedule.class);
        RealmResults<Schedule> tmp = query.findAll();
        results = tmp;

        themeHelper.setKeepScreenOn(results.get(0).isRead(), this);

        if (results.get(0).isFavorite()) {
            themeHelper.enterFullscreen(this);
        } else {
            themeHelper.exitFullscreen(this);
        }

        final ImageView img = findViewById(R.id.bgactionbar);

        final RelativeLayout iv = findViewById(R.id.bgab);
        // The code selects the header image and background pair: Hijau bgactionbar11 and bgab1,
        // Kuning bgactionbar12 and bgab2, Biru bgactionbar13 and bgab3, Gelap bgactionbar14 and
        // bgab4, and otherwise bgactionbar1 and bgab. Every branch sets the status bar to the same
        // rgb(3, 137, 70).
        if (results.get(0).getCode().equalsIgnoreCase("Hijau")) {

            Window window = getWindow();
            // setStatusBarColor is available only from API level 21, so below that the images
            // change but the status bar does not.
            if (Build.VERSION.SDK_INT >= 21) {
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(Color.rgb(3, 137, 70));
            }
            // Picasso loads the header drawable asynchronously with no callback, while the
            // background drawable is set at once.
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar11).into(img, null);
            iv.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));
        } else if (results.get(0).getCode().equalsIgnoreCase("Kuning")) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(Color.rgb(3, 137, 70));
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar12).into(img, null);
            iv.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));
        } else if (results.get(0).getCode().equalsIgnoreCase("Biru")) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(Color.rgb(3, 137, 70));
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar13).into(img, null);
            iv.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));
        }else if (results.get(0).getCode().equalsIgnoreCase("Gelap")) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(Color.rgb(3, 137, 70));
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar14).into(img, null);
            iv.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));
        } else {

            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(Color.rgb(3, 137, 70));
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar1).into(img, null);
            iv.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
        }
    }
}
