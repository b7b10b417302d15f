/*
 * Runs a detail screen whose one button plays a remote audio clip, with colours taken from the
 * first Schedule row in the Realm database. The row's code drives the theme overlay in getTheme
 * and the header images in onResume, and its isRead and isFavorite flags are reapplied on each
 * resume. Control over playback goes through the shared player field: each tap swaps in a new
 * player, and leaving through back or home releases the current one.
 */
package com.dravitix.qurotayun.tajwid;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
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
import app.ui.util.UiHelper;
import app.util.QuranHelper;
import com.squareup.picasso.Picasso;

import app.model2.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class TDetail6Activity extends AppCompatActivity {
    public MediaPlayer player;
    List<Integer> themearray = new ArrayList<>();
    /**
     * Reassigned on each query; get(0) is the only access, so an empty Schedule table would make
     * getTheme and onResume fail.
     */
    public RealmResults<Schedule> themeResults;
    public QuranHelper helper;

    /**
     * Opens Realm itself because the theme can be requested before onResume runs; force true on
     * applyStyle lets the overlay replace values from the base theme.
     */
    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();
        Realm realm = RealmOpener.openRealm(this.getApplicationContext());
        themeResults = realm.where(Schedule.class).findAll();
        // For example, a stored code of "KUNING" matches here ignoring case and applies
        // AppTheme_3; a code matching none of the three named styles gets AppTheme1.
        if (themeResults.get(0).getCode().equalsIgnoreCase("Hijau")) {
            theme.applyStyle(R.style.AppTheme_1, true);
        } else if (themeResults.get(0).getCode().equalsIgnoreCase("Kuning")) {
            theme.applyStyle(R.style.AppTheme_3, true);

        } else if (themeResults.get(0).getCode().equalsIgnoreCase("Biru")) {
            theme.applyStyle(R.style.AppTheme_2, true);
        } else {
            theme.applyStyle(R.style.AppTheme1, true);
        }

        return theme;
    }

    @Override
    public void onBackPressed() {
        // Releases the current player before leaving, so audio does not keep playing after the
        // screen closes.
        player.release();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdetail6);
        helper = new QuranHelper();
        helper.setupToolbar(null,true,this);

        // Created up front so that isPlaying() in the click handler and release() on back press
        // always have a player to call.
        player = new MediaPlayer();

           // Each tap discards whatever player exists and plays the clip from the start on a fresh
           // instance.
           findViewById(R.id.btnp1).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   // Halts any clip still playing before a new player replaces the field. The old
                   // instance is then released.
                   if(player.isPlaying()){

                       player.stop();
                   }
                   // Called even when nothing is playing, so each replaced player is released
                   // exactly once here.
                   player.release();
                   try {
                       player = new MediaPlayer();
                       // Set before setDataSource so errors during the later asynchronous prepare
                       // reach ClipErrorListener.
                       player.setOnErrorListener(new ClipErrorListener(TDetail6Activity.this));
                       player.setDataSource("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/bcm1.ogg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                       // prepareAsync() opens the remote stream in the background, and start() is
                       // reached once it is prepared.
                       player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                           @Override
                           public void onPrepared(MediaPlayer mp) {
                               mp.start();
                           }
                       });
                       player.prepareAsync();
                   } catch (Exception e) {
                       // Any failure in setting the source ends here with the new player reset.
                       player.reset();
                       // Routes a setup exception through ClipErrorListener as MEDIA_ERROR_UNKNOWN
                       // with extra 0, the same handler used for player-reported errors.
                       new ClipErrorListener(TDetail6Activity.this).onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                   }

               }
           });

    }

    /**
     * Home releases the player and finishes, matching onBackPressed, and the superclass result is
     * still returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            player.release();
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume(){
        super.onResume();
        Realm realm = RealmOpener.openRealm(this.getApplicationContext());
        themeResults = realm.where(Schedule.class).findAll();

        // Reapplied on every resume so changes made elsewhere show on return; isRead decides
        // keep-screen-on and isFavorite decides entering or exiting fullscreen.
        helper.setKeepScreenOn(themeResults.get(0).isRead(),this);
        if(themeResults.get(0).isFavorite()){
            helper.enterFullscreen(this);
        }else{
            helper.exitFullscreen(this);
        }

        ImageView bgab = (ImageView) findViewById(R.id.bgactionbar);
         RelativeLayout bgabtools = (RelativeLayout) findViewById(R.id.bgab);


        // Codes map to header resource pairs: Hijau to bgactionbar11 and bgab1, Kuning to
        // bgactionbar12 and bgab2, Biru to bgactionbar13 and bgab3, Gelap to bgactionbar14 and
        // bgab4, any other code to bgactionbar1 and bgab.
        if (themeResults.get(0).getCode().equalsIgnoreCase("Hijau")) {


            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                // The same status-bar arguments are used in every branch and only from API 21, so
                // the code changes the header images but not the status bar.
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
            }
            Picasso picasso = Picasso.with(this.getApplicationContext());
            // Picasso loads asynchronously, and passing null as the callback means completion or
            // failure goes unreported.
            picasso.load(R.drawable.bgactionbar11).into(bgab, null);

            Drawable mybg = QuranHelper.getDrawableCompat(this.getApplicationContext(),R.drawable.bgab1);
            bgabtools.setBackground(mybg);

        } else if (themeResults.get(0).getCode().equalsIgnoreCase("Kuning")) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
            }
            Picasso picasso = Picasso.with(this.getApplicationContext());
            picasso.load(R.drawable.bgactionbar12).into(bgab, null);

            Drawable mybg = QuranHelper.getDrawableCompat(this.getApplicationContext(),R.drawable.bgab2);
            bgabtools.setBackground(mybg);

        } else if (themeResults.get(0).getCode().equalsIgnoreCase("Biru")) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
            }
            Picasso picasso = Picasso.with(this.getApplicationContext());
            picasso.load(R.drawable.bgactionbar13).into(bgab, null);
            Drawable mybg = QuranHelper.getDrawableCompat(this.getApplicationContext(),R.drawable.bgab3);
            bgabtools.setBackground(mybg);

        } else if (themeResults.get(0).getCode().equalsIgnoreCase("Gelap")) {

            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
            }
            Picasso picasso = Picasso.with(this.getApplicationContext());
            picasso.load(R.drawable.bgactionbar14).into(bgab, null);
            Drawable mybg = QuranHelper.getDrawableCompat(this.getApplicationContext(),R.drawable.bgab4);
            bgabtools.setBackground(mybg);

        } else {

                Window window = getWindow();
                if (Build.VERSION.SDK_INT >= 21) {
                    UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
                }
                Picasso picasso = Picasso.with(this.getApplicationContext());
                picasso.load(R.drawable.bgactionbar1).into(bgab, null);
            Drawable mybg = QuranHelper.getDrawableCompat(this.getApplicationContext(),R.drawable.bgab);
            bgabtools.setBackground(mybg);

            }
    }
}
