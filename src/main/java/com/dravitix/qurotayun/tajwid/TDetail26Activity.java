/*
 * Shows a static detail screen with no audio, styled from the first stored Schedule record.
 * getTheme queries every Schedule and picks a theme style from the first record's code. onResume
 * re-queries and applies keep-screen-on, fullscreen, the status-bar colour, the toolbar image and
 * the layout background from that same record. Back and the toolbar home item both just finish the
 * activity.
 */
package com.dravitix.qurotayun.tajwid;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import androidx.appcompat.app.AppCompatActivity;

import app.model.Schedule;
import app.model.RealmOpener;
import app.util.QuranHelper;
import com.squareup.picasso.Picasso;

import app.model2.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;

public class TDetail26Activity extends AppCompatActivity {

    public QuranHelper themeHelper;
    /**
     * Reassigned by getTheme and onResume. Every access uses get(0), so at least one Schedule must
     * be stored.
     */
    public RealmResults<Schedule> results;
    ArrayList<String> urls = new ArrayList<String>();

    /**
     * Queries afresh on each call and force-applies a style over the base theme. The code is
     * compared case-insensitively: Hijau gives AppTheme_1, Kuning AppTheme_3 and Biru AppTheme_2,
     * while Gelap and any other value get AppTheme1. The code must be non-null.
     */
    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();
        Realm realm = RealmOpener.openRealm(getApplicationContext());
        RealmQuery<Schedule> query = realm.where(Schedule.class);
        RealmResults<Schedule> tmp = query.findAll();
        results = tmp;
        String code = results.get(0).getCode();
        if (code.equalsIgnoreCase("Hijau")) {
            theme.applyStyle(R.style.AppTheme_1, true);
        } else if (results.get(0).getCode().equalsIgnoreCase("Kuning")) {
            theme.applyStyle(R.style.AppTheme_3, true);
        } else if (results.get(0).getCode().equalsIgnoreCase("Biru")) {
            theme.applyStyle(R.style.AppTheme_2, true);
        } else {
            theme.applyStyle(R.style.AppTheme1, true);
        }
        return theme;
    }

    /**
     * There is no player to stop on this screen, so back only finishes.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdetail26);

        // Only the toolbar is set up here. Per-record styling is left to onResume, so it is
        // reapplied on every return to the screen.
        themeHelper = new QuranHelper();
        themeHelper.setupToolbar(null, true, this);


    }

    /**
     * Home finishes the activity; the item is still passed to the superclass and its result is
     * returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Re-reads the first Schedule on each resume, so changes made elsewhere apply on return.
     * isRead sets keep-screen-on, and isFavorite chooses between entering and leaving fullscreen.
     */
    @Override
    public void onResume() {
        super.onResume();
        Realm realm = RealmOpener.openRealm(getApplicationContext());
        RealmQuery<Schedule> query = realm.where(Schedule.class);
        RealmResults<Schedule> tmp = query.findAll();
        results = tmp;


        themeHelper.setKeepScreenOn(results.get(0).isRead(), this);

        if (results.get(0).isFavorite()) {
            themeHelper.enterFullscreen(this);
        } else {
            themeHelper.exitFullscreen(this);
        }

        final ImageView img = findViewById(R.id.bgactionbar);

        final RelativeLayout iv = findViewById(R.id.bgab);
        // Five cases by code: Hijau uses bgactionbar11 and bgab1, Kuning bgactionbar12 and bgab2,
        // Biru bgactionbar13 and bgab3, Gelap bgactionbar14 and bgab4, and anything else
        // bgactionbar1 and bgab. The status-bar colour is the same rgb(3, 137, 70) in every
        // branch.
        if (results.get(0).getCode().equalsIgnoreCase("Hijau")) {

            Window window = getWindow();
            // setStatusBarColor exists from API level 21, so older devices keep their status bar
            // and get only the images.
            if (Build.VERSION.SDK_INT >= 21) {
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(Color.rgb(3, 137, 70));
            }
            // Picasso fills the header image asynchronously with no callback, while the background
            // drawable is set directly.
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar11).into(img, null);
            iv.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));
        } else if (results.get(0).getCode().equalsIgnoreCase("Kuning")) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(Color.rgb(3, 137, 70));
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar12).into(img, null);
            iv.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));
        } else if (results.get(0).getCode().equalsIgnoreCase("Biru")) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(Color.rgb(3, 137, 70));
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar13).into(img, null);
            iv.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));
        }else if (results.get(0).getCode().equalsIgnoreCase("Gelap")) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(Color.rgb(3, 137, 70));
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar14).into(img, null);
            iv.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));
        } else {

            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(Color.rgb(3, 137, 70));
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar1).into(img, null);
            iv.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
        }
    }
}
