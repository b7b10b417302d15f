/*
 * Builds the settings screen from the first stored Schedule row. That row's code picks the theme
 * style and the layout, its text fields fill the labels, and its four boolean flags set the
 * toggles. Each clickable row and each toggle gets a listener object built with this activity, and
 * the public fields and methods are reachable by any code holding the activity. Every method that
 * reads settings first queries all Schedule rows again and stores them in the shared settings
 * field, then reads index 0, so at least one row must exist. onResume repaints the status bar, the
 * header image and the theme button from the current code.
 */
package com.dravitix.qurotayun;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import androidx.appcompat.app.AppCompatActivity;

import app.core.RateAppClickListener;
import app.core.SettingFlagOneListener;
import app.core.SettingFlagTwoListener;
import app.core.SettingFlagThreeListener;
import app.core.SettingFlagFourListener;
import app.core.FontSizeDialogListener;
import app.core.FontSizeClickListener3;
import app.core.FontDialogListener;
import app.core.ReciterDialogClickListener;
import app.core.SettingDialogClickListener;
import app.core.AboutClickListener;
import app.core.SettingTranslationListener;
import app.core.ThemeDialogOpener;
import app.core.OpenDownloadListener;
import com.app.core.PageConfig;

import app.model.Schedule;
import app.model.RealmOpener;

import app.util.QuranHelper;

import com.squareup.picasso.Picasso;

import app.model2.Realm;
import io.realm.RealmResults;

public class SettingActivity extends AppCompatActivity {
    public LinearLayout layout1, layout2, layout3, layout4, layout5, layout6, layout7, layout8, layout9, layout5_;
    public RelativeLayout rlayTop;
    public ToggleButton chkState6, chkState7, chkState8, chkState9;
    public TextView txtWarna, txtTitle;
    public TextView txtTerjamahan, txtqorin;
    public TextView txtfont1, txtfont2, txtfont3;
    /**
     * Snapshot of all Schedule rows, of which only index 0 is read. getTheme, onCreate,
     * applyStateOption and applyThemeColors each replace it with a fresh query, and
     * refreshColorLabel reads whichever snapshot was stored last.
     */
    public RealmResults<Schedule> settings;
    public QuranHelper qc;

    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme =super.getTheme();
        // Each call opens the store and queries again, so a code saved elsewhere applies the next
        // time the framework asks for the theme. Codes are compared ignoring case. "Gelap" and any
        // unknown code both fall to AppTheme1; the "Gelap" look comes from the layout picked in
        // onCreate and the colors set in applyThemeColors.
        final Realm realm2 = RealmOpener.openRealm(getApplicationContext());

        RealmResults<Schedule> settings = realm2.where(Schedule.class).findAll();
        this.settings = settings;
        if (settings.get(0).getCode().equalsIgnoreCase("Hijau")) {
            theme.applyStyle(R.style.AppTheme_1, true);
        } else if (settings.get(0).getCode().equalsIgnoreCase("Kuning")) {
            theme.applyStyle(R.style.AppTheme_3, true);
        } else if (settings.get(0).getCode().equalsIgnoreCase("Biru")) {
            theme.applyStyle(R.style.AppTheme_2, true);
        } else {
            theme.applyStyle(R.style.AppTheme1, true);
        }
        return theme;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Realm realm = RealmOpener.openRealm(getApplicationContext());


        RealmResults<Schedule> settings = realm.where(Schedule.class).findAll();
        this.settings = settings;
        // set screen based on theme

        if (settings.get(0).getCode().equalsIgnoreCase("Gelap")) {
            setContentView(R.layout.activity_setting1);
        } else {
            setContentView(R.layout.activity_setting);
        }

