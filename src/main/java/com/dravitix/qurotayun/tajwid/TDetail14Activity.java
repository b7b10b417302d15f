/*
 * Shows a lesson screen with one button that streams an audio clip, and themes itself from the
 * first stored Schedule record. getTheme sets the window style from that record's code when the
 * theme is requested. onResume reapplies screen-on, fullscreen and header artwork from the same
 * record each time the screen becomes visible. Each button press swaps the shared player field for
 * a new MediaPlayer, which is then prepared asynchronously and started. The back handler stops
 * that player and onDestroy releases it, so the field must be non-null from onCreate onwards.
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
import com.squareup.picasso.Picasso;

import app.model.Schedule;
import app.model.RealmOpener;
import app.util.QuranHelper;
import app.ui.util.UiHelper;

import app.model2.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class TDetail14Activity extends AppCompatActivity {

    /**
     * Created in onCreate and used in onResume, so onResume depends on onCreate having run first.
     */
    public QuranHelper prefHelper;
    /**
     * Always the player from the latest press, or the one created in onCreate if the button has
     * not been pressed yet.
     */
    public MediaPlayer player;

    /**
     * Filled by both getTheme and onResume. Only element 0 is read, so an empty result cannot be
     * handled here.
     */
    public RealmResults<Schedule> items;

    public TDetail14Activity() {
        new ArrayList<>();
    }

    /**
     * Each request opens the store, runs the query again and forces one of four styles over the
     * base theme. Example: a code of "BIRU" matches "Biru" ignoring case and gets AppTheme_2,
     * while any code other than the three names falls through to AppTheme1.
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
     * Only stops playback before closing. Releasing the player is left to onDestroy.
     */
    @Override
    public void onBackPressed() {
        player.stop();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdetail14);
        prefHelper = new QuranHelper();
        prefHelper.setupToolbar(null, true, this);

        // This player never gets a data source. It exists only so the first click has something to
        // test and release.
        player = new MediaPlayer();
        findViewById(R.id.btnp1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stop any clip still playing and release its player before a new one starts.
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
                try {
                    player = new MediaPlayer();
                    // Errors during asynchronous preparation or playback are reported here. The
                    // catch below sends synchronous failures to the same handler.
                    player.setOnErrorListener(new ClipErrorListener(TDetail14Activity.this));
                    player.setDataSource("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/fm1.ogg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    // prepareAsync() loads the remote stream off the UI thread, and start() follows
                    // only once it is ready.
                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    player.prepareAsync();

                } catch (Exception e) {
                    // Reached when building or configuring the player throws, for example when
                    // setDataSource rejects the address. reset puts the player back to idle, and
                    // the error listener is called directly with MEDIA_ERROR_UNKNOWN and extra 0,
                    // so both kinds of failure end in one place.
                    e.printStackTrace();
                    player.reset();
                    new ClipErrorListener(TDetail14Activity.this).onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });


    }

    /**
     * The toolbar's up button finishes the activity, and the item is still handed to the
     * superclass, whose result is returned.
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
     * Releases the player's native resources when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }

    /**
     * Runs each time the screen comes back, so edits to the first record made while it was hidden
     * apply immediately. isRead drives keep-screen-on, and isFavorite switches between fullscreen
     * and normal mode.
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

        // Hijau, Kuning, Biru and Gelap each pick their own numbered header image and background,
        // and any other code uses bgactionbar1 with bgab. Gelap gets artwork here but no style in
        // getTheme, so it shows this header over AppTheme1.
        if (items.get(0).getCode().equalsIgnoreCase("Hijau")) {
            Window window = getWindow();
            // The status bar is styled only on API 21 and above, with the same arguments in every
            // branch, so the branches differ only in artwork.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
            }

            // Picasso draws the header image with no completion callback.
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
