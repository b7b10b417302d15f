/*
 * Shows a detail screen with one audio example, styled from the first stored Schedule record.
 * getTheme and onResume run the same Realm query over Schedule: getTheme turns the record's code
 * into an app style, and onResume turns it into header drawables and applies the keep-screen-on
 * and fullscreen flags. A tap on btnp1 discards the current MediaPlayer and streams a clip through
 * a new one that starts when prepared. The back key stops playback, and onDestroy releases the
 * player.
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

public class TDetail23Activity extends AppCompatActivity {

    /**
     * Replaced on each tap. onBackPressed stops whatever player it holds, and onDestroy releases
     * it.
     */
    public MediaPlayer mediaPlayer;

    public QuranHelper helper;

    /**
     * Refreshed by getTheme and onResume, and only element 0 is read from it.
     */
    public y<Schedule> themeResults;

    public TDetail23Activity() {
        new ArrayList<>();
    }

    /**
     * Chooses a style by the first record's code, compared case-insensitively: "Hijau" gives
     * AppTheme_1, "Kuning" gives AppTheme_3, "Biru" gives AppTheme_2, and every other code,
     * "Gelap" included, gives AppTheme1.
     */
    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();
        n_2 realm = RealmOpener.openRealm(getApplicationContext());
        // Query all stored settings records
        realm.l();
        // This ordering receives no descriptors before it is handed to nativeCreateResults.
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query;
        // The query exists only when Schedule is assignable to u. It is built on the table reached
        // through realm.j with the where-clause handle from nativeWhere.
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
        // Native results are created from the shared realm pointer, the query handle and the
        // ordering, and are wrapped in a y typed to Schedule.
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
        y<Schedule> results = new y<>(realm, osResults, Schedule.class);
        results.a.l();
        OsResults loaded = results.d;
        // When e on the results is false, the query is evaluated natively and change listeners are
        // notified with 0 before any element is read.
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }
        themeResults = results;

        // get(0) needs at least one stored Schedule record. For example, "hijau" matches "Hijau"
        // in the first test and applies AppTheme_1.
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
     * Stops playback before finishing, and the release happens later in onDestroy.
     */
    @Override
    public void onBackPressed() {
        mediaPlayer.stop();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdetail23);
        helper = new QuranHelper();
        helper.setupToolbar(null, true, this);
        mediaPlayer = new MediaPlayer();

        // A tap stops a playing clip and releases the old player before a new one is built,
        // because a released MediaPlayer cannot be reused.
        final View tmbtip = findViewById(R.id.btnp1);
        tmbtip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                try {
                    mediaPlayer = new MediaPlayer();
                    // The error listener is set before setDataSource, so errors reported during
                    // asynchronous preparation go to ClipErrorListener with this activity.
                    mediaPlayer.setOnErrorListener(new ClipErrorListener(TDetail23Activity.this));
                    mediaPlayer.setDataSource("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/gem1.ogg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    // prepareAsync() loads the stream in the background, and start() runs once it is prepared.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    mediaPlayer.stop();
                    // Called directly with MEDIA_ERROR_UNKNOWN and extra 0, so an exception during
                    // setup is handled like an error the player reported.
                    new ClipErrorListener(TDetail23Activity.this).onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });

    }

    /**
     * Releases the player the field holds last, which covers leaving by the back key, the home
     * item or the system, and does so before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * The home item only finishes, and the player is released in onDestroy. The call still goes on
     * to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Re-runs the query on each resume: isKeepScreenOn is handed to helper.setKeepScreenOn, and
     * isFavorite selects enterFullscreen when true and exitFullscreen when false.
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

        // The first record's code chooses the drawables, ignoring case: "Hijau" gives
        // bgactionbar11 and bgab1, "Kuning" gives bgactionbar12 and bgab2, "Biru" gives
        // bgactionbar13 and bgab3, "Gelap" gives bgactionbar14 and bgab4, and anything else gives
        // bgactionbar1 and bgab.
        final ImageView imgABG = (ImageView) findViewById(R.id.bgactionbar);
        final RelativeLayout imgBGAB = (RelativeLayout) findViewById(R.id.bgab);
        if (themeResults.get(0).getCode().equalsIgnoreCase("Hijau")) {
            Window window = getWindow();
            // Every branch makes this same setStatusBar call, only on API 21 or later.
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
            }
            // Picasso loads the resource into the header image with a null callback, and the
            // layout background comes straight from getDrawableCompat.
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