        qc = new QuranHelper();
        qc.setupToolbar(null, true, this);
        layout1 = (LinearLayout) findViewById(R.id.lay1);
        layout2 = (LinearLayout) findViewById(R.id.lay2);
        layout3 = (LinearLayout) findViewById(R.id.lay3);
        layout4 = (LinearLayout) findViewById(R.id.lay4);
        layout5 = (LinearLayout) findViewById(R.id.lay5);
        layout6 = (LinearLayout) findViewById(R.id.lay6);
        layout7 = (LinearLayout) findViewById(R.id.lay7);
        layout8 = (LinearLayout) findViewById(R.id.lay8);
        layout9 = (LinearLayout) findViewById(R.id.lay9);
        layout5_ = findViewById(R.id.lay_5);
        layout5_.setOnClickListener(new OpenDownloadListener(this));

        rlayTop = findViewById(R.id.rlay1);
        layout1.setOnClickListener(new SettingDialogClickListener(this));
        layout2.setOnClickListener(new SettingTranslationListener(this));

        layout3.setOnClickListener(new ReciterDialogClickListener(this));
        layout4.setOnClickListener(new FontSizeDialogListener(this));
        layout5.setOnClickListener(new FontDialogListener(SettingActivity.this));
        layout6.setOnClickListener(new FontSizeClickListener3(this));
        // The top header row is a RelativeLayout rather than one of the numbered rows, and it gets
        // the ThemeDialogOpener.
        rlayTop.setOnClickListener(new ThemeDialogOpener(this));
        layout7.setOnClickListener(new PageConfig(this));
        layout8.setOnClickListener(new AboutClickListener(this));
        layout9.setOnClickListener(new RateAppClickListener(this));

        chkState6 = (ToggleButton) findViewById(R.id.chkState6);
        chkState7 = (ToggleButton) findViewById(R.id.chkState7);
        chkState8 = (ToggleButton) findViewById(R.id.chkState8);
        chkState9 = (ToggleButton) findViewById(R.id.chkState9);
        // Toggles are set before their listeners are attached, so loading the stored values does
        // not fire the change handlers.
        chkState6.setChecked(settings.get(0).isPlayed());
        chkState7.setChecked(settings.get(0).isDownloaded());
        chkState8.setChecked(settings.get(0).isFavorite());
        chkState9.setChecked(settings.get(0).isRead());
        // The pairing is not in numeric order. chkState8 shows isFavorite and takes
        // SettingFlagFourListener, while chkState9 shows isRead and takes
        // SettingFlagThreeListener. isFavorite later drives fullscreen in applyStateOption, and
        // isRead drives keep-screen-on in applyThemeColors.
        chkState6.setOnCheckedChangeListener(new SettingFlagOneListener(this));
        chkState7.setOnCheckedChangeListener(new SettingFlagTwoListener(this));
        chkState9.setOnCheckedChangeListener(new SettingFlagThreeListener(this));
        chkState8.setOnCheckedChangeListener(new SettingFlagFourListener(this));

        /*text*/
        txtWarna = (TextView) findViewById(R.id.txtwarna);
        txtTitle = (TextView) findViewById(R.id.txtarab);
        txtfont1 = (TextView) findViewById(R.id.txtfont1);
        txtfont2 = (TextView) findViewById(R.id.txtfont2);
        txtfont3 = (TextView) findViewById(R.id.txtfont3);
        txtTerjamahan = findViewById(R.id.txtterjemahan);
        txtqorin = (TextView) findViewById(R.id.txtqori);
        // txtTitle is bound to the view id txtarab and shows getName. Each label shows one stored
        // string field exactly as stored.
        txtTitle.setText(settings.get(0).getName());
        txtTerjamahan.setText(settings.get(0).getValue());
        txtqorin.setText(settings.get(0).getTitle());
        txtfont1.setText(settings.get(0).getLatin());
        txtfont2.setText(settings.get(0).getArabic());
        txtfont3.setText(settings.get(0).getTranslation());
        // Needs txtWarna to be bound and settings to be loaded, so it has to stay after the lookups
        // above.
        refreshColorLabel();


