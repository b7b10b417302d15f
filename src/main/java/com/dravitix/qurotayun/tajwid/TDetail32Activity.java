/*
 * Shows the activity_tdetail32 layout, styled from the first stored Schedule row. getTheme and
 * onResume each open the realm through RealmOpener, query every Schedule row, store the result in
 * items and read only row 0. getTheme maps that row's code to one of four app styles. onResume
 * maps the same code to a pair of header images, and uses the row's isRead and isFavorite values
 * for keep-screen-on and fullscreen through themeHelper. onCreate creates themeHelper, and
 * onResume runs only after onCreate, so the helper exists when it is used.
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

public class TDetail32Activity extends AppCompatActivity {

    /**
     * Reassigned by each call to getTheme and onResume. Readers use only index 0, so at least one
     * Schedule row must be stored.
     */
    public y<Schedule> items;
    public QuranHelper themeHelper;

    public TDetail32Activity() {
        new ArrayList<>();
    }

    @Override
    public Resources.Theme getTheme() {
        // applyStyle changes this base theme in place, and the same object is returned.
        Resources.Theme theme = super.getTheme();
        n_2 realm = RealmOpener.openRealm(getApplicationContext());
        // query all Schedule rows
        realm.l();
        // Nothing is added to this ordering, so no sort is requested.
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query;
        // A table query is built only when Schedule is a subtype of u. It starts from the table's
        // where handle with no conditions added.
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
        // The native results are built from the shared realm pointer, the query handle and the
        // empty ordering. They are then wrapped as OsResults and as the Schedule list kept in
        // items.
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
        y<Schedule> results = new y<>(realm, osResults, Schedule.class);
        results.a.l();
        OsResults loaded = results.d;
        // When this flag is false, the query is evaluated now and listeners are notified, before
        // row 0 is read.
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }
        items = results;
        // Codes match ignoring case, so "hijau" also picks AppTheme_1. Any code other than these
        // three, "Gelap" included, gets AppTheme1. Passing force true lets the chosen style
        // override base attributes.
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
        // Finishes without calling the superclass.
        finish();
        return;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdetail32);
        themeHelper = new QuranHelper();
        themeHelper.setupToolbar(null, true, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen like Back. The item still goes to the superclass, whose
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
        // Row 0's isRead value sets keep-screen-on and its isFavorite value chooses fullscreen or
        // not, so both follow the stored row on every resume.
        themeHelper.setKeepScreenOn(items.get(0).isRead(), this);
        if (items.get(0).isFavorite()) {
            themeHelper.enterFullscreen(this);
        }
        else {
            themeHelper.exitFullscreen(this);
        }

        //setup theme and header color
        final ImageView actionbarbgimg = (ImageView) findViewById(R.id.bgactionbar);
        // Every branch below passes the same status bar arguments and differs only in the header
        // image and background drawable.
        final RelativeLayout actionbarbg = (RelativeLayout) findViewById(R.id.bgab);
        // Unlike getTheme, "Gelap" has its own branch here, giving bgactionbar14 and bgab4 while
        // the theme stays AppTheme1.
        if (items.get(0).getCode().equalsIgnoreCase("Hijau")) {
            final Window window = this.getWindow();
            // The status bar call is skipped below API level 21.
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 0x03, 0x89, 0x46);

            }
            // Picasso loads the image asynchronously. With a null callback, nothing runs when
            // loading ends or fails.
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
            // Any code not matched above gets the default bgactionbar1 and bgab pair.
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar1).into(actionbarbgimg, null);
            actionbarbg.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
        }

    }
}
