/*
 * Shows a text-only lesson screen with no audio, themed from the first stored Schedule record.
 * getTheme chooses the window style from that record's code. onResume reapplies screen-on,
 * fullscreen mode and header artwork from the same record whenever the screen becomes visible.
 * onCreate must run before onResume, because onResume uses the helper that onCreate creates.
 */
package com.dravitix.qurotayun.tajwid;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.squareup.picasso.Picasso;

import app.model.Schedule;
import app.model.RealmOpener;
import app.util.QuranHelper;
import app.ui.util.UiHelper;

import app.model2.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class TDetail15Activity extends AppCompatActivity {

    /**
     * Assigned in onCreate and used in onResume for the screen-on and fullscreen settings.
     */
    public QuranHelper prefHelper;

    /**
     * Refilled by getTheme and onResume. Only index 0 is read, so at least one record must exist.
     */
    public RealmResults<Schedule> items;

    public TDetail15Activity() {
        new ArrayList<>();
    }

    /**
     * Every theme request opens the store, runs the query again and forces one style over the base
     * theme. Example: "hijau" matches "Hijau" ignoring case and gets AppTheme_1, while "Gelap" or
     * any other code gets AppTheme1.
     */
    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();
        Realm realm = RealmOpener.openRealm(getApplicationContext());
        items = realm.where(Schedule.class).findAll();
        // The colour scheme is stored by name in the first record
        if (items.get(0).getCode().equalsIgnoreCase("Hijau"))
            theme.applyStyle(R.style.AppTheme_1, true);
        else if (items.get(0).getCode().equalsIgnoreCase("Kuning"))
            theme.applyStyle(R.style.AppTheme_3, true);
        else if (items.get(0).getCode().equalsIgnoreCase("Biru"))
            theme.applyStyle(R.style.AppTheme_2, true);
        else
            theme.applyStyle(R.style.AppTheme1, true);


        return theme;
    }

    /**
     * There is no player to release on this screen, so going back only finishes the activity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdetail15);
        prefHelper = new QuranHelper();
        prefHelper.setupToolbar(null, true, this);


    }

    /**
     * Up navigation finishes the activity, and the item is still passed to the superclass, whose
     * result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the first record again on every resume, so changes made while the screen was hidden
     * apply on return. isRead sets keep-screen-on, and isFavorite chooses fullscreen.
     */
    @Override
    public void onResume() {
        super.onResume();
        Realm realm = RealmOpener.openRealm(getApplicationContext());
        items = realm.where(Schedule.class).findAll();
        prefHelper.setKeepScreenOn(items.get(0).isRead(), this);

        if (items.get(0).isFavorite()) {
            prefHelper.enterFullscreen(this);
        } else {
            prefHelper.exitFullscreen(this);
        }

        ImageView img = (ImageView) findViewById(R.id.bgactionbar);
        RelativeLayout actionb = (RelativeLayout) findViewById(R.id.bgab);

        // Each recognised code picks a matching header image and background, and an unmatched code
        // uses bgactionbar1 and bgab. Gelap has artwork here even though getTheme gives it the
        // default AppTheme1.
        if (items.get(0).getCode().equalsIgnoreCase("Hijau")) {
            Window window = getWindow();
            // setStatusBar runs only on API 21 and above, with identical arguments in every
            // branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
            }

            // Picasso loads the header drawable without a completion callback.
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar11).into(img, null);
            actionb.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));
        } else if (items.get(0).getCode().equalsIgnoreCase("Kuning")) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
            }

            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar12).into(img, null);
            actionb.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));
        } else if (items.get(0).getCode().equalsIgnoreCase("Biru")) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
            }

            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar13).into(img, null);
            actionb.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));
        } else if (items.get(0).getCode().equalsIgnoreCase("Gelap")) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
            }

            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar14).into(img, null);
            actionb.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));
        } else {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 3, 137, 70);
            }

            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar1).into(img, null);
            actionb.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
        }

    }


}
