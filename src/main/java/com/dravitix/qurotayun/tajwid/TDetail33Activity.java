/*
 * Shows the activity_tdetail33 layout, styled from the first stored Schedule row. getTheme and
 * onResume both open the realm through RealmOpener, run a query over all Schedule rows, keep the
 * result in items and look only at row 0. getTheme turns that row's code into one of four app
 * styles. onResume turns the same code into header images and passes the row's isRead and
 * isFavorite values to themeHelper for keep-screen-on and fullscreen. themeHelper is set in
 * onCreate, which the lifecycle runs before onResume.
 */
package com.dravitix.qurotayun.tajwid;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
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

public class TDetail33Activity extends AppCompatActivity {

    /**
     * Replaced on every getTheme and onResume call. Only index 0 is ever read, so the Schedule
     * table must hold at least one row.
     */
    public y<Schedule> items;
    public QuranHelper themeHelper;

    public TDetail33Activity() {
        new ArrayList<>();
    }

    @Override
    public Resources.Theme getTheme() {
        // The base theme is changed in place by applyStyle and then returned.
        Resources.Theme theme = super.getTheme();
        n_2 realm = RealmOpener.openRealm(getApplicationContext());
        // query all Schedule rows
        realm.l();
        // The ordering stays empty, so the results carry no sort.
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query;
        // The query is built only if Schedule is a subtype of u. It begins from the table's where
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
        // The shared realm pointer, the query handle and the empty ordering go into the native
        // results, which are then wrapped as OsResults and as the Schedule list stored in items.
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
        y<Schedule> results = new y<>(realm, osResults, Schedule.class);
        results.a.l();
        OsResults loaded = results.d;
        // If this flag is false, the query is evaluated at once and listeners are notified before
        // row 0 is read.
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }
        items = results;
        // Matching ignores case, so "BIRU" also picks AppTheme_2. Codes outside these three,
        // "Gelap" among them, get AppTheme1. force true makes the chosen style win over base
        // attributes.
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
        // Ends the activity without calling the superclass.
        finish();
        return;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdetail33);
        themeHelper = new QuranHelper();
        // onResume calls themeHelper, so it must be created here first.
        themeHelper.setupToolbar(null, true, this);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen, and the item is still handed to the superclass, whose
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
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
        // isRead drives keep-screen-on and isFavorite picks fullscreen or normal, so both are
        // reapplied from the stored row on each resume.
        themeHelper.setKeepScreenOn(items.get(0).isRead(), this);
        if (items.get(0).isFavorite()) {
            themeHelper.enterFullscreen(this);
        }
        else {
            themeHelper.exitFullscreen(this);
        }

        //setup theme and header color
        final ImageView actionbarbgimg = (ImageView) findViewById(R.id.bgactionbar);
        // All branches below make the same status bar call. They differ only in which header image
        // and background drawable they load.
        final RelativeLayout actionbarbg = (RelativeLayout) findViewById(R.id.bgab);
        // "Gelap" is matched here but not in getTheme, so it gets bgactionbar14 and bgab4 with the
        // AppTheme1 style.
        if (items.get(0).getCode().equalsIgnoreCase("Hijau")) {
            final Window window = this.getWindow();
            // Below API level 21 the status bar call is skipped.
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 0x03, 0x89, 0x46);

            }
            // Picasso fills the ImageView asynchronously. The null callback means no code runs on
            // success or failure.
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
            // Codes not matched above fall to the default bgactionbar1 and bgab pair.
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar1).into(actionbarbgimg, null);
            actionbarbg.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
        }

    }
}
