/*
 * Shows a detail screen with one button that streams a remote .ogg clip, and takes its look from
 * the first Schedule record in Realm. getTheme and onResume both run the same query over all
 * Schedule rows into themeResults. getTheme maps the record's code to a theme style, and onResume
 * applies isRead, isFavorite and the code to screen wake, fullscreen, the status bar and
 * background images. audioPlayer is created in onCreate, replaced by each click, and released by
 * back or the up arrow before finish().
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

public class TDetail20Activity extends AppCompatActivity{
    /**
     * Created in onCreate, which the lifecycle runs before onResume uses it.
     */
    public QuranHelper backgroundHelper;
    /**
     * Replaced by each getTheme and onResume call; only element 0 is read.
     */
    public y<Schedule> themeResults;

    public TDetail20Activity() {
        new ArrayList<>();
    }

    @Override
    public Resources.Theme getTheme() {
        // The selected style is applied with force set to true, so it overrides matching
        // attributes of the superclass theme.
        Resources.Theme theme = super.getTheme();
        // The realm is opened and queried on each getTheme call rather than read from
        // themeResults.
        n_2 realms = RealmOpener.openRealm(this.getApplicationContext());

        // query all Schedule records
        realms.l();
        // No sort or distinct is added, so get(0) is the first row in unsorted order.
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query1;
        // query1 is built only when Schedule is assignable to u and stays null in the other
        // branch.
        if (!u.class.isAssignableFrom(Schedule.class)) {
            query1 = null;
        } else {
            Table table = realms.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query1 = new TableQuery(table.b, table, nativeWhere);
        }
        realms.l();
        OsSharedRealm sharedRealm = realms.e;
        int i = OsResults.i;
        query1.a();
        // Creates native results from the shared realm pointer, the query and the ordering, then
        // wraps them in OsResults and in y with the realm and Schedule.class.
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query1.b, ordering.a);
        OsResults results = new OsResults(sharedRealm, query1.a, nativeCreateResults);
        y<Schedule> realmResults = new y<>(realms, results, Schedule.class);
        realmResults.a.l();
        OsResults osResults = realmResults.d;
        // Evaluates the query right away and notifies change listeners with 0 only when the e flag
        // is false.
        if (!osResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.a_4, false);
            osResults.notifyChangeListeners(0L);
        }
        themeResults= realmResults;

        // Comparison ignores case: "HIJAU" selects AppTheme_1 like "Hijau". "Gelap" is not tested
        // here and lands in the fallback AppTheme1.
        if(themeResults.get(0).getCode().equalsIgnoreCase("Hijau")) {

            theme.applyStyle(R.style.AppTheme_1, true);
        }else if (themeResults.get(0).getCode().equalsIgnoreCase("Kuning")){
            theme.applyStyle(R.style.AppTheme_3, true);

        }else if (themeResults.get(0).getCode().equalsIgnoreCase("Biru")){
            theme.applyStyle(R.style.AppTheme_2, true);


        }else {
            theme.applyStyle(R.style.AppTheme1, true);

        }

        return theme;
    }

    /**
     * The field always names the newest player, since each click assigns a fresh one before using
     * it.
     */
    public MediaPlayer audioPlayer;

    @Override
    public void onBackPressed() {
        // release() is allowed in any player state.
        audioPlayer.release();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tdetail20);
        backgroundHelper = new QuranHelper();
        backgroundHelper.setupToolbar(null, true, this);
        // This idle player lets the first click and back call isPlaying or release without a prior
        // press.
        audioPlayer=new MediaPlayer();

        findViewById(R.id.btnp1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a playing clip is stopped; the old player is then released and replaced.
                if (audioPlayer.isPlaying()){
                    audioPlayer.stop();
                }
                audioPlayer.release();

                try{
                    audioPlayer=new MediaPlayer();
                    // Set before prepareAsync, so failures during asynchronous preparation reach
                    // this listener.
                    audioPlayer.setOnErrorListener(new ClipErrorListener(TDetail20Activity.this));
                    audioPlayer.setDataSource("https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/gbm2.ogg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    // prepareAsync() loads the remote stream off the UI thread; playback starts
                    // once it is prepared.
                    audioPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Starts the player that has just finished preparing, passed in as mp.
                            mp.start();
                        }
                    });
                    audioPlayer.prepareAsync();
                }catch (Exception e){
                    // reset puts the freshly made player back to idle, and then the failure goes
                    // to a new ClipErrorListener as MEDIA_ERROR_UNKNOWN with extra 0.
                    audioPlayer.reset();
                    new ClipErrorListener(TDetail20Activity.this).onError(audioPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home){
            audioPlayer.release();
            finish();
        }
        // The home case still reaches the superclass after finish(), as do all other items.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Repeating the query here means values changed while the screen was hidden are picked up
        // on return.
        n_2 realms = RealmOpener.openRealm(this.getApplicationContext());

        realms.l();
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query1;
        if (!u.class.isAssignableFrom(Schedule.class)) {
            query1 = null;
        } else {
            Table table = realms.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query1 = new TableQuery(table.b, table, nativeWhere);
        }

        // execute the query
        realms.l();
        OsSharedRealm sharedRealm = realms.e;
        int i = OsResults.i;
        query1.a();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query1.b, ordering.a);
        OsResults results = new OsResults(sharedRealm, query1.a, nativeCreateResults);
        y<Schedule> realmResults = new y<>(realms, results, Schedule.class);
        realmResults.a.l();
        OsResults osResults = realmResults.d;
        if (!osResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.a_4, false);
            osResults.notifyChangeListeners(0L);
        }
        themeResults= realmResults;


        // isRead controls keep-screen-on and isFavorite picks entering or leaving fullscreen, both
        // reapplied each time.
        backgroundHelper.setKeepScreenOn(themeResults.get(0).isRead(), this);
        if (themeResults.get(0).isFavorite()) {
            backgroundHelper.enterFullscreen(this);
        } else {
            backgroundHelper.exitFullscreen(this);
        }
        // Views from activity_tdetail20; each branch below sets the header image and the layout
        // background.
        ImageView background = (ImageView) findViewById(R.id.bgactionbar);
        RelativeLayout background2 = (RelativeLayout) findViewById(R.id.bgab);
        // Hijau uses bgactionbar11 and bgab1, Kuning bgactionbar12 and bgab2, Biru bgactionbar13
        // and bgab3, Gelap bgactionbar14 and bgab4, and any other code bgactionbar1 and bgab. The
        // status-bar arguments are identical in every branch and are applied only on Lollipop or
        // later.
        if(themeResults.get(0).getCode().equalsIgnoreCase("Hijau")) {
            Window window = this.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                UiHelper.setStatusBar(window, 0X80000000, 3, 137, 70);
            // Picasso loads the drawable into the header view; the null callback leaves load
            // success or failure unobserved.
            Picasso.with(this.getApplicationContext())
                    .load(com.alqurandanterjemahanindonesia.guruandroid.R.drawable.bgactionbar11)
                    .into(background,null);
            background2.setBackground(QuranHelper.getDrawableCompat(this.getApplicationContext(), R.drawable.bgab1));
        }else if (themeResults.get(0).getCode().equalsIgnoreCase("Kuning")){
            Window window = this.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                UiHelper.setStatusBar(window, 0X80000000, 3, 137, 70);
            Picasso.with(this.getApplicationContext())
                    .load(com.alqurandanterjemahanindonesia.guruandroid.R.drawable.bgactionbar12)
                    .into(background,null);
            background2.setBackground(QuranHelper.getDrawableCompat(this.getApplicationContext(), R.drawable.bgab2));
        }else if (themeResults.get(0).getCode().equalsIgnoreCase("Biru")){
            Window window = this.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                UiHelper.setStatusBar(window, 0X80000000, 3, 137, 70);
            Picasso.with(this.getApplicationContext())
                    .load(com.alqurandanterjemahanindonesia.guruandroid.R.drawable.bgactionbar13)
                    .into(background,null);
            background2.setBackground(QuranHelper.getDrawableCompat(this.getApplicationContext(), R.drawable.bgab3));
        }else if (themeResults.get(0).getCode().equalsIgnoreCase("Gelap")){
            Window window = this.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                UiHelper.setStatusBar(window, 0X80000000, 3, 137, 70);
            Picasso.with(this.getApplicationContext())
                    .load(com.alqurandanterjemahanindonesia.guruandroid.R.drawable.bgactionbar14)
                    .into(background,null);

            background2.setBackground(QuranHelper.getDrawableCompat(this.getApplicationContext(), R.drawable.bgab4));
        }else {
            Window window = this.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                UiHelper.setStatusBar(window, 0X80000000, 3, 137, 70);
            Picasso.with(this.getApplicationContext())
                    .load(com.alqurandanterjemahanindonesia.guruandroid.R.drawable.bgactionbar1)
                    .into(background,null);

            background2.setBackground(QuranHelper.getDrawableCompat(this.getApplicationContext(), R.drawable.bgab));
        }


    }
}