        // Applies the stored fullscreen state once the views exist.
        applyStateOption();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Home closes the activity but still falls through to the superclass, whose result is
        // returned for every item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate on first start and again each time the activity returns to the
        // front, so colors follow a code saved while it was paused.
        applyThemeColors();
    }



    /*applies the stored state of the third toggle*/
    public void applyStateOption() {
        final Realm realm = RealmOpener.openRealm(getApplicationContext());

        final RealmResults<Schedule> settings = realm.where(Schedule.class).findAll();
        this.settings = settings;
        // true enters fullscreen through QuranHelper and false leaves it, so calling this again
        // after the flag is saved applies the new value.
        if (settings.get(0).isFavorite()
        ) {
            qc.enterFullscreen(this);
        } else {
            qc.exitFullscreen(this);
        }
    }

    public void applyThemeColors() {
        final Realm realm = RealmOpener.openRealm(getApplicationContext());
        RealmResults<Schedule> settings = realm.where(Schedule.class).findAll();
        this.settings = settings;
        // Keep-screen-on follows the isRead flag on every resume.
        qc.setKeepScreenOn(settings.get(0).isRead(), this);
        // These views are looked up on each call rather than kept in fields. Each branch below
        // sets all three, plus the status bar.
        Button btnTheme = findViewById(R.id.colortheme);
        ImageView img = (ImageView) findViewById(R.id.bgactionbar);
        RelativeLayout bgAb = findViewById(R.id.bgab);

        // One branch per known code, compared ignoring case, and any other code gets the last
        // palette. For example, "Biru" sets the status bar to rgb(0, 69, 124) and the theme button
        // to the lighter rgb(0, 100, 159).
        if (settings.get(0).getCode().equalsIgnoreCase("Hijau")) {
            Window w = getWindow();
            // setStatusBarColor exists from API 21, and the window must draw system bar
            // backgrounds for that color to show. Older versions keep the default status bar.
            if (Build.VERSION.SDK_INT >= 21) {
                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                w.setStatusBarColor(Color.rgb(3, 65, 2));

            }
            btnTheme.setBackgroundColor(Color.rgb(2, 92, 4));
            // Picasso loads the header image into img with no callback, and bgAb gets the matching
            // background drawable.
            Picasso.with(this.getApplicationContext()).load(R.drawable.bgactionbar11).into(img, null);
            bgAb.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));
        } else if (settings.get(0).getCode().equalsIgnoreCase("Kuning")) {
            Window w = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                w.setStatusBarColor(Color.rgb(100, 79, 0));

            }
            btnTheme.setBackgroundColor(Color.rgb(134, 107, 0));
            Picasso.with(this.getApplicationContext()).load(R.drawable.bgactionbar12).into(img, null);
            bgAb.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));
        } else if (settings.get(0).getCode().equalsIgnoreCase("Biru")) {
            Window w = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                w.setStatusBarColor(Color.rgb(0, 69, 124));

            }
            btnTheme.setBackgroundColor(Color.rgb(0, 100, 159));
            Picasso.with(this.getApplicationContext()).load(R.drawable.bgactionbar13).into(img, null);
            bgAb.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));
        } else if (settings.get(0).getCode().equalsIgnoreCase("Gelap")) {
            Window w = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                w.setStatusBarColor(Color.rgb(30, 30, 30));

            }
            btnTheme.setBackgroundColor(Color.rgb(37, 37, 37));
            Picasso.with(this.getApplicationContext()).load(R.drawable.bgactionbar14).into(img, null);
            bgAb.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));
        } else {
            Window w = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                w.setStatusBarColor(Color.rgb(0, 62, 73));

            }
            btnTheme.setBackgroundColor(Color.rgb(0, 79, 93));
            Picasso.with(this.getApplicationContext()).load(R.drawable.bgactionbar1).into(img, null);
            bgAb.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
        }

    }

    public void refreshColorLabel() {
        // Shows the raw stored code. It reads the settings field without querying, so it is only
        // as current as the last method that reassigned that field.
        txtWarna.setText(settings.get(0).getCode());
    }
}
