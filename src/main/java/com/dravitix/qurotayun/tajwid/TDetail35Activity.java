/*
 * Shows a fixed detail screen whose look follows the first Schedule row in the Realm store.
 * getTheme reads that row's code to pick a theme style. onResume reads the row again to set
 * keep-screen-on, fullscreen, and the header and status bar images. Both read get(0), so at least
 * one Schedule row must exist before this activity starts. Back and the toolbar Home button both
 * just finish the activity.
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

import app.model2.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class TDetail35Activity extends AppCompatActivity {
    ArrayList<String> mStrings = new ArrayList<String>();

    public RealmResults<Schedule> realmResults;
    public QuranHelper helper;

    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();
        Realm realm = RealmOpener.openRealm(getApplicationContext());

        RealmResults<Schedule> result = realm.where(Schedule.class).findAll();
        realmResults=result;
        if (realmResults.get(0).getCode().equalsIgnoreCase("Hijau")){
            theme.applyStyle(R.style.AppTheme_1, true);
        } else if (realmResults.get(0).getCode().equalsIgnoreCase("Kuning")){
            theme.applyStyle(R.style.AppTheme_3, true);
        } else if (realmResults.get(0).getCode().equalsIgnoreCase("Biru")){
            theme.applyStyle(R.style.AppTheme_2, true);
        } else {
            theme.applyStyle(R.style.AppTheme1, true);
        }

        return theme;
    }

    @Override
    public void onBackPressed() {

        // Calls finish instead of super, so the default back handling is not run.
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdetail35);
        // The helper is kept in a field because onResume uses it again; onResume always runs after
        // onCreate, so the field is set by then.
        helper= new QuranHelper();
        helper.setupToolbar(null, true, this);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        // android.R.id.home is the id of the action bar's Home/Up button. Tapping it finishes this
        // activity, and the item still goes on to super.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The row is read again on every resume, so settings changed on another screen while this
        // one was paused take effect on return.
        Realm realm = RealmOpener.openRealm(getApplicationContext());
        RealmResults<Schedule> result = realm.where(Schedule.class).findAll();
        realmResults=result;

        // The first row's isRead flag sets keep-screen-on, and its isFavorite flag chooses between
        // entering and leaving fullscreen.
        helper.setKeepScreenOn(realmResults.get(0).isRead(), this);
        if (realmResults.get(0).isFavorite()){
            helper.enterFullscreen(this);
        } else {
            helper.exitFullscreen(this);
        }
        final ImageView bgactionbar = (ImageView)findViewById(R.id.bgactionbar);
        final RelativeLayout bgab= (RelativeLayout)findViewById(R.id.bgab);
        // The five branches differ only in the header image and the bgab background; the status
        // bar call gets the same arguments in each. For example, code "gelap" loads bgactionbar14
        // and bgab4, and an unmatched code loads bgactionbar1 and bgab.
        if (realmResults.get(0).getCode().equalsIgnoreCase("Hijau")){
            Window window=getWindow();
            // The status bar is styled only on API 21 and later; older devices skip this step and
            // keep the theme's status bar.
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window,Integer.MIN_VALUE, 3, 137, 70);
            }
            // Picasso loads the drawable into the view asynchronously. The null callback means
            // nothing here is told whether the load succeeded.
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar11)
                    .into(bgactionbar, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));

        } else if (realmResults.get(0).getCode().equalsIgnoreCase("Kuning")){
            Window window=getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window,Integer.MIN_VALUE, 3, 137, 70);
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar12)
                    .into(bgactionbar, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));
        } else if (realmResults.get(0).getCode().equalsIgnoreCase("Biru")){
            Window window=getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window,Integer.MIN_VALUE, 3, 137, 70);
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar13)
                    .into(bgactionbar, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));
        } else if (realmResults.get(0).getCode().equalsIgnoreCase("Gelap")){
            Window window=getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window,Integer.MIN_VALUE, 3, 137, 70);
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar14)
                    .into(bgactionbar, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));
        } else {
            Window window=getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window,Integer.MIN_VALUE, 3, 137, 70);
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar1)
                    .into(bgactionbar, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
        }

    }


}
