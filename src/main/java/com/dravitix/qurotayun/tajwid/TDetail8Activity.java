/*
 * Presents a detail screen with one remote audio clip, themed and decorated from the first stored
 * Schedule row. getTheme and onResume each open the realm, query every Schedule row into results
 * and read only element 0. getTheme turns that row's code into a theme style, while onResume
 * applies its keep-screen-on and fullscreen flags and chooses drawables for the bgactionbar and
 * bgab views. onCreate inflates activity_tdetail8 and makes button btnp1 swap mediaPlayer for a
 * fresh player on each tap, and back or home releases the current player before finishing.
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
import com.squareup.picasso.Picasso;

import app.model2.n_2;
import app.model2.u;
import app.model2.y;

import app.ui.util.UiHelper;

import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;

public class TDetail8Activity extends AppCompatActivity {

    /**
     * Overwritten by each getTheme and onResume call and read only at index 0, so the Schedule
     * table must hold at least one row.
     */
    public y<Schedule> results;
    /**
     * Set in onCreate and used in onResume, which the framework always calls after onCreate.
     */
    public QuranHelper themeHelper;
    /**
     * Only one player is kept: a tap releases it and stores a replacement, and back or home
     * releases whichever instance is current.
     */
    public MediaPlayer mediaPlayer;

    public TDetail8Activity() {
        new ArrayList<>();
    }

    /**
     * Each call opens the realm and runs the whole query again rather than reusing results, then
     * applies a style picked from row 0 over the base theme.
     */
    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();
        n_2 rRealm = RealmOpener.openRealm(getApplicationContext());

        // Query all Schedule rows and load the results
        rRealm.l();
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query;
        if (!u.class.isAssignableFrom(Schedule.class)) {
            query = null;
        } else {
            Table table = rRealm.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        rRealm.l();
        OsSharedRealm sharedRealm = rRealm.e;
        int i = OsResults.i;
        query.a();
        // With an empty DescriptorOrdering the results are unsorted, so row 0 is whichever row the
        // table yields first.
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
        y<Schedule> allResults = new y<>(rRealm, osResults, Schedule.class);
        allResults.a.l();
        OsResults loaded = allResults.d;
        // If e is unset, the query is evaluated natively and listeners are notified with 0, before
        // get(0) reads the results.
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }

        results = allResults;

        // Case-insensitive choice on row 0's code: Hijau maps to AppTheme_1, Kuning to AppTheme_3,
        // Biru to AppTheme_2, and any other value, Gelap included, to AppTheme1. A null code would
        // throw here, since equalsIgnoreCase is called on it.
        if (this.results.get(0).getCode().equalsIgnoreCase("Hijau")) {
            theme.applyStyle(R.style.AppTheme_1, true);
        } else {
            if (this.results.get(0).getCode().equalsIgnoreCase("Kuning")) {
                theme.applyStyle(R.style.AppTheme_3, true);
            } else {
                if (this.results.get(0).getCode().equalsIgnoreCase("Biru")) {
                    theme.applyStyle(R.style.AppTheme_2, true);
                } else {
                    theme.applyStyle(R.style.AppTheme1, true);
                }
            }

        }
        return theme;
    }

    /**
     * Finishes right after releasing the player, without super, so the default back handling is
     * skipped.
     */
    @Override
    public void onBackPressed() {

        mediaPlayer.release();
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdetail8);

        themeHelper = new QuranHelper();
        themeHelper.setupToolbar(null, true, this);

        // Created up front so the click handler, the back key and the home item each find an
        // instance to release even before any tap.
        mediaPlayer = new MediaPlayer();
        findViewById(R.id.btnp1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old player is stopped if it is playing and always released before the field
                // gets a new one. A tap during playback therefore restarts the clip from the
                // beginning.
                if(mediaPlayer.isPlaying()){

                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                try {

                    mediaPlayer = new MediaPlayer();
                    // Set before prepareAsync so that errors raised while preparing in the
                    // background reach ClipErrorListener.
                    mediaPlayer.setOnErrorListener(new ClipErrorListener(TDetail8Activity.this));
                    mediaPlayer.setDataSource("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/cbm1.ogg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    // Playback starts once the remote audio has been prepared in the background.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    mediaPlayer.prepareAsync();

                }
                catch (Exception e) {
                    // Reached when setDataSource or prepareAsync throws synchronously, for example
                    // IOException or IllegalStateException. reset returns the player to its idle
                    // state, then the failure goes to ClipErrorListener as MEDIA_ERROR_UNKNOWN
                    // with extra 0, like an asynchronous error.
                    mediaPlayer.reset();
                    new ClipErrorListener(TDetail8Activity.this).onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });


    }

    /**
     * The home item alone releases the player and finishes; super runs for every item and supplies
     * the return value.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            mediaPlayer.release();
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Queries again on every resume, the same way getTheme does, so edits to row 0 made while the
     * screen was away show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();

        n_2 rRealm = RealmOpener.openRealm(getApplicationContext());

        // Query all Schedule rows and load the results
        rRealm.l();
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query;
        if (!u.class.isAssignableFrom(Schedule.class)) {
            query = null;
        } else {
            Table table = rRealm.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        rRealm.l();
        OsSharedRealm sharedRealm = rRealm.e;
        int i = OsResults.i;
        query.a();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
        y<Schedule> allResults = new y<>(rRealm, osResults, Schedule.class);
        allResults.a.l();
        OsResults loaded = allResults.d;
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }

        results = allResults;

        // The keep-screen-on flag of row 0 is passed through unchanged; isFavorite decides between
        // entering and exiting fullscreen.
        themeHelper.setKeepScreenOn(results.get(0).isKeepScreenOn(), this);

        if (results.get(0).isFavorite()){
            themeHelper.enterFullscreen(this);
        }else{
            themeHelper.exitFullscreen(this);
        }

        ImageView bgimg = findViewById(R.id.bgactionbar);
        RelativeLayout rbg = findViewById(R.id.bgab);

        // Maps the same code to a header drawable and a background: Hijau to bgactionbar11 and
        // bgab1, Kuning to bgactionbar12 and bgab2, Biru to bgactionbar13 and bgab3, Gelap to
        // bgactionbar14 and bgab4, and anything else to bgactionbar1 and bgab. Gelap gets its own
        // branch here but not in getTheme.
        if (results.get(0).getCode().equalsIgnoreCase("Hijau")) {

            Window window = this.getWindow();
            // Guarded to Lollipop (API 21) and newer. The arguments are identical in every branch,
            // so the code only changes the two images.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
            }

            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar11).into(bgimg, null);
            rbg.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));

        }else {
            if (results.get(0).getCode().equalsIgnoreCase("Kuning")) {

                Window window = this.getWindow();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
                }

                Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar12).into(bgimg, null);
                rbg.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));

            }else{
                if (results.get(0).getCode().equalsIgnoreCase("Biru")) {

                    Window window = this.getWindow();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
                    }

                    Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar13).into(bgimg, null);
                    rbg.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));

                }else{
                    if (results.get(0).getCode().equalsIgnoreCase("Gelap")) {

                        Window window = this.getWindow();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
                        }

                        Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar14).into(bgimg, null);
                        rbg.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));

                    }else{

                        // Fallback taken by any code other than the four checked above.
                        Window window = this.getWindow();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
                        }

                        Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar1).into(bgimg, null);
                        rbg.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));


                    }
                }
            }

        }


    }
}
