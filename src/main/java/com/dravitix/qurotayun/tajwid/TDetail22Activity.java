/*
 * Shows a detail screen with two audio examples, styled from the first stored Schedule record.
 * getTheme and onResume run the same Realm query: getTheme maps the record's code to an app style,
 * and onResume maps it to header drawables and applies the keep-screen-on and fullscreen flags.
 * Buttons btnp1 and btnp2 each replace the shared mediaPlayer with a fresh player for their own
 * clip, and startWhenPrepared starts that player once asynchronous preparation finishes. Leaving
 * with the back key only stops playback, and the player is released in onDestroy.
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

import app.model.Schedule;
import app.model.RealmOpener;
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

public class TDetail22Activity extends AppCompatActivity {

    /**
     * Shared by both buttons, so a tap on one while the other's clip plays stops and releases that
     * clip first. The field ends up holding the player from the most recent tap.
     */
    public MediaPlayer mediaPlayer;

    public QuranHelper helper;

    /**
     * Overwritten by both getTheme and onResume, and only element 0 is read from it.
     */
    public y<Schedule> themeResults;

    public TDetail22Activity() {
        new ArrayList<>();
    }

    /**
     * Layers a style over the base theme based on the first record's code, ignoring case: "Hijau"
     * gives AppTheme_1, "Kuning" gives AppTheme_3, "Biru" gives AppTheme_2, and any other code,
     * including "Gelap", gives AppTheme1.
     */
    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();
        n_2 realm = RealmOpener.openRealm(getApplicationContext());
        // Query all stored settings records
        realm.l();
        // No descriptors are added to this ordering before nativeCreateResults receives it.
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query;
        // The table query is built only when Schedule is assignable to u, using the table found
        // through realm.j and a where-clause handle from nativeWhere.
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
        // The native results come from the shared realm pointer, the query handle and the
        // ordering, and are wrapped in a y typed to Schedule.
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
        y<Schedule> results = new y<>(realm, osResults, Schedule.class);
        results.a.l();
        OsResults loaded = results.d;
        // If e on the results is false, the query is evaluated natively and listeners are notified
        // with 0 before element 0 is read.
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }
        themeResults = results;

        // get(0) needs at least one stored Schedule record. For example, "KUNING" fails the
        // "Hijau" test, matches "Kuning" case-insensitively and applies AppTheme_3.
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

    /**
     * Only stops playback before finishing, leaving the release to onDestroy.
     */
    @Override
    public void onBackPressed() {
        mediaPlayer.stop();
        finish();
    }

    /**
     * Releases whichever player the field holds last, whether the screen was left by the back key,
     * the home item or the system, and does so before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Must be called after setDataSource, because prepareAsync needs a source. It registers a
     * listener that starts the player handed to onPrepared and then calls prepareAsync, so the tap
     * returns without waiting for the stream.
     */
    private void startWhenPrepared() {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        mediaPlayer.prepareAsync();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdetail22);
        helper = new QuranHelper();
        helper.setupToolbar(null, true, this);
        mediaPlayer = new MediaPlayer();

        // The first example clip plays from btnp1.
        final View tmbtip = findViewById(R.id.btnp1);
        tmbtip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops any running clip and releases its player before a new one starts.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                try {
                    mediaPlayer = new MediaPlayer();
                    // ClipErrorListener is set before setDataSource, so errors raised during
                    // asynchronous preparation are routed to it.
                    mediaPlayer.setOnErrorListener(new ClipErrorListener(TDetail22Activity.this));
                    mediaPlayer.setDataSource("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/gdm1.ogg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    // The stream is prepared in the background and starts once it is ready.
                    startWhenPrepared();
                } catch (Exception e) {
                    mediaPlayer.stop();
                    // Called directly with MEDIA_ERROR_UNKNOWN and extra 0, so an exception during
                    // setup is handled like an error the player reported.
                    new ClipErrorListener(TDetail22Activity.this).onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });
        // The second example clip has its own button.
        final View batdm = findViewById(R.id.btnp2);
        // Follows the same steps as btnp1 with the second clip. Both handlers write the same
        // field, so tapping btnp2 while the btnp1 clip plays stops and releases that clip before
        // the new one streams.
        batdm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setOnErrorListener(new ClipErrorListener(TDetail22Activity.this));
                    mediaPlayer.setDataSource("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/gdm2.ogg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    startWhenPrepared();
                } catch (Exception e) {
                    // Any exception during setup ends with stop() on the new player.
                    mediaPlayer.stop();
                    new ClipErrorListener(TDetail22Activity.this).onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });

    }

    /**
     * The home item only finishes and releases nothing here, so the player is released in
     * onDestroy. The call still goes on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each resume re-runs the query: isKeepScreenOn goes to helper.setKeepScreenOn, and isFavorite
     * selects enterFullscreen when true and exitFullscreen when false.
     */
    @Override
    public void onResume() {
        super.onResume();
        n_2 realm = RealmOpener.openRealm(getApplicationContext());
        // Query all stored settings records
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
        themeResults = results;
        helper.setKeepScreenOn(themeResults.get(0).isKeepScreenOn(), this);
        if (themeResults.get(0).isFavorite()) {
            helper.enterFullscreen(this);
        } else {
            helper.exitFullscreen(this);
        }

        // The header image and background are chosen by the first record's code, ignoring case:
        // "Hijau" gives bgactionbar11 and bgab1, "Kuning" gives bgactionbar12 and bgab2, "Biru"
        // gives bgactionbar13 and bgab3, "Gelap" gives bgactionbar14 and bgab4, and anything else
        // gives bgactionbar1 and bgab.
        final ImageView imgABG = (ImageView) findViewById(R.id.bgactionbar);
        final RelativeLayout imgBGAB = (RelativeLayout) findViewById(R.id.bgab);
        if (themeResults.get(0).getCode().equalsIgnoreCase("Hijau")) {
            Window window = getWindow();
            // All five branches make this identical setStatusBar call, only on API 21 or later, so
            // the status bar does not depend on the code.
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
            }
            // Picasso loads the resource into the header image with no callback, and the layout
            // background is set from getDrawableCompat.
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar11).into(imgABG, null);
            imgBGAB.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));
        } else if (themeResults.get(0).getCode().equalsIgnoreCase("Kuning")) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar12).into(imgABG, null);
            imgBGAB.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));
        } else if (themeResults.get(0).getCode().equalsIgnoreCase("Biru")) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar13).into(imgABG, null);
            imgBGAB.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));
        } else if (themeResults.get(0).getCode().equalsIgnoreCase("Gelap")) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar14).into(imgABG, null);
            imgBGAB.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));
        } else {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar1).into(imgABG, null);
            imgBGAB.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
        }
    }

}
