/*
 * Shows a screen whose single button streams one audio clip from a remote URL, styled from the
 * first stored Schedule row. getTheme maps that row's code to one of four styles, and onResume
 * re-reads the row to set keep-screen-on, fullscreen, the status bar, the header image and the
 * background. The click, back and destroy handlers share the mediaPlayer field that onCreate
 * creates. Both readers expect at least one Schedule row with a non-null code.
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

public class TDetail10Activity extends AppCompatActivity {
    /**
     * Holds one player at a time: each tap releases it and stores a fresh instance, and onDestroy
     * releases the current one.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Reassigned by getTheme and onResume; only element 0 is read.
     */
    public RealmResults<Schedule> results;
    List<Schedule> bookmarks = new ArrayList<>();
    /**
     * Created in onCreate, which the activity lifecycle runs before onResume, where it is used.
     */
    public QuranHelper themeHelper;

    @Override
    public Resources.Theme getTheme() {
        // applyStyle with force true below overwrites attributes the base theme already sets.
        Resources.Theme theme = super.getTheme();

        Realm mRealm = RealmOpener.openRealm(this.getApplicationContext());

        // the colour name stored in the first row selects the style
        results = mRealm.where(Schedule.class).findAll();
        // The match ignores case, so a stored "hijau" or "HIJAU" selects AppTheme_1.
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
            // Any other code lands here, including "Gelap", which onResume gives its own branch.
            theme.applyStyle(R.style.AppTheme1, true);
        }

        return theme;
    }


    @Override
    public void onBackPressed() {
        // Stops the current clip before leaving; onDestroy later releases the instance.
        mediaPlayer.stop();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdetail10);

        themeHelper = new QuranHelper();
        themeHelper.setupToolbar(null, true, this);
        // A source-less player exists from the start, so the tap, back and destroy handlers have
        // an instance to call.
        mediaPlayer = new MediaPlayer();


        findViewById(R.id.btnp1).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // The old player is stopped and released before the field is pointed at a new
                // instance.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                try {
                    mediaPlayer = new MediaPlayer();
                    // Each tap builds a new player, so the clip streams again from its beginning.
                    mediaPlayer.setDataSource("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/dm1.ogg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    // prepareAsync() returns at once; playback starts when the remote stream has
                    // buffered enough.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    // Registered before prepareAsync, so failures during asynchronous preparation
                    // reach this listener.
                    mediaPlayer.setOnErrorListener(new ClipErrorListener(TDetail10Activity.this));
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    // Any failure in setting the source ends up here, and playback stays
                    // stopped.
                    mediaPlayer.reset();
                    // The listener is called by hand with MEDIA_ERROR_UNKNOWN and extra 0, so a
                    // synchronous failure is reported like an asynchronous one.
                    new ClipErrorListener(TDetail10Activity.this).onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });





    }



    @Override
    protected void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, then still falls through to the superclass handler's result.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-read on each resume, so values changed while paused apply on return.
        Realm mRealm = RealmOpener.openRealm(this.getApplicationContext());

        results = mRealm.where(Schedule.class).findAll();

        // isRead drives keep-screen-on; isFavorite chooses entering or leaving fullscreen.
        themeHelper.setKeepScreenOn(results.get(0).isRead(), this);

        if (results.get(0).isFavorite()) {
            themeHelper.enterFullscreen(this);
        } else {
            themeHelper.exitFullscreen(this);
        }


        final ImageView imageView = findViewById(R.id.bgactionbar);
        RelativeLayout relativeLayout = findViewById(R.id.bgab);
        // Five cases here against four in getTheme: a code of "gelap" loads bgactionbar14 and
        // bgab4.
        if (results.get(0).getCode().equalsIgnoreCase("Hijau")) {
            Window window = getWindow();
            // Skipped below API level 21; each branch passes identical arguments, so only the two
            // images differ between cases.
            if (android.os.Build.VERSION.SDK_INT >= 21)
                UiHelper.setStatusBar(window, Integer.MIN_VALUE , Service.START_REDELIVER_INTENT, 137, 70);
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
            // Unmatched codes fall back to bgactionbar1 and bgab, pairing with the AppTheme1
            // default in getTheme.
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar1).into(imageView, null);
            relativeLayout.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
        }
    }

}
