/*
 * Shows a lesson screen with one button that streams an audio clip, and styles the screen from the
 * first stored Schedule record. getTheme picks the window style from that record's code. onResume
 * reapplies the screen-on, fullscreen and header artwork from the same record each time the screen
 * returns. The click handler swaps the shared player field for a new MediaPlayer on each press.
 * The click handler, onBackPressed and onDestroy all read that field, so it must be non-null from
 * onCreate onwards.
 */
package com.dravitix.qurotayun.tajwid;

import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.squareup.picasso.Picasso;

import app.model.Schedule;
import app.model.RealmOpener;
import app.util.QuranHelper;
import app.ui.util.UiHelper;

import app.model2.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class TDetail13Activity extends AppCompatActivity {

    /**
     * Set in onCreate and used again in onResume, so onResume depends on onCreate having run
     * first.
     */
    public QuranHelper prefHelper;
    /**
     * Holds the most recently created player, which the back and destroy paths release.
     */
    public MediaPlayer player;

    /**
     * Re-queried in both getTheme and onResume. Only index 0 is ever read, so the query must
     * return at least one record.
     */
    public RealmResults<Schedule> items;

    public TDetail13Activity() {
        new ArrayList<>();
    }

    /**
     * Each call opens the store, runs the query again and applies one of four styles with force
     * set, so their attributes override the base theme. Example: a code of "kuning" matches
     * "Kuning" ignoring case and gets AppTheme_3, while "Gelap" matches none of the three names
     * and gets AppTheme1.
     */
    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();
        Realm realm = RealmOpener.openRealm(getApplicationContext());
        items = realm.where(Schedule.class).findAll();
        // The colour scheme is stored by name in the first record
        if (items.get(0).getCode().equalsIgnoreCase("Hijau"))
            theme.applyStyle(R.style.AppTheme_1, true);
        else if (items.get(0).getCode().equalsIgnoreCase("Kuning"))
            theme.applyStyle(R.style.AppTheme_3, true);
        else if (items.get(0).getCode().equalsIgnoreCase("Biru"))
            theme.applyStyle(R.style.AppTheme_2, true);
        else
            theme.applyStyle(R.style.AppTheme1, true);


        return theme;
    }

    /**
     * Releases the current player before closing, so a clip started by the button stops at once
     * rather than when onDestroy runs.
     */
    @Override
    public void onBackPressed() {
        player.release();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdetail13);
        prefHelper = new QuranHelper();
        prefHelper.setupToolbar(null, true, this);
        // This first player is never given a data source. It exists so the first click has an
        // object to test and release.
        player = new MediaPlayer();
        findViewById(R.id.btnp1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stopping and releasing the previous player before the field is overwritten keeps
                // an earlier clip from playing under the new one.
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
                try {
                    player = new MediaPlayer();
                    // Errors raised during asynchronous preparation or playback arrive here. The
                    // catch below sends synchronous failures to the same handler.
                    player.setOnErrorListener(new ClipErrorListener(TDetail13Activity.this));
                    player.setDataSource("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/ddm1.ogg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    // prepareAsync() loads the network stream in the background and start()
                    // runs once it is ready.
                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    player.prepareAsync();

                } catch (Exception e) {
                    // Reached when creating or configuring the player throws, for example when
                    // setDataSource rejects the address. reset returns the player to idle, and the
                    // listener is then called by hand with MEDIA_ERROR_UNKNOWN and extra 0, so
                    // this path ends in the same handler as asynchronous errors.
                    Log.e("TDetail13Activity", "Audio playback failed", e);
                    player.reset();
                    new ClipErrorListener(TDetail13Activity.this).onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });


    }

    /**
     * The toolbar's up button closes the screen. The item is still passed to the superclass, and
     * its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Frees the player's native resources when the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }

    /**
     * Runs on every return to the foreground, so changes made to the first record while this
     * screen was hidden take effect here. isRead controls keep-screen-on, and isFavorite chooses
     * between fullscreen and normal mode.
     */
    @Override
    public void onResume() {
        super.onResume();
        Realm realm = RealmOpener.openRealm(getApplicationContext());
        items = realm.where(Schedule.class).findAll();
        prefHelper.setKeepScreenOn(items.get(0).isRead(), this);

        if (items.get(0).isFavorite()) {
            prefHelper.enterFullscreen(this);
        } else {
            prefHelper.exitFullscreen(this);
        }

        ImageView img = (ImageView) findViewById(R.id.bgactionbar);
        RelativeLayout actionb = (RelativeLayout) findViewById(R.id.bgab);

        // Each code selects a header image and background pair: Hijau uses bgactionbar11 and
        // bgab1, Kuning uses 12 and bgab2, Biru uses 13 and bgab3, Gelap uses 14 and bgab4, and
        // anything else uses bgactionbar1 and bgab. Gelap has its own artwork here but no style in
        // getTheme, so it combines this header with AppTheme1.
        if (items.get(0).getCode().equalsIgnoreCase("Hijau")) {
            Window window = getWindow();
            // setStatusBar is called only on API 21 and above. Its arguments are the same in every
            // branch, so only the artwork differs between codes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
            }

            // Picasso loads the drawable into the header image and is given no completion
            // callback.
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar11).into(img, null);
            actionb.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));
        } else if (items.get(0).getCode().equalsIgnoreCase("Kuning")) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
            }

            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar12).into(img, null);
            actionb.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));
        } else if (items.get(0).getCode().equalsIgnoreCase("Biru")) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
            }

            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar13).into(img, null);
            actionb.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));
        } else if (items.get(0).getCode().equalsIgnoreCase("Gelap")) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
            }

            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar14).into(img, null);
            actionb.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));
        } else {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
            }

            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar1).into(img, null);
            actionb.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
        }

    }


}
