/*
 * Shows the activity_tdetail34 layout, styled from the first stored Schedule row, and plays an
 * audio clip from a remote source when btnp1 is tapped. getTheme and onResume each query every
 * Schedule row through RealmOpener and read only row 0. Its code picks an app style and the header
 * images, and its isRead and isFavorite values set keep-screen-on and fullscreen through
 * themeHelper. mediaPlayer is created in onCreate, replaced on each tap, and released by Back and
 * the up arrow before the activity finishes.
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

import app.model2.n_2;
import app.model2.u;
import app.model2.y;

import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;

public class TDetail34Activity extends AppCompatActivity {

    /**
     * Reassigned by getTheme and onResume. Only index 0 is read, so at least one Schedule row must
     * exist.
     */
    public y<Schedule> items;
    public QuranHelper themeHelper;
    /**
     * Holds the latest player: set in onCreate and replaced on every tap of btnp1. Back and the up
     * arrow release whichever instance it holds at that moment.
     */
    public MediaPlayer mediaPlayer;

    public TDetail34Activity() {
        new ArrayList<>();
    }

    @Override
    public Resources.Theme getTheme() {
        // applyStyle changes this base theme in place, and the same object is returned.
        Resources.Theme theme = super.getTheme();
        n_2 realm = RealmOpener.openRealm(getApplicationContext());
        // query all Schedule rows
        realm.l();
        // No sort is added to this ordering.
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query;
        // A query is built only when Schedule is a subtype of u. It starts from the table's where
        // handle with no conditions.
        if (!u.class.isAssignableFrom(Schedule.class)) {
            query = null;
        } else {
            Table table = realm.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        int i = OsResults.i;
        query.a();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
        y<Schedule> results = new y<>(realm, osResults, Schedule.class);
        results.a.l();
        OsResults loaded = results.d;
        // When this flag is false, the query is evaluated now and listeners are notified before
        // row 0 is read.
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }
        items = results;
        // Codes match ignoring case. Any code other than these three, "Gelap" included, gets
        // AppTheme1, and force true lets the chosen style override base attributes.
        if (items.get(0).getCode().equalsIgnoreCase("Hijau")) {
            theme.applyStyle(R.style.AppTheme_1, true);
        }
        else if (items.get(0).getCode().equalsIgnoreCase("Kuning")) {
            theme.applyStyle(R.style.AppTheme_3, true);
        }
        else if (items.get(0).getCode().equalsIgnoreCase("Biru")) {
            theme.applyStyle(R.style.AppTheme_2, true);
        }
        else {
            theme.applyStyle(R.style.AppTheme1, true);
        }
        return theme;
    }

    @Override
    public void onBackPressed() {
        // The current player is released before finishing. If btnp1 was never tapped, this is the
        // idle player from onCreate.
        mediaPlayer.release();
        finish();
        return;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdetail34);
        themeHelper = new QuranHelper();
        themeHelper.setupToolbar(null, true, this);

        // This first player gets no data source. It gives the first tap, Back and the up arrow a
        // non-null player to stop or release.
        mediaPlayer = new MediaPlayer();
        final View startp1btn = findViewById(R.id.btnp1);
        startp1btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stop() is called only while a clip plays; the release below runs in every case.
                if (mediaPlayer.isPlaying()) {
                    // Stop the Media Player
                    mediaPlayer.stop();


                }
                mediaPlayer.release();
                // Create a new Media Player
                try {
                    // Each click uses a fresh player, and the old instance is released after being
                    // stopped. prepareAsync() returns at once, and the clip starts when the stream
                    // is ready.
                    mediaPlayer = new MediaPlayer();
                    // The listener is set before preparation starts. Errors from the asynchronous
                    // prepareAsync arrive through it and are not thrown into the catch block.
                    mediaPlayer.setOnErrorListener(new ClipErrorListener(TDetail34Activity.this));

                    // setDataSource declares IOException and other exceptions, and any of them
                    // lands in the catch block.
                    mediaPlayer.setDataSource("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/mbm1.ogg?alt=media&token=YOUR_TOKEN");
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Playback starts only from this callback, once preparation has
                            // finished.
                            mp.start();
                        }
                    });
                    mediaPlayer.prepareAsync();
                } catch (Exception ex) {
                    // On any failure while setting the source, the new player is reset and the
                    // user is told the clip cannot be played.
                    mediaPlayer.reset();
                    // The listener is called by hand with MEDIA_ERROR_UNKNOWN and extra 0, so a
                    // failed setup goes through the same onError as a failed preparation.
                    new ClipErrorListener(TDetail34Activity.this).onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }



            }

        });

    }

    /**
     * The up button releases the player and finishes the activity, like Back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            mediaPlayer.release();
            finish();
        }
        // The item still goes to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        n_2 realm = RealmOpener.openRealm(getApplicationContext());
        // query all Schedule rows
        realm.l();
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query;
        if (!u.class.isAssignableFrom(Schedule.class)) {
            query = null;
        } else {
            Table table = realm.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        int i = OsResults.i;
        query.a();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
        y<Schedule> results = new y<>(realm, osResults, Schedule.class);
        results.a.l();
        OsResults loaded = results.d;
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }
        items = results;
        // isRead drives keep-screen-on and isFavorite chooses fullscreen or not, reapplied from
        // the stored row on each resume.
        themeHelper.setKeepScreenOn(items.get(0).isRead(), this);
        if (items.get(0).isFavorite()) {
            themeHelper.enterFullscreen(this);
        }
        else {
            themeHelper.exitFullscreen(this);
        }


        //setup theme and header color
        final ImageView actionbarbgimg = (ImageView) findViewById(R.id.bgactionbar);
        // Each branch below passes the same status bar arguments and differs only in the header
        // image and background drawable.
        final RelativeLayout actionbarbg = (RelativeLayout) findViewById(R.id.bgab);
        // Unlike getTheme, "Gelap" has its own branch here, giving bgactionbar14 and bgab4 while
        // the theme stays AppTheme1.
        if (items.get(0).getCode().equalsIgnoreCase("Hijau")) {
            final Window window = this.getWindow();
            // The status bar call is skipped below API level 21.
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 0x03, 0x89, 0x46);

            }
            // Picasso loads the image asynchronously. With a null callback, nothing runs when
            // loading ends or fails.
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar11).into(actionbarbgimg, null);
            actionbarbg.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));

        }else if (items.get(0).getCode().equalsIgnoreCase("Kuning")) {
            final Window window = this.getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 0x03, 0x89, 0x46);

            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar12).into(actionbarbgimg, null);
            actionbarbg.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));

        }else if (items.get(0).getCode().equalsIgnoreCase("Biru")) {
            final Window window = this.getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 0x03, 0x89, 0x46);

            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar13).into(actionbarbgimg, null);
            actionbarbg.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));

        }else if (items.get(0).getCode().equalsIgnoreCase("Gelap")) {
            final Window window = this.getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 0x03, 0x89, 0x46);

            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar14).into(actionbarbgimg, null);
            actionbarbg.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));

        }
        else {
            final Window window = this.getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 0x03, 0x89, 0x46);

            }
            // Any code not matched above gets the default bgactionbar1 and bgab pair.
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar1).into(actionbarbgimg, null);
            actionbarbg.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
        }

    }
}
