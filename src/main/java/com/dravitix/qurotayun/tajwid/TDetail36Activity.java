/*
 * Shows a detail screen, styled from the first Schedule row in the Realm store, with one button
 * that streams an audio clip. getTheme picks a theme style from that row's code. onResume
 * reapplies screen flags and header images from the same row, and the button listener swaps in a
 * new MediaPlayer on each tap. The mediaPlayer field is shared by the listener, back handling and
 * the Home button; both exits release whatever instance it holds before finishing. A Schedule row
 * must exist, because every lookup reads get(0).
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

import com.alqurandanterjemahanindonesia.guruandroid.R;

import androidx.appcompat.app.AppCompatActivity;

import app.model.RealmOpener;
import app.model.Schedule;
import app.util.QuranHelper;
import app.ui.util.UiHelper;

import com.squareup.picasso.Picasso;

import app.model2.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class TDetail36Activity extends AppCompatActivity {
    ArrayList<String> mStrings = new ArrayList<String>();

    public RealmResults<Schedule> realmResults;
    /**
     * Holds the current player. Each tap replaces it, and the back and Home paths release the
     * instance it holds at that moment.
     */
    public MediaPlayer mediaPlayer;
    public QuranHelper helper;

    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();
        Realm realm = RealmOpener.openRealm(getApplicationContext());

        RealmResults<Schedule> result = realm.where(Schedule.class).findAll();
        realmResults=result;
        if (realmResults.get(0).getCode().equalsIgnoreCase("Hijau")){
            theme.applyStyle(R.style.AppTheme_1, true);
        } else if (realmResults.get(0).getCode().equalsIgnoreCase("Kuning")){
            theme.applyStyle(R.style.AppTheme_3, true);
        } else if (realmResults.get(0).getCode().equalsIgnoreCase("Biru")){
            theme.applyStyle(R.style.AppTheme_2, true);
        } else {
            theme.applyStyle(R.style.AppTheme1, true);
        }

        return theme;
    }

    @Override
    public void onBackPressed() {
        // The player is created in onCreate, so it is non-null here; release is called on whatever
        // instance the last tap left.
        mediaPlayer.release();
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdetail36);
        helper= new QuranHelper();
        helper.setupToolbar(null, true, this);
        // This first player never gets a source. It exists so that the first tap, back and Home
        // all find a non-null instance to stop or release.
        mediaPlayer = new MediaPlayer();
        View btnP1= findViewById(R.id.btnp1);
        btnP1.setOnClickListener(
                new View.OnClickListener() {

                    public void onClick(View view) {
                        // Stop is only called while playing. The release that follows runs either
                        // way and frees the previous instance, even one still preparing or never
                        // set up.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        }
                        mediaPlayer.release();
                        try {
                            // A fresh player is made per tap; the old one is released, not reused.
                            mediaPlayer = new MediaPlayer();
                            // Listeners belong to one MediaPlayer instance, so each new player
                            // needs its own error listener; the listener on the released one does
                            // not carry over.
                            mediaPlayer.setOnErrorListener(new ClipErrorListener(TDetail36Activity.this));
                            // setDataSource only names the clip; nothing is fetched until
                            // prepareAsync. That is why the prepared listener is attached before
                            // that call.
                            mediaPlayer.setDataSource("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/mdm1.ogg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                            // Prepares in the background; playback starts once the stream is ready.
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                }
                            });
                            // prepareAsync returns at once, keeping the network read off the UI
                            // thread. Stream errors after this point arrive through the error
                            // listener, not the catch.
                            mediaPlayer.prepareAsync();

                        } catch (Exception e) {
                            // Any failure in setting the source lands here, resets the player and
                            // tells the user the clip cannot be played.
                            mediaPlayer.reset();
                            // The error listener is reused directly so that setup failures show
                            // the same message as playback errors. MEDIA_ERROR_UNKNOWN with extra
                            // 0 stands in because a thrown exception has no player error code.
                            new ClipErrorListener(TDetail36Activity.this).onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                        }
                    }
                });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        // The Home button releases the player before finishing, the same way back does, so a clip
        // still streaming does not outlive the screen.
        if (item.getItemId() == android.R.id.home)
        {
            mediaPlayer.release();
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Settings are read again on each resume, so changes made elsewhere while this screen was
        // paused show on return.
        Realm realm = RealmOpener.openRealm(getApplicationContext());
        RealmResults<Schedule> result = realm.where(Schedule.class).findAll();
        realmResults=result;

        // isRead on the first row sets keep-screen-on, and isFavorite chooses between entering and
        // leaving fullscreen.
        helper.setKeepScreenOn(realmResults.get(0).isRead(), this);
        if (realmResults.get(0).isFavorite()){
            helper.enterFullscreen(this);
        } else {
            helper.exitFullscreen(this);
        }
        final ImageView bgactionbar = (ImageView)findViewById(R.id.bgactionbar);
        final RelativeLayout bgab= (RelativeLayout)findViewById(R.id.bgab);
        // Only the header image and bgab background change between branches; the status bar gets
        // identical arguments in all five. For example, "KUNING" loads bgactionbar12 and bgab2.
        if (realmResults.get(0).getCode().equalsIgnoreCase("Hijau")){
            Window window=getWindow();
            // The status bar call is skipped below API 21.
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window,Integer.MIN_VALUE, 3, 137, 70);
            }
            // Picasso loads asynchronously, and the null callback leaves success and failure
            // unreported.
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar11)
                    .into(bgactionbar, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));

        } else if (realmResults.get(0).getCode().equalsIgnoreCase("Kuning")){
            Window window=getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window,Integer.MIN_VALUE, 3, 137, 70);
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar12)
                    .into(bgactionbar, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));
        } else if (realmResults.get(0).getCode().equalsIgnoreCase("Biru")){
            Window window=getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window,Integer.MIN_VALUE, 3, 137, 70);
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar13)
                    .into(bgactionbar, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));
        } else if (realmResults.get(0).getCode().equalsIgnoreCase("Gelap")){
            Window window=getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window,Integer.MIN_VALUE, 3, 137, 70);
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar14)
                    .into(bgactionbar, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));
        } else {
            Window window=getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window,Integer.MIN_VALUE, 3, 137, 70);
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar1)
                    .into(bgactionbar, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
        }

    }


}
