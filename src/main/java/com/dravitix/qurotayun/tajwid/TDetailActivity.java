/*
 * Shows a detail screen whose single button streams an audio clip from a remote URL into a
 * MediaPlayer, styled from the first Schedule record in Realm. The framework calls getTheme to
 * pick a style from that record's code. onResume reads the same record again to set
 * keep-screen-on, fullscreen, status bar colour and header images. The mediaPlayer field is
 * replaced on every button press, and the back key and the toolbar home item release it before
 * finishing.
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

import androidx.appcompat.app.AppCompatActivity;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import app.model.RealmOpener;
import app.model.Schedule;
import app.util.QuranHelper;
import com.squareup.picasso.Picasso;

import app.model2.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Leaving this screen goes through onBackPressed or the home menu item, and both release the
 * player before finish().
 */
public class TDetailActivity extends AppCompatActivity {

    /**
     * Holds the toolbar, keep-screen-on and fullscreen helpers used by onCreate and onResume.
     */
    public QuranHelper audioHelper;
    /**
     * Each button press first stops and releases the current instance, then replaces it with a new
     * one.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Reassigned in getTheme and onResume, and only element 0 is read, so both expect at least one
     * Schedule record to exist.
     */
    public RealmResults<Schedule> tajwidResults;
    List<Object> items = new ArrayList<>();

    @Override
    public Resources.Theme getTheme() {
        // Passing true to applyStyle lets the chosen style override attributes already in the base
        // theme. Matching ignores case, so a code of "hijau" selects AppTheme_1. "Gelap" has no
        // branch here and falls to AppTheme1, although onResume gives it its own header images.
        Resources.Theme theme = super.getTheme();

        // Apply the colour theme stored in the settings record
        Realm realm = RealmOpener.openRealm(getApplicationContext());
        tajwidResults = realm.where(Schedule.class).findAll();
        if (tajwidResults.get(0).getCode().equalsIgnoreCase("Hijau")) {
            theme.applyStyle(R.style.AppTheme_1, true);
        } else if (tajwidResults.get(0).getCode().equalsIgnoreCase("Kuning")) {
            theme.applyStyle(R.style.AppTheme_3, true);
        } else if (tajwidResults.get(0).getCode().equalsIgnoreCase("Biru")) {
            theme.applyStyle(R.style.AppTheme_2, true);
        } else {
            theme.applyStyle(R.style.AppTheme1, true);
        }

        return theme;
    }

    @Override
    public void onBackPressed() {
        // The player is created in onCreate, so it is non-null here; it is released before
        // finishing so audio does not keep playing after the screen closes.
        mediaPlayer.release();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdetail);

        audioHelper=new QuranHelper();
        audioHelper.setupToolbar(null,true,TDetailActivity.this);

        // The player exists from the start so that the first button press, onBackPressed and the
        // home item can call release without a null check.
        mediaPlayer = new MediaPlayer();


        findViewById(R.id.btnp1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old player is released before the field is reassigned, otherwise its native
                // resources would stay held with no reference left to free them.
                if(mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();

                try {
                    // Create a fresh media player for each playback
                    mediaPlayer = new MediaPlayer();
                    // The error listener is attached before preparation starts, so failures raised
                    // asynchronously while loading the stream reach it.
                    mediaPlayer.setOnErrorListener(new ClipErrorListener(TDetailActivity.this));
                    mediaPlayer.setDataSource("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/am1.ogg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    // prepareAsync() loads the remote source in the background, and start()
                    // runs once the player reports that it is prepared.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    // prepareAsync returns at once and playback starts later in onPrepared, which
                    // keeps the UI thread free during network loading.
                    mediaPlayer.prepareAsync();

                } catch (Exception e) {
                    // On failure this resets the player created in this attempt, which may never
                    // have been prepared.
                    mediaPlayer.reset();
                    // A synchronous failure, for example setDataSource throwing, is sent through
                    // the same ClipErrorListener as asynchronous errors, with MEDIA_ERROR_UNKNOWN
                    // and an extra value of 0.
                    new ClipErrorListener(TDetailActivity.this).onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }

            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // android.R.id.home is the toolbar's up button. It ends the screen the same way as the
            // back key.
            case android.R.id.home:
                mediaPlayer.release();
                finish();
                break;
            default:
                break;
        }
        // The superclass result is returned even after the home item is handled here.
        return super.onOptionsItemSelected(item);
    }





    @Override
    public void onResume() {
        super.onResume();
        // The record is read again on every resume, so a changed setting takes effect each time
        // the screen returns to the foreground.
        Realm realm = RealmOpener.openRealm(getApplicationContext());
        tajwidResults = realm.where(Schedule.class).findAll();

        // isRead drives keep-screen-on and isFavorite drives fullscreen.
        audioHelper.setKeepScreenOn(tajwidResults.get(0).isRead(),this);

        if (tajwidResults.get(0).isFavorite()) {
            audioHelper.enterFullscreen(this);
        } else {
            audioHelper.exitFullscreen(this);
        }

        ImageView iv = (ImageView) findViewById(R.id.bgactionbar);

        RelativeLayout gums= (RelativeLayout)findViewById(R.id.bgab);
        // The codes "Hijau", "Kuning", "Biru" and "Gelap" select header images bgactionbar11 to
        // bgactionbar14 and backgrounds bgab1 to bgab4. Any other code uses bgactionbar1 and bgab.
        // Every branch sets the same status bar colour.
        if (tajwidResults.get(0).getCode().equalsIgnoreCase("Hijau")) {
            Window window = this.getWindow();
            // setStatusBarColor exists only from Lollipop onward, so older devices keep their
            // default status bar.
            if(android.os.Build.VERSION.SDK_INT >=  Build.VERSION_CODES.LOLLIPOP){
                window.addFlags(0x80000000);
                window.setStatusBarColor(Color.rgb(0x3, 0x89, 0x46));}
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar11).into(iv, null);
            gums.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));
        } else if (tajwidResults.get(0).getCode().equalsIgnoreCase("Kuning")) {
            Window window = this.getWindow();
            if(android.os.Build.VERSION.SDK_INT >=  Build.VERSION_CODES.LOLLIPOP){
                window.addFlags(0x80000000);
                window.setStatusBarColor(Color.rgb(0x3, 0x89, 0x46));}
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar12).into(iv, null);
            gums.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));
        } else if (tajwidResults.get(0).getCode().equalsIgnoreCase("Biru")) {
            Window window = this.getWindow();
            if(android.os.Build.VERSION.SDK_INT >=  Build.VERSION_CODES.LOLLIPOP){
                window.addFlags(0x80000000);
                window.setStatusBarColor(Color.rgb(0x3, 0x89, 0x46));}
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar13).into(iv, null);
            gums.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));
        } else if (tajwidResults.get(0).getCode().equalsIgnoreCase("Gelap")) {
            Window window = this.getWindow();
            if(android.os.Build.VERSION.SDK_INT >=  Build.VERSION_CODES.LOLLIPOP){
                window.addFlags(0x80000000);
                window.setStatusBarColor(Color.rgb(0x3, 0x89, 0x46));}
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar14).into(iv, null);
            gums.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));
        } else {
            Window window = this.getWindow();
            if(android.os.Build.VERSION.SDK_INT >=  Build.VERSION_CODES.LOLLIPOP){
                window.addFlags(0x80000000);
                window.setStatusBarColor(Color.rgb(0x3, 0x89, 0x46));}
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar1).into(iv, null);
            gums.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
        }
    }
}
