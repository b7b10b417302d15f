/*
 * Shows a detail screen that plays one remote audio clip and styles itself from the first stored
 * Schedule row. getTheme and onResume each open the realm, query all Schedule rows into results
 * and read element 0. getTheme picks a theme style from that row's code, while onResume applies
 * its screen flags and picks matching drawables for the bgactionbar and bgab views. onCreate wires
 * button btnp1 to replace mediaPlayer on each tap, and the back key or the home item releases the
 * current player before finishing.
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

public class TDetail7Activity extends AppCompatActivity {

    /**
     * Replaced on every getTheme and onResume call; only element 0 is ever read, so at least one
     * Schedule row must exist.
     */
    public y<Schedule> results;
    /**
     * Created in onCreate; onResume relies on it, which holds because the framework runs onCreate
     * first.
     */
    public QuranHelper themeHelper;
    /**
     * The single live player: each tap releases it and stores a new one, and back or home releases
     * whichever is current.
     */
    public MediaPlayer mediaPlayer;

    public TDetail7Activity() {
        new ArrayList<>();
    }

    /**
     * Every call reopens the realm and reruns the full query instead of reusing results, then
     * layers a style chosen from row 0 onto the base theme.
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
        // An empty DescriptorOrdering is passed, so the results carry no sort and row 0 is simply
        // the first row the table yields.
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
        y<Schedule> allResults = new y<>(rRealm, osResults, Schedule.class);
        allResults.a.l();
        OsResults loaded = allResults.d;
        // When e is unset, the query is evaluated natively and change listeners are notified with
        // 0 before get(0) reads the results.
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }

        this.results = allResults;

        // Matches row 0's code ignoring case: Hijau gives AppTheme_1, Kuning AppTheme_3, Biru
        // AppTheme_2, and anything else, Gelap included, gives AppTheme1. getCode() must not
        // return null, because equalsIgnoreCase is called on it.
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
     * Releases the player and finishes without calling super, so the default back handling never
     * runs.
     */
    @Override
    public void onBackPressed() {

        mediaPlayer.release();
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdetail7);

        themeHelper = new QuranHelper();
        themeHelper.setupToolbar(null, true, this);

        // A player exists before the first tap, so the click handler, the back key and the home
        // item always have one to release.
        mediaPlayer = new MediaPlayer();
        findViewById(R.id.btnp1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping a playing clip and then releasing it frees the old native player before
                // the field is replaced. A second tap mid-clip therefore restarts the clip from
                // its beginning on a new player.
                if(mediaPlayer.isPlaying()){

                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                try {

                    mediaPlayer = new MediaPlayer();
                    // Attached before prepareAsync so that failures during background preparation
                    // reach ClipErrorListener.
                    mediaPlayer.setOnErrorListener(new ClipErrorListener(TDetail7Activity.this));
                    mediaPlayer.setDataSource("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/c1m.ogg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    // prepareAsync() returns at once; playback starts when the remote source is
                    // ready.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    mediaPlayer.prepareAsync();

                }
                catch (Exception e) {
                    // Reached when setDataSource or prepareAsync throws at once, such as
                    // IOException or IllegalStateException. The failure is then passed to the same
                    // ClipErrorListener with MEDIA_ERROR_UNKNOWN and extra 0, like an asynchronous
                    // error.
                    mediaPlayer.stop();
                    new ClipErrorListener(TDetail7Activity.this).onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });


    }

    /**
     * Only the toolbar home item releases the player and finishes; super is still called for every
     * item and its result is returned.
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
     * Reruns the same query as getTheme on each resume, so changes to row 0 made while the screen
     * was hidden take effect on return.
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

        this.results = allResults;

        // isKeepScreenOn is passed straight through, and isFavorite true enters fullscreen while
        // false exits it.
        this.themeHelper.setKeepScreenOn(this.results.get(0).isKeepScreenOn(), this);

        if (this.results.get(0).isFavorite()){
            this.themeHelper.enterFullscreen(this);
        }else{
            this.themeHelper.exitFullscreen(this);
        }

        ImageView bgimg = findViewById(R.id.bgactionbar);
        RelativeLayout rbg = findViewById(R.id.bgab);

        // The same code now picks two drawables: Hijau uses bgactionbar11 with bgab1, Kuning
        // bgactionbar12 with bgab2, Biru bgactionbar13 with bgab3, Gelap bgactionbar14 with bgab4,
        // and anything else bgactionbar1 with bgab. Unlike getTheme, Gelap has its own branch
        // here.
        if (this.results.get(0).getCode().equalsIgnoreCase("Hijau")) {

            Window window = this.getWindow();
            // Runs only on Lollipop (API 21) and later. Every branch passes the same arguments, so
            // only the two images vary by code.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
            }

            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar11).into(bgimg, null);
            rbg.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));

        }else {
            if (this.results.get(0).getCode().equalsIgnoreCase("Kuning")) {

                Window window = this.getWindow();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
                }

                Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar12).into(bgimg, null);
                rbg.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));

            }else{
                if (this.results.get(0).getCode().equalsIgnoreCase("Biru")) {

                    Window window = this.getWindow();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
                    }

                    Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar13).into(bgimg, null);
                    rbg.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));

                }else{
                    if (this.results.get(0).getCode().equalsIgnoreCase("Gelap")) {

                        Window window = this.getWindow();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
                        }

                        Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar14).into(bgimg, null);
                        rbg.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));

                    }else{

                        // Fallback for every code other than the four named above.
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
