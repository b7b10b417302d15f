/*
 * Shows a detail screen with one audio example whose look follows the first stored Schedule
 * record. getTheme and onResume each run the same Realm query over Schedule and read element 0.
 * getTheme picks the app style from that record's code, while onResume picks the header drawables
 * and applies the keep-screen-on and fullscreen flags. A tap on btnp1 discards the current
 * MediaPlayer and streams one clip through a fresh one, which is started from its prepared
 * callback. The shared mediaPlayer field is released when the user leaves by the back key or the
 * toolbar home item.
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

public class TDetail21Activity extends AppCompatActivity {

    /**
     * Replaced on every button tap. onBackPressed and onOptionsItemSelected release whichever
     * player it holds at that moment without a null check, so it has to be set in onCreate before
     * either can run.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Created in onCreate and used by onResume, which the activity lifecycle runs after onCreate.
     */
    public QuranHelper helper;

    /**
     * Holds the Schedule results of the latest query. getTheme and onResume each overwrite it, and
     * only element 0 is ever read.
     */
    public y<Schedule> themeResults;

    public TDetail21Activity() {
        new ArrayList<>();
    }

    /**
     * Applies one style on top of the base theme, chosen by comparing the first record's code
     * case-insensitively: "Hijau" gives AppTheme_1, "Kuning" gives AppTheme_3, "Biru" gives
     * AppTheme_2, and any other code gives AppTheme1. This method has no "Gelap" branch, so a
     * record with code "Gelap" gets AppTheme1 here even though onResume gives it its own
     * drawables.
     */
    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();
        n_2 realm = RealmOpener.openRealm(getApplicationContext());
        // Query all stored settings records
        realm.l();
        // No descriptors are added to this ordering before it is passed to nativeCreateResults.
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query;
        // A query is built only when Schedule is assignable to u. Its table comes from realm.j,
        // and its where-clause handle comes from nativeWhere on that table.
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
        // The native results are created from the shared realm's pointer, the query's native
        // handle and the ordering, and are then wrapped in a y typed to Schedule.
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

        // get(0) needs at least one stored Schedule record, and each branch reads element 0 again.
        // For example, a code of "biru" fails the "Hijau" and "Kuning" tests, matches "Biru" and
        // applies AppTheme_2.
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
     * Releasing the player before finish() frees it even while a clip is still streaming.
     */
    @Override
    public void onBackPressed() {
        mediaPlayer.release();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdetail21);
        helper = new QuranHelper();
        helper.setupToolbar(null, true, this);
        mediaPlayer = new MediaPlayer();

        // Each tap first stops a playing clip and releases the old player, because a released
        // MediaPlayer cannot be reused, and then builds a new player for the clip.
        final View tmb = findViewById(R.id.btnp1);
        tmb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                try {
                    mediaPlayer = new MediaPlayer();
                    // The error listener is attached before setDataSource, so errors reported
                    // later during asynchronous preparation or playback reach ClipErrorListener
                    // with this activity.
                    mediaPlayer.setOnErrorListener(new ClipErrorListener(TDetail21Activity.this));
                    mediaPlayer.setDataSource("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/gcm1.ogg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    // prepareAsync() fetches the stream in the background, and start() runs once it
                    // is prepared.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    // Any failure in setting the source falls through to reset() on the new player.
                    mediaPlayer.reset();
                    // The same listener type is called directly with MEDIA_ERROR_UNKNOWN and extra
                    // 0, so an exception during setup is handled like an error the player
                    // reported.
                    new ClipErrorListener(TDetail21Activity.this).onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });


    }

    /**
     * The home item releases the player and finishes, matching the back key. The call still goes
     * on to the superclass, whose return value is passed back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            mediaPlayer.release();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each resume re-runs the query, so the flags and drawables follow the record as it is now.
     * isKeepScreenOn is handed to helper.setKeepScreenOn, and isFavorite chooses enterFullscreen
     * when true and exitFullscreen when false.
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

        // The first record's code picks a pair of drawables, compared case-insensitively: "Hijau"
        // gives bgactionbar11 and bgab1, "Kuning" gives bgactionbar12 and bgab2, "Biru" gives
        // bgactionbar13 and bgab3, "Gelap" gives bgactionbar14 and bgab4, and any other code gives
        // bgactionbar1 and bgab.
        final ImageView imgABG = (ImageView) findViewById(R.id.bgactionbar);
        final RelativeLayout imgBGAB = (RelativeLayout) findViewById(R.id.bgab);
        if (themeResults.get(0).getCode().equalsIgnoreCase("Hijau")) {
            Window window = getWindow();
            // Every branch passes the same values to UiHelper.setStatusBar and makes the call only
            // on API 21 or later, so only the drawables differ between branches.
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
            }
            // Picasso loads the drawable resource into the header image with a null callback. The
            // layout background is set directly from the drawable that getDrawableCompat returns.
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
