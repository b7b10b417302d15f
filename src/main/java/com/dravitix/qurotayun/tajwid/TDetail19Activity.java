/*
 * Shows a detail screen with one button that streams a remote .ogg clip, and styles itself from
 * the first Schedule record stored in Realm. getTheme and onResume each run the same query over
 * all Schedule rows and store the result in themeResults. getTheme turns the record's code into a
 * theme style, and onResume uses the code, isRead and isFavorite to set screen wake, fullscreen,
 * the status bar and background images. audioPlayer is made in onCreate, replaced on each click,
 * and released by the back and up actions just before finish().
 */
package com.dravitix.qurotayun.tajwid;

import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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

public class TDetail19Activity extends AppCompatActivity{
    /**
     * Assigned in onCreate and used in onResume; the activity lifecycle runs onCreate before
     * onResume, so it is set by then.
     */
    public QuranHelper backgroundHelper;
    /**
     * Holds the latest query over all Schedule rows; getTheme and onResume both overwrite it, and
     * only element 0 is ever read.
     */
    public y<Schedule> themeResults;

    public TDetail19Activity() {
        new ArrayList<>();
    }

    @Override
    public Resources.Theme getTheme() {
        // The chosen style is layered onto the superclass theme; applyStyle with force set to true
        // lets it override attributes that theme already has.
        Resources.Theme theme = super.getTheme();
        // Each getTheme call opens the realm and reruns the query, so the theme follows whatever
        // the first record holds at that moment.
        n_2 realms = RealmOpener.openRealm(this.getApplicationContext());

        // query all Schedule records
        realms.l();
        // No sort or distinct is added to this ordering, so which row becomes get(0) depends on
        // the unsorted result order.
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query1;
        // The table query is built only when Schedule is assignable to u; the other branch leaves
        // query1 null.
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
        // Native results come from the shared realm's pointer, the query and the ordering. They
        // are wrapped first in OsResults and then in y, together with the realm and
        // Schedule.class.
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query1.b, ordering.a);
        OsResults results = new OsResults(sharedRealm, query1.a, nativeCreateResults);
        y<Schedule> realmResults = new y<>(realms, results, Schedule.class);
        realmResults.a.l();
        OsResults osResults = realmResults.d;
        // When the results' e flag is false, the query is evaluated now and change listeners are
        // notified with 0.
        if (!osResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.a_4, false);
            osResults.notifyChangeListeners(0L);
        }
        themeResults= realmResults;

        // Matching ignores case, so "biru" or "BIRU" both give AppTheme_2. Any code not listed
        // here, "Gelap" included, gets AppTheme1, although onResume gives "Gelap" its own
        // backgrounds.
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
     * Holds only the current player; each click swaps in a new one, so every release() elsewhere
     * acts on the latest instance.
     */
    public MediaPlayer audioPlayer;

    @Override
    public void onBackPressed() {
        // audioPlayer is set in onCreate, so it is non-null here; release() is valid in any
        // player state.
        audioPlayer.release();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tdetail19);
        backgroundHelper = new QuranHelper();
        backgroundHelper.setupToolbar(null, true, this);
        // On the first click this idle player is not playing, so stop() is skipped and it is
        // released straight away.
        audioPlayer=new MediaPlayer();

        findViewById(R.id.btnp1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stopping the old player before replacing it keeps two clips from playing at
                // once; the old instance is released before it is dropped.
                if (audioPlayer.isPlaying()){
                    audioPlayer.stop();
                }
                audioPlayer.release();

                try{
                    audioPlayer=new MediaPlayer();
                    // The error listener is set before prepareAsync, so failures during
                    // asynchronous preparation are reported to it.
                    audioPlayer.setOnErrorListener(new ClipErrorListener(TDetail19Activity.this));
                    audioPlayer.setDataSource("https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/gm1.ogg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    // prepareAsync() loads the remote stream off the UI thread; playback starts
                    // once the clip is prepared.
                    audioPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Starts the player passed in, which is the one that finished
                            // preparing.
                            mp.start();
                        }
                    });
                    audioPlayer.prepareAsync();
                }catch (Exception e){
                    // On failure the new, unprepared player is the one reset.
                    Log.e("TDetail19Activity", "Audio playback failed", e);
                    audioPlayer.reset();
                    // A thrown exception is reported to a new ClipErrorListener as
                    // MEDIA_ERROR_UNKNOWN with extra 0, the same callback that a player error
                    // would reach.
                    new ClipErrorListener(TDetail19Activity.this).onError(audioPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen like back and releases the audio player.
        if (id == android.R.id.home){
            audioPlayer.release();
            finish();
        }
        // Other items, and home after finish(), still go to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The query from getTheme is repeated rather than reusing themeResults, so the values
        // below are read fresh on every resume, such as after returning from another screen.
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


        // isRead sets keep-screen-on, and isFavorite chooses between entering and leaving
        // fullscreen; both are reapplied on each resume, so a change made elsewhere shows on
        // return.
        backgroundHelper.setKeepScreenOn(themeResults.get(0).isRead(), this);
        if (themeResults.get(0).isFavorite()) {
            backgroundHelper.enterFullscreen(this);
        } else {
            backgroundHelper.exitFullscreen(this);
        }
        // Both views come from activity_tdetail19; each branch below loads a header image into the
        // ImageView and sets a drawable background on the RelativeLayout.
        ImageView background = (ImageView) findViewById(R.id.bgactionbar);
        RelativeLayout background2 = (RelativeLayout) findViewById(R.id.bgab);
        // Codes map to resources: Hijau to bgactionbar11 and bgab1, Kuning to bgactionbar12 and
        // bgab2, Biru to bgactionbar13 and bgab3, Gelap to bgactionbar14 and bgab4, and any other
        // code to bgactionbar1 and bgab. Every branch passes the same status-bar arguments, and
        // does so only on Lollipop or later.
        if(themeResults.get(0).getCode().equalsIgnoreCase("Hijau")) {
            Window window = this.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                UiHelper.setStatusBar(window, 0X80000000, 3, 137, 70);
            // Picasso loads the drawable resource into the header view; the callback argument is
            // null, so success or failure of the load is not observed.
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
