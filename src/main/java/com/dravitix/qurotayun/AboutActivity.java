/*
 * Shows a static about screen whose look follows the first stored Schedule row. That row's code
 * string picks the theme style in getTheme, the layout in onCreate, and the status bar, header
 * image and header background in onResume. Its isRead and isFavorite flags turn keep-screen-on and
 * fullscreen on or off. Each of these methods opens the realm and queries the settings again
 * instead of sharing one result. Every step therefore expects at least one Schedule row to exist.
 */
package com.dravitix.qurotayun;

import app.ui.util.UiHelper;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import app.model.Schedule;
import app.model.RealmOpener;
import app.util.QuranHelper;
import com.squareup.picasso.Picasso;

import app.model2.Realm;
import io.realm.RealmResults;

public class AboutActivity extends AppCompatActivity {

    /**
     * Reassigned by each lifecycle method from a fresh query; only element 0 is ever read, as the
     * settings row.
     */
    public RealmResults<Schedule> settingsResults;
    public QuranHelper uiHelper;

    @Override
    public Resources.Theme getTheme(){
        Resources.Theme theme = super.getTheme();
        Realm realm = RealmOpener.openRealm(getApplicationContext());
        settingsResults = realm.where(Schedule.class).findAll();
        if (settingsResults.get(0).getCode().equalsIgnoreCase("Hijau")){
            theme.applyStyle(R.style.AppTheme_1, true);
        } else if (settingsResults.get(0).getCode().equalsIgnoreCase("Kuning")){
            theme.applyStyle(R.style.AppTheme_3, true);
        } else if (settingsResults.get(0).getCode().equalsIgnoreCase("Biru")){
            theme.applyStyle(R.style.AppTheme_2, true);
        } else {
            theme.applyStyle(R.style.AppTheme1, true);
        }
        return theme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Realm realm = RealmOpener.openRealm(getApplicationContext());
        settingsResults = realm.where(Schedule.class).findAll();
        // "Gelap" is the only code with its own layout here, although getTheme gives it the
        // default style.
        if (settingsResults.get(0).getCode().equalsIgnoreCase("Gelap")){
            setContentView(R.layout.activity_tentangh);
        } else {
            setContentView(R.layout.activity_tentang);
        }
        uiHelper = new QuranHelper();
        uiHelper.setupToolbar(null, true, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up/home item is handled: it closes the screen, and the item is still passed on
        // to the superclass.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Settings are read again on every resume, so a value changed while this screen was paused
        // takes effect when it returns to the foreground.
        Realm realm = RealmOpener.openRealm(getApplicationContext());
        settingsResults = realm.where(Schedule.class).findAll();
        uiHelper.setKeepScreenOn(settingsResults.get(0).isRead(), this);
        if (settingsResults.get(0).isFavorite()){
            uiHelper.enterFullscreen(this);
        } else {
            uiHelper.exitFullscreen(this);
        }
        // Both views are looked up in whichever layout onCreate inflated, so both layout variants
        // need bgactionbar and bgab.
        ImageView imageView = findViewById(R.id.bgactionbar);
        RelativeLayout relativeLayout = findViewById(R.id.bgab);
        // Five-way branch on the same code: each case picks its own status bar values, header
        // drawable and header background, with unknown codes taking the last branch.
        if (settingsResults.get(0).getCode().equalsIgnoreCase("Hijau")){
            Window window = getWindow();
            // The status bar call is made only on API level 21 and above.
            if ((Build.VERSION.SDK_INT >= 21)) {
                UiHelper.setStatusBar(window, 0x80000000, 3, 65, 2);
            }
            Picasso.with(getApplicationContext())
                    .load(R.drawable.bgactionbar11)
                    .into(imageView, null);
            relativeLayout.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));
        } else if (settingsResults.get(0).getCode().equalsIgnoreCase("Kuning")){
            Window window = getWindow();
            if ((Build.VERSION.SDK_INT >= 21)) {
                UiHelper.setStatusBar(window, 0x80000000, 100, 79, 0);
            }
            Picasso.with(getApplicationContext())
                    .load(R.drawable.bgactionbar12)
                    .into(imageView, null);
            relativeLayout.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));
        } else if (settingsResults.get(0).getCode().equalsIgnoreCase("Biru")){
            Window window = getWindow();
            if ((Build.VERSION.SDK_INT >= 21)) {
                UiHelper.setStatusBar(window, 0x80000000, 0, 69, 124);
            }
            Picasso.with(getApplicationContext())
                    .load(R.drawable.bgactionbar13)
                    .into(imageView, null);
            relativeLayout.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));
        } else if (settingsResults.get(0).getCode().equalsIgnoreCase("Gelap")){
            Window window = getWindow();
            if ((Build.VERSION.SDK_INT >= 21)) {
                UiHelper.setStatusBar(window, 0x80000000, 30, 30, 30);
            }
            Picasso.with(getApplicationContext())
                    .load(R.drawable.bgactionbar14)
                    .into(imageView, null);
            relativeLayout.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));
        } else {
            Window window = getWindow();
            if ((Build.VERSION.SDK_INT >= 21)) {
                UiHelper.setStatusBar(window, 0x80000000, 0, 62, 73);
            }
            Picasso.with(getApplicationContext())
                    .load(R.drawable.bgactionbar1)
                    .into(imageView, null);
            relativeLayout.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
        }
    }
}
