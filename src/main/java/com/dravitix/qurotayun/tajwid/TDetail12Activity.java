/*
 * Shows a screen whose single button streams one audio clip from a remote URL, with styling taken
 * from the first stored Schedule row. getTheme turns that row's code into one of four styles, and
 * onResume re-reads it for keep-screen-on, fullscreen, the status bar and two background images.
 * The mediaPlayer field, created in onCreate, is released and replaced on each tap, reset by the
 * back key and released by the toolbar home item. The first Schedule row must exist and have a
 * non-null code.
 */
package com.dravitix.qurotayun.tajwid;

import android.app.Service;
import android.content.res.Resources;
import android.media.MediaPlayer;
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
import java.util.List;

public class TDetail12Activity extends AppCompatActivity {
    /**
     * The current player; each tap discards the previous one, so the field holds one at a time.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Written by getTheme and onResume; only index 0 is consulted.
     */
    public RealmResults<Schedule> results;
    List<Schedule> bookmarks = new ArrayList<>();
    /**
     * Set in onCreate and used in onResume, which the lifecycle calls afterwards.
     */
    public QuranHelper themeHelper;

    @Override
    public Resources.Theme getTheme() {
        // force true on applyStyle lets the chosen style override base theme attributes.
        Resources.Theme theme = super.getTheme();

        Realm mRealm = RealmOpener.openRealm(this.getApplicationContext());

        // the colour name stored in the first row selects the style
        results = mRealm.where(Schedule.class).findAll();
        // Matching ignores case: "KUNING" or "kuning" in the first row selects AppTheme_3.
        if (results.get(0).getCode().equalsIgnoreCase("Hijau"))
        {
            theme.applyStyle(R.style.AppTheme_1, true);
        } else if (results.get(0).getCode().equalsIgnoreCase("Kuning"))
        {
            theme.applyStyle(R.style.AppTheme_3, true);
        } else if (results.get(0).getCode().equalsIgnoreCase("Biru"))
        {
            theme.applyStyle(R.style.AppTheme_2, true);
        } else
        {
            // Covers "Gelap" and every unmatched code; onResume gives "Gelap" a separate branch.
            theme.applyStyle(R.style.AppTheme1, true);
        }

        return theme;
    }


    @Override
    public void onBackPressed() {
        // reset() is valid in every state, including while the stream is still preparing.
        mediaPlayer.reset();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdetail12);

        themeHelper = new QuranHelper();
        themeHelper.setupToolbar(null, true, this);
        // Starts without a source, so back, home and the first tap have an instance to act on.
        mediaPlayer = new MediaPlayer();


        findViewById(R.id.btnp1).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // The old player is released before the field is pointed at a new instance, which
                // also cancels a clip that is still preparing, so it cannot start later.
                mediaPlayer.release();
                try {
                    // A fresh player per tap restarts the clip from its beginning.
                    mediaPlayer = new MediaPlayer();
                    // Set before the source and prepareAsync, so asynchronous preparation errors
                    // arrive here.
                    mediaPlayer.setOnErrorListener(new ClipErrorListener(TDetail12Activity.this));
                    mediaPlayer.setDataSource("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/dcm1.ogg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    // prepareAsync() buffers the remote stream off the UI thread, and playback
                    // starts once it is ready.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    mediaPlayer.stop();
                    // Reports the exception through the same listener class with
                    // MEDIA_ERROR_UNKNOWN and extra 0, matching an asynchronous failure.
                    new ClipErrorListener(TDetail12Activity.this).onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });





    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home releases the player rather than resetting it as the back handler does.
                mediaPlayer.release();
                finish();
                break;
        }
        // Every item reaches the superclass handler, home included after finish().
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        Realm mRealm = RealmOpener.openRealm(this.getApplicationContext());

        // Re-read each time the activity resumes so settings changed while paused apply.
        results = mRealm.where(Schedule.class).findAll();

        // isRead drives keep-screen-on; isFavorite switches fullscreen on or off.
        themeHelper.setKeepScreenOn(results.get(0).isRead(), this);

        if (results.get(0).isFavorite()) {
            themeHelper.enterFullscreen(this);
        } else {
            themeHelper.exitFullscreen(this);
        }


        final ImageView imageView = findViewById(R.id.bgactionbar);
        RelativeLayout relativeLayout = findViewById(R.id.bgab);
        // Five cases, one more than getTheme: a code of "Gelap" loads bgactionbar14 and bgab4.
        if (results.get(0).getCode().equalsIgnoreCase("Hijau")) {
            Window window = getWindow();
            // Skipped below API level 21; the arguments never vary, so branches differ only in
            // images.
            if (android.os.Build.VERSION.SDK_INT >= 21)
                UiHelper.setStatusBar(window, Integer.MIN_VALUE , Service.START_REDELIVER_INTENT, 137, 70);
            // Picasso loads the header drawable, with no completion callback.
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar11).into(imageView, null);
            relativeLayout.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));
        } else if (results.get(0).getCode().equalsIgnoreCase("Kuning")) {
            Window window = getWindow();
            if (android.os.Build.VERSION.SDK_INT >= 21)
                UiHelper.setStatusBar(window, Integer.MIN_VALUE , Service.START_REDELIVER_INTENT, 137, 70);
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar12).into(imageView, null);
            relativeLayout.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));
        } else if (results.get(0).getCode().equalsIgnoreCase("Biru")) {
            Window window = getWindow();
            if (android.os.Build.VERSION.SDK_INT >= 21)
                UiHelper.setStatusBar(window, Integer.MIN_VALUE , Service.START_REDELIVER_INTENT, 137, 70);
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar13).into(imageView, null);
            relativeLayout.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));
        } else if (results.get(0).getCode().equalsIgnoreCase("Gelap")) {
            Window window = getWindow();
            if (android.os.Build.VERSION.SDK_INT >= 21)
                UiHelper.setStatusBar(window, Integer.MIN_VALUE , Service.START_REDELIVER_INTENT, 137, 70);
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar14).into(imageView, null);
            relativeLayout.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));
        } else {
            Window window = getWindow();
            if (android.os.Build.VERSION.SDK_INT >= 21)
                UiHelper.setStatusBar(window, Integer.MIN_VALUE , Service.START_REDELIVER_INTENT, 137, 70);
            // Fallback for unmatched codes, paired with the AppTheme1 default in getTheme.
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar1).into(imageView, null);
            relativeLayout.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
        }
    }

}
