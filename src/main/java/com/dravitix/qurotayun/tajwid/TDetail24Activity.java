/*
 * Shows a detail screen whose single button streams one remote audio clip, styled from the first
 * stored Schedule record. getTheme and onResume each query every Schedule, store the result in
 * results and read only its first entry. That entry's code picks the theme style, the toolbar
 * image and the layout background, and its two flags pick keep-screen-on and fullscreen. The
 * player in mp is replaced on every press of btnp1, stopped on back and released in onDestroy.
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

public class TDetail24Activity extends AppCompatActivity {

    public QuranHelper themeHelper;
    /**
     * Reassigned from a fresh query by both getTheme and onResume. Every read goes through get(0),
     * so at least one Schedule must be stored before this screen opens.
     */
    public RealmResults<Schedule> results;
    /**
     * Created in onCreate and swapped for a new instance on each press of btnp1. Back stops
     * whichever instance is current, and onDestroy releases it.
     */
    public MediaPlayer mp;
    ArrayList<String> urls = new ArrayList<String>();

    /**
     * Runs a new query on each call and applies one style over the base theme with force set to
     * true, so that style's attributes override the base ones. The code is matched
     * case-insensitively: Hijau gives AppTheme_1, Kuning AppTheme_3 and Biru AppTheme_2. Any other
     * value, Gelap included, falls through to AppTheme1. The code must be non-null, because
     * equalsIgnoreCase is called on it.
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
     * Stops the current player before closing the screen; releasing it is left to onDestroy.
     */
    @Override
    public void onBackPressed() {
        mp.stop();
        finish();
    }

    @Override
    public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdetail24);

        themeHelper = new QuranHelper();
        themeHelper.setupToolbar(null, true, this);

        // An unconfigured player is created up front so the first click, back and onDestroy all
        // find a non-null mp to call isPlaying, stop or release on.
        mp = new MediaPlayer();

        findViewById(R.id.btnp1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old player is stopped and released before being replaced.
                if (mp.isPlaying()) {
                    mp.stop();
                }
                mp.release();
                try{
                    mp = new MediaPlayer();
                    // The error listener is attached before setDataSource and prepareAsync, so
                    // failures the player reports while loading reach it.
                    mp.setOnErrorListener(new ClipErrorListener(TDetail24Activity.this));
                    mp.setDataSource("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/gem1.ogg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    // prepareAsync() loads the remote stream off the main thread; playback starts
                    // once the player reports it is prepared, if it is still the current one.
                    mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer player) {
                            if (player == mp) {
                                player.start();
                            }
                        }
                    });
                    mp.prepareAsync();
                }catch(Exception e){
                    mp.stop();
                    new ClipErrorListener(TDetail24Activity.this).onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });
    }

    /**
     * onCreate always assigns mp, so there is an instance to release here.
     */
    @Override
    protected void onDestroy() {
        mp.release();
        super.onDestroy();
    }

    /**
     * The toolbar home item finishes the activity, but the item is still passed to the superclass
     * and its result is returned.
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
     * Re-queries on every resume, so changes made to the first Schedule while the user was away
     * take effect here. isRead drives keep-screen-on, and isFavorite chooses between entering and
     * leaving fullscreen.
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
        // There are five cases by code: Hijau uses bgactionbar11 and bgab1, Kuning bgactionbar12
        // and bgab2, Biru bgactionbar13 and bgab3, and Gelap bgactionbar14 and bgab4. Any other
        // value uses bgactionbar1 and bgab. Every branch sets the same status-bar colour, rgb(3,
        // 137, 70), so only the images differ.
        if (results.get(0).getCode().equalsIgnoreCase("Hijau")) {

            Window window = getWindow();
            // setStatusBarColor exists from API level 21. Older devices skip the flag and the
            // colour and get only the images.
            if (Build.VERSION.SDK_INT >= 21) {
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(Color.rgb(3, 137, 70));
            }
            // Picasso loads the drawable into the header image with no callback, while the layout
            // background is set directly and synchronously.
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
