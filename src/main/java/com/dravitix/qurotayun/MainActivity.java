/*
 * Runs the app's home screen. On creation it asks for location and storage permissions, and
 * depending on AdConfig flags it may open a promotion screen or an external link. It then loads
 * native, banner and interstitial ads, wires nine image buttons to listener objects, creates one
 * cache folder per reciter, seeds default PrayerSettings and Counter rows when those tables are
 * empty, and logs computed prayer times. Row 0 of Schedule is read again on every resume, every
 * theme lookup and every search or last-read dialog; its code picks the colours, layouts and
 * spinner styles. openMenuOption maps a menu number to an activity or a dialog, and
 * showAdThenOpenMenu can put the interstitial in front of it.
 */
package com.dravitix.qurotayun;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.squareup.picasso.Picasso;
import androidx.appcompat.app.AppCompatActivity;

import app.core.AdConfig;
import app.core.LocationPermissionListener;
import app.core.MainAdListener;
import app.core.MainModeClickListener;
import app.core.MainOptionClickListener;
import app.core.MainReadingClickListener;
import app.core.MainStateEightListener;
import app.core.MainStateNineListener;
import app.core.MainStateThreeListener;
import app.core.ModeFourClickListener;
import app.core.ModeOneClickListener;
import app.core.ModeTwoClickListener;
import app.core.PrayerTimeCalculator;
import app.core.PrayerTimeCalculator2;
import app.core.PreferenceHelper;
import app.config.AppConfig;
import app.model.Ayah;
import app.model.Bookmark;
import app.model.Counter;
import app.model.Favorite;
import app.model.Hadith;
import app.model.Juz;
import app.model.Note;
import app.model.PrayerSettings;
import app.model.Province;
import app.model.RealmOpener;
import app.model.Region;
import app.model.Schedule;
import app.model.Surah;
import app.model.Tafsir;
import app.model.Word;
import app.util.QuranHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.thin.downloadmanager.ThinDownloadManager;

import app.model2.n_2;
import app.model2.y;

import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Views, ads and query results are held in public fields. onCreate must run before anything else
 * here, because onResume, applyButtonBackgrounds and the dialogs read the button fields, utils and
 * surahNames that onCreate assigns.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Static and set in onCreate to the instance being created, so after the activity is recreated
     * it refers to the newest MainActivity.
     */
    public static Activity currentActivity;
    /**
     * Latest Schedule query result. onResume, getTheme, showSearchDialog and showLastReadDialog
     * each overwrite it and then read only its first row. The local of the same name in onCreate
     * does not touch this field.
     */
    public y<Schedule> settingResults;
    /**
     * Created in onCreate. It sets up the toolbar, fills surahNames, and later switches
     * keep-screen-on and fullscreen in onResume.
     */
    public QuranHelper utils;
    /**
     * Root background whose colour onResume sets: white for every scheme except Gelap, which gets
     * rgb(46, 46, 46).
     */
    public RelativeLayout bgWar;
    /**
     * Built and loaded once in onCreate with the five AdConfig keywords. Within this class, only
     * showAdThenOpenMenu shows it.
     */
    public InterstitialAd interstitialAd;
    /**
     * Filled by utils.fillSurahNames in onCreate. showLastReadDialog indexes it with a stored
     * surah number minus one, so surah number 1 maps to index 0.
     */
    public List<String> surahNames = new ArrayList<>();
    /**
     * Juz rows queried by showLastReadDialog. Its spinner and OK listeners read only row 0 of this
     * result.
     */
    public y<Juz> lastQuranResults;
    /**
     * Hadith rows queried by showLastReadDialog. The code of row 0 indexes the collection names
     * and its name is the hadith number.
     */
    public y<Hadith> lastHadithResults;
    /**
     * Menu number that showAdThenOpenMenu passes to openMenuOption. The starting value -1 and the
     * 15 set by showLastReadDialog match no branch there, so those values open nothing.
     */
    public int selectedMenuOption = -1;
    /**
     * Bound in onCreate from the layout. applyButtonBackgrounds swaps all nine between the dark
     * and light drawable sets, so they must be bound before onResume runs.
     */
    public ImageButton btnBerita, btnHadist, btnLompat, btnSetting, btnTerakhirBaca, btnCari, btnArah, btnBaca, btnJadwal;
    /**
     * Each is filled once in onCreate: tvTime with the current HH:mm time, tvDay with
     * QuranHelper.indonesianDate(). No code in this class refreshes them afterwards.
     */
    public TextView tvDay, tvTime;

    /**
     * Card around the native ad template. The ad listener shows it when an ad loads and hides it
     * when loading fails, so a failed ad leaves no empty card.
     */
    public CardView adCard;

    /**
     * Builds the home screen in a fixed order: permission requests, optional promotion or
     * redirect, ads, view binding and click listeners, cache folders, default rows, then a
     * prayer-time log. The view fields assigned here are used by onResume, which runs right after
     * onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        currentActivity = this;

        // When this AdConfig flag equals "1", PromoteActivity is started on top. Starting an
        // activity does not stop onCreate, so the rest of the setup below still runs under it.
        if (AdConfig.defaultRating.equals("1")){
            Intent as = new Intent(getApplicationContext(), PromoteActivity.class);
            startActivity(as);
        }

        // Request code 99 covers fine location alone. If the user denied it before, an explanatory
        // dialog appears instead and its OK button is handled by a LocationPermissionListener
        // built with this activity.
        if (ContextCompat.checkSelfPermission(MainActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Explain first if the user has denied the permission before
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                // The dialog only explains. The request itself is left to the listener attached to
                // the OK button.
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("Meminta izin Lokasi");
                builder.setMessage("Harap aktifkan izin lokasi");

                LocationPermissionListener listener = new LocationPermissionListener(this);
                builder.setPositiveButton("OK", listener);

                builder.create().show();

            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        99);
            }
        }

        // Storage request 100 is sent every time, whatever has been granted.
        // onRequestPermissionsResult has no case for 100, so its outcome changes nothing here.
        ActivityCompat.requestPermissions(MainActivity.this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                100);

        // From API 23 on, write storage is checked again. If granted, it only logs. After an
        // earlier denial it shows a long toast. Otherwise it sends request 1000, whose result
        // onRequestPermissionsResult logs.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.d("AlquranIndonesia1", "permission already granted");
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(
                            this,
                            "Write External Storage permission allows us to do store images. Please allow this permission in App Settings.",
                            Toast.LENGTH_LONG).show();
                } else {
                    ActivityCompat
                            .requestPermissions(
                                    this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    1000);
                }
                Log.d("AlquranIndonesia1", "permission request called");
            }
        }

        // adCard is bound before the listener that toggles it is created, because that listener
        // may fire any time after loadAd.
        adCard = (CardView) findViewById(R.id.iklannative);
        String nativeUnit = AdConfig.nativeAdUnitId;
        // Runs when a native ad arrives. It gives the my_template view a default
        // NativeTemplateStyle and then the ad, so styles are set before content.
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                NativeTemplateStyle st2 = new NativeTemplateStyle();
                TemplateView temp2 = (TemplateView) findViewById(R.id.my_template);
                temp2.setStyles(st2);
                temp2.setNativeAd(nativeAd);
            }
        };
        // Ties adCard visibility to the outcome of the native load: shown on success and hidden
        // for any error code.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                adCard.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adCard.setVisibility(View.GONE);
            }
        };
        // The loader pairs the content callback and the outcome callback for the native unit id
        // from AdConfig, with default native options.
        AdLoader adLoader = new AdLoader.Builder(this, nativeUnit)
                .forUnifiedNativeAd(nativeAdListener)
                .withAdListener(adListener)
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();
        // The native request carries the five AdConfig keywords, the same set later added to the
        // interstitial request.
        adLoader.loadAd(new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addKeyword(AdConfig.emptyOne)
                .addKeyword(AdConfig.emptyTwo)
                .addKeyword(AdConfig.emptyThree)
                .addKeyword(AdConfig.emptyFour)
                .addKeyword(AdConfig.emptyFive)
                .build());

        // When this AdConfig flag equals "1", the share link opens with ACTION_VIEW and the
        // activity finishes. finish() only schedules the close, so the ad, view and database setup
        // below still runs in this call.
        if (AdConfig.defaultCount.equals("1")){

            String url = AdConfig.shareLink;
            Intent redirect = new Intent(Intent.ACTION_VIEW);
            redirect.setData(Uri.parse(url));
            startActivity(redirect);

            finish();
        }

        // Request 110 asks for fine and coarse location together whenever either is missing. No
        // result case handles 110.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) ||
                (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION}, 110);
        }

        FirebaseAnalytics.getInstance(this);

        // Ads are initialised with the AdConfig app id before the banner request is sent below.
        // The banner request carries no keywords.
        MobileAds.initialize(this, AdConfig.admobAppId);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder adRequestbanner = new AdRequest.Builder();
        AdRequest adBannerRequest = adRequestbanner.build();
// Start loading the ad in the background.
        mAdView.loadAd(adBannerRequest);
// Create the InterstitialAd and set the adUnitId.
        interstitialAd = new InterstitialAd(this);

        // The unit id has to be set before loadAd. mInterstitialAd is only a second name for the
        // same object as the field.
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        InterstitialAd mInterstitialAd = interstitialAd;
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addKeyword(AdConfig.emptyOne);
        adRequestBuilder.addKeyword(AdConfig.emptyTwo);
        adRequestBuilder.addKeyword(AdConfig.emptyThree);
        adRequestBuilder.addKeyword(AdConfig.emptyFour);
        adRequestBuilder.addKeyword(AdConfig.emptyFive);
        AdRequest adRequest = adRequestBuilder.build();
        mInterstitialAd.loadAd(adRequest);

        // The listener is attached after loadAd and receives the ad's later events. It is
        // constructed with this activity.
        interstitialAd.setAdListener(new MainAdListener(this));

        new ThinDownloadManager(4);

        // The two text views, the root layout and the nine buttons are bound here. Each button
        // field is later restyled by applyButtonBackgrounds.
        tvDay = (TextView) findViewById(R.id.hari);
        tvTime = (TextView) findViewById(R.id.jam);
        bgWar = (RelativeLayout) findViewById(R.id.bgwar);
        btnJadwal = (ImageButton) findViewById(R.id.btnjadwal);
        btnBaca = (ImageButton) findViewById(R.id.btnbaca);
        btnArah = (ImageButton) findViewById(R.id.btnarah);
        btnCari = (ImageButton) findViewById(R.id.btncari);
        btnTerakhirBaca = (ImageButton) findViewById(R.id.btntbaca);
        btnSetting = (ImageButton) findViewById(R.id.btnsetting);
        btnLompat = (ImageButton) findViewById(R.id.btnlompat);
        btnHadist = (ImageButton) findViewById(R.id.btnhadist);
        btnBerita = (ImageButton) findViewById(R.id.btnberita);
        // "HH:mm" is a 24-hour clock, so five past one in the afternoon shows as 13:05.
        tvTime.setText("" + new SimpleDateFormat("HH:mm").format(new Date()));
        tvDay.setText("" + QuranHelper.indonesianDate());
        // utils is created before the toolbar setup and surah fill that follow. onResume uses it
        // again for screen-on and fullscreen.
        utils = new QuranHelper();
        utils.setupToolbar(null, false, this);

        // surahNames must be filled here, before showLastReadDialog builds its Quran message from
        // it.
        utils.fillSurahNames(surahNames);

        // Each button gets its own listener object built with this activity. The ids looked up
        // here are the same ids bound to the button fields above, so both references reach the
        // same view.
        findViewById(R.id.btnjadwal).setOnClickListener(new ModeOneClickListener(this));
        findViewById(R.id.btnbaca).setOnClickListener(new ModeTwoClickListener(this));
        findViewById(R.id.btnarah).setOnClickListener(new MainStateThreeListener(this));
        findViewById(R.id.btncari).setOnClickListener(new ModeFourClickListener(this));
        findViewById(R.id.btntbaca).setOnClickListener(new MainModeClickListener(this));
        findViewById(R.id.btnsetting).setOnClickListener(new MainReadingClickListener(this));
        findViewById(R.id.btnlompat).setOnClickListener(new MainOptionClickListener(this));
        findViewById(R.id.btnhadist).setOnClickListener(new MainStateEightListener(this));
        findViewById(R.id.btnberita).setOnClickListener(new MainStateNineListener(this));


        // Request 199 bundles storage and location when write storage is missing and no
        // explanation is due. Like 100 and 110, it has no result case.
        if ((ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) &&
                (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE))) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION}, 199);


        }
        // Creates one folder per reciter name under the external cache directory. mkdirs also
        // creates missing parents, and the exists check skips folders already made on an earlier
        // launch.
        File file = new File(MainActivity.this.getExternalCacheDir().toString()+"/Hani Ar-Rifai");
        if (!file.exists()) {
            file.mkdirs();
        }

        // The same create-if-absent step repeats for each name. Adding a reciter means adding
        // another block of the same shape.
        File mishary = new File(MainActivity.this.getExternalCacheDir().toString()+"/Mishary Rashid");
        if (!mishary.exists()) {
            mishary.mkdirs();
        }

        File fares = new File(MainActivity.this.getExternalCacheDir().toString()+"/Fares Abbad");
        if (!fares.exists()) {
            fares.mkdirs();
        }

        File mahmud = new File(MainActivity.this.getExternalCacheDir().toString()+"/Mahmud Khalil Al-Husary");
        if (!mahmud.exists()) {
            mahmud.mkdirs();
        }

        File maher = new File(MainActivity.this.getExternalCacheDir().toString()+"/Maher Al-Muaqily");
        if (!maher.exists()) {
            maher.mkdirs();
        }

        File saad = new File(MainActivity.this.getExternalCacheDir().toString()+"/Saad Al-Ghamdi");
        if (!saad.exists()) {
            saad.mkdirs();
        }

        File jebril = new File(MainActivity.this.getExternalCacheDir().toString()+"/Muhammad Jebril");
        if (!jebril.exists()) {
            jebril.mkdirs();
        }

        File sudais = new File(MainActivity.this.getExternalCacheDir().toString()+"/Abdul Rahman Al-Sudais");
        if (!sudais.exists()) {
            sudais.mkdirs();
        }

        // Query all PrayerSettings rows
        final n_2 realmschedule = RealmOpener.openRealm(getApplicationContext());
        realmschedule.l();
        // Builds a TableQuery over the PrayerSettings table and creates native results with an
        // empty DescriptorOrdering, so the rows are not sorted. It wraps them in y and, when
        // settingLoaded.e is false, evaluates the query and notifies listeners, so that size()
        // below sees the current row count.
        DescriptorOrdering settingOrdering = new DescriptorOrdering();
        TableQuery settingQuery;
        if (!h.a.u.class.isAssignableFrom(PrayerSettings.class)) {
            settingQuery = null;
        } else {
            Table settingTable = realmschedule.j.b(PrayerSettings.class).c_3;
            long settingWhere = settingTable.nativeWhere(settingTable.a_4);
            settingQuery = new TableQuery(settingTable.b, settingTable, settingWhere);
        }
        realmschedule.l();
        OsSharedRealm settingShared = realmschedule.e;
        int resultsMode = OsResults.i;
        settingQuery.a();
        long settingNative = OsResults.nativeCreateResults(settingShared.getNativePtr(), settingQuery.b, settingOrdering.a);
        OsResults settingOsResults = new OsResults(settingShared, settingQuery.a, settingNative);
        // This local settingResults hides the field of the same name, so the field is not set by
        // onCreate. It stays null until onResume or getTheme assigns it.
        final h.a.l_2 settingResults = new y<>(realmschedule, settingOsResults, PrayerSettings.class);
        settingResults.a.l();
        OsResults settingLoaded = settingResults.d;
        if (!settingLoaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(settingLoaded.a_4, false);
            settingLoaded.notifyChangeListeners(0L);
        }

        // Logs the PrayerSettings row count under the tag jadwal before the empty check.
        Log.d("jadwal", "" + settingResults.size());
        // An empty PrayerSettings table gets exactly one default row. A table with one or more
        // rows is left as it is, so the seeding runs only on first launch or after the table is
        // cleared.
        if (settingResults.size() <= 0) {

            // Writes must be wrapped in a transaction
            RealmOpener.openRealm(getApplicationContext()).h();

            PrayerSettings prrr = RealmOpener.openRealm(getApplicationContext()).W(PrayerSettings.class);
            // All six alarm flags start off. Longitude, zone, latitude, elevation, city name and
            // city code all start as empty strings rather than null.
            prrr.setAsarAlarm(false);
            prrr.setIsyaAlarm(false);
            prrr.setDzuhurAlarm(false);
            prrr.setMaghribAlarm(false);
            prrr.setSubuhAlarm(false);
            prrr.setAdzanAlarm(false);
            prrr.setLongitude("");
            prrr.setZone("");
            prrr.setLatitude("");
            prrr.setElevation("");
            prrr.setCityName("");
            prrr.setCityCode("");

            RealmOpener.openRealm(getApplicationContext()).w();
        }

        // Query all Counter rows
        final n_2 realmkio = RealmOpener.openRealm(getApplicationContext());
        realmkio.l();
        // Same query sequence as for PrayerSettings, applied to the Counter table.
        DescriptorOrdering counterOrdering = new DescriptorOrdering();
        TableQuery counterQuery;
        if (!h.a.u.class.isAssignableFrom(Counter.class)) {
            counterQuery = null;
        } else {
            Table counterTable = realmkio.j.b(Counter.class).c_3;
            long counterWhere = counterTable.nativeWhere(counterTable.a_4);
            counterQuery = new TableQuery(counterTable.b, counterTable, counterWhere);
        }
        realmkio.l();
        OsSharedRealm counterShared = realmkio.e;
        counterQuery.a();
        long counterNative = OsResults.nativeCreateResults(counterShared.getNativePtr(), counterQuery.b, counterOrdering.a);
        OsResults counterOsResults = new OsResults(counterShared, counterQuery.a, counterNative);
        final h.a.l_2 counterResults = new y<>(realmkio, counterOsResults, Counter.class);
        counterResults.a.l();
        OsResults counterLoaded = counterResults.d;
        if (!counterLoaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(counterLoaded.a_4, false);
            counterLoaded.notifyChangeListeners(0L);
        }
        // An empty Counter table gets one row with count 0, total 0 and the placeholder flag off.
        // Existing rows are left as they are.
        if (counterResults.size() <= 0) {

            // Writes must be wrapped in a transaction
            RealmOpener.openRealm(getApplicationContext()).h();

            Counter ctr = RealmOpener.openRealm(getApplicationContext()).W(Counter.class);
            ctr.setCount(0);
            ctr.setTotal(0);
            ctr.setPlaceholder(false);

            RealmOpener.openRealm(getApplicationContext()).w();
        }
        // Runs last, after the default rows exist. It only prints and logs times and changes no
        // view.
        showPrayerTimes();



    }

    /**
     * The back key also launches ExitActivity, adding CLEAR_TOP to the flags onBackPressed uses.
     * The result of the super call is returned, so every key, including back, keeps its default
     * handling as well.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent intent = new Intent(getApplicationContext(), ExitActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only request codes 99 and 1000 have cases; 100, 110 and 199 fall through the switch. An
     * empty grantResults array, as from a cancelled request, counts as not granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 99: {
                // Only the first entry of grantResults is looked at, since request 99 asks for one
                // permission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    ContextCompat.checkSelfPermission(MainActivity.this,
                            android.Manifest.permission.ACCESS_FINE_LOCATION);
                }
                break;
            }
            // Logs whether write storage was granted. Nothing else changes either way.
            case 1000: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("value", "Permission Granted, Now you can use local drive .");
                } else {
                    Log.e("value", "Permission Denied, You cannot use local drive .");
                }
                break;
            }
        }
    }

    /**
     * Reads Schedule again on every resume, so a scheme picked on another screen applies when the
     * user returns. Row 0 must exist, since get(0) runs without a size check.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Query all Schedule rows
        n_2 realm = RealmOpener.openRealm(getApplicationContext());
        realm.l();
        // Same full-table query sequence as in onCreate, here over Schedule, with no sort order.
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query;
        if (!h.a.u.class.isAssignableFrom(Schedule.class)) {
            query = null;
        } else {
            Table table = realm.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        int resultsMode = OsResults.i;
        query.a();
        long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeResults);
        y<Schedule> result = new y<>(realm, osResults, Schedule.class);
        result.a.l();
        OsResults loaded = result.d;
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }

        // Kept in the field so the dialogs and other methods see the row read on this resume.
        settingResults = result;
        // isRead on row 0 decides keep-screen-on; isFavorite chooses between entering and leaving
        // fullscreen.
        utils.setKeepScreenOn(settingResults.get(0).isRead(), this);
        if (settingResults.get(0).isFavorite()) {
            utils.enterFullscreen(this);
        } else {
            utils.exitFullscreen(this);
        }
        // These three views are looked up here instead of being kept in fields, and every scheme
        // branch below sets all three.
        ImageView bgactionbar = (ImageView) findViewById(R.id.bgactionbar);
        RelativeLayout bgab = (RelativeLayout) findViewById(R.id.bgab);
        LinearLayout slide = (LinearLayout) findViewById(R.id.slide);

        // Each scheme sets the buttons, the status bar colour (only on API 21 and up, together
        // with the system-bar flag), the root background, the action-bar image and two
        // backgrounds. Codes are compared ignoring case, so "hijau" also matches, and any unknown
        // code falls to the last branch.
        if (settingResults.get(0).getCode().equalsIgnoreCase("Hijau")) {
            // result and settingResults are the same object here, so reading row 0 from either
            // gives the same code.
            applyButtonBackgrounds(result.get(0).getCode());
            Window window = getWindow();
            // Colour the status bar
            if (Build.VERSION.SDK_INT >= 21) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.rgb(3, 65, 2));
            }
            bgWar.setBackgroundColor(Color.rgb(255, 255, 255));
            // Picasso loads the drawable into the action-bar image with no completion callback.
            Picasso glide18 = Picasso.with(getApplicationContext());
            glide18.load(R.drawable.bgactionbar11).into(bgactionbar,null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));
            slide.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.slide1));


        } else if (settingResults.get(0).getCode().equalsIgnoreCase("Kuning")) {
            // Status bar rgb(100, 79, 0) with the numbered-2 drawables for this scheme.
            applyButtonBackgrounds(result.get(0).getCode());
            Window window = getWindow();
            // Colour the status bar
            if (Build.VERSION.SDK_INT >= 21) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.rgb(100, 79, 0));
            }

            bgWar.setBackgroundColor(Color.rgb(255, 255, 255));
            Picasso glide18 = Picasso.with(getApplicationContext());
            glide18.load(R.drawable.bgactionbar12).into(bgactionbar,null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));
            slide.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.slide2));

        } else if (settingResults.get(0).getCode().equalsIgnoreCase("Biru")) {
            // Status bar rgb(0, 69, 124) with the numbered-3 drawables.
            applyButtonBackgrounds(result.get(0).getCode());
            Window window = getWindow();
            // Colour the status bar
            if (Build.VERSION.SDK_INT >= 21) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.rgb(0, 69, 124));
            }
            bgWar.setBackgroundColor(Color.rgb(255, 255, 255));
            Picasso glide18 = Picasso.with(getApplicationContext());
            glide18.load(R.drawable.bgactionbar13).into(bgactionbar,null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));
            slide.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.slide3));


        } else if (settingResults.get(0).getCode().equalsIgnoreCase("Gelap")) {
            // Gelap is the only scheme with a dark root background, rgb(46, 46, 46), and the only
            // code for which applyButtonBackgrounds picks the h-suffixed drawables.
            applyButtonBackgrounds(result.get(0).getCode());

            Window window = getWindow();

            // Colour the status bar
            if (Build.VERSION.SDK_INT >= 21) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.rgb(30, 30, 30));
            }
            bgWar.setBackgroundColor(Color.rgb(46, 46, 46));
            Picasso glide18 = Picasso.with(getApplicationContext());
            glide18.load(R.drawable.bgactionbar14).into(bgactionbar,null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));
            slide.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.slide4));

        } else {
            // Fallback for any other code: status bar rgb(0, 62, 73), white root background and
            // the unnumbered drawables.
            applyButtonBackgrounds(result.get(0).getCode());

            Window window = getWindow();

            // Colour the status bar
            if (Build.VERSION.SDK_INT >= 21) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.rgb(0, 62, 73));
            }
            bgWar.setBackgroundColor(Color.rgb(255, 255, 255));
            Picasso glide18 = Picasso.with(getApplicationContext());
            glide18.load(R.drawable.bgactionbar1).into(bgactionbar,null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
            slide.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.slide));
        }

    }

    /**
     * Runs the Schedule query each time the framework asks for the theme and layers a style on the
     * base theme. applyStyle with force true lets the style's attributes replace ones already set.
     * This method also overwrites settingResults.
     */
    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();

        // Query all Schedule rows
        final n_2 realm = RealmOpener.openRealm(getApplicationContext());
        realm.l();
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query;
        if (!h.a.u.class.isAssignableFrom(Schedule.class)) {
            query = null;
        } else {
            Table table = realm.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        int resultsMode = OsResults.i;
        query.a();
        long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeResults);
        y<Schedule> result = new y<>(realm, osResults, Schedule.class);
        result.a.l();
        OsResults loaded = result.d;
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }

        settingResults = result;
        // Hijau maps to AppTheme_1, Kuning to AppTheme_3 and Biru to AppTheme_2. Gelap has no
        // branch of its own, so like any other code it gets AppTheme1. Every path applies exactly
        // one style.
        if (settingResults.get(0).getCode().equalsIgnoreCase("Hijau")) {

            theme.applyStyle(R.style.AppTheme_1, true);

        } else if (settingResults.get(0).getCode().equalsIgnoreCase("Kuning")) {

            theme.applyStyle(R.style.AppTheme_3, true);

        } else if (settingResults.get(0).getCode().equalsIgnoreCase("Biru")) {

            theme.applyStyle(R.style.AppTheme_2, true);

        } else {

            theme.applyStyle(R.style.AppTheme1, true);

        }
        return theme;
    }

    /**
     * Does not call super, so pressing back never finishes this activity directly. It starts
     * ExitActivity with REORDER_TO_FRONT, which moves an existing ExitActivity to the front
     * instead of stacking a new one.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), ExitActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(i);
    }

    /**
     * Menu numbers 1 to 9 each open one destination. 1, 2, 3, 8 and 9 start activities; 4, 5 and 6
     * open dialogs; 7 opens a fixed web address. Any other number, such as 15 or -1, does nothing.
     */
    public void openMenuOption(int menu) {
        if (menu == 1) {
            Intent t = new Intent(getApplicationContext(), TajwidActivity.class);
            startActivity(t);
        } else if (menu == 2) {
            Intent a = new Intent(getApplicationContext(), QuranActivity.class);
            startActivity(a);
        } else if (menu == 3) {
            Intent as = new Intent(getApplicationContext(), JadwalActivity.class);
            startActivity(as);

        } else if (menu == 4) {

            showSearchDialog();

        } else if (menu == 5) {

            showLastReadDialog();

        } else if (menu == 6) {

            showSettingsDialog();

        } else if (menu == 7) {

            // ACTION_VIEW with the parsed address lets the system choose the app that opens it.
            final String appUrl = new String("https://play.google.com/store/apps/developer?id=example-developer");
            Intent intentUrl = new Intent(Intent.ACTION_VIEW);
            intentUrl.setData(Uri.parse(appUrl));
            startActivity(intentUrl);
        } else if (menu == 8) {
            Intent i = new Intent(getApplicationContext(), HadistTabActivity.class);
            startActivity(i);

        } else if (menu == 9) {
            Intent i = new Intent(getApplicationContext(), NewsActivity.class);
            startActivity(i);

        }

    }

    /**
     * Only "Gelap", in any case, selects the h-suffixed drawables. Every other value, including
     * the other scheme codes, gets the plain set. All nine button fields must already be bound.
     */
    public void applyButtonBackgrounds(String theme) {
        if (theme.equalsIgnoreCase("Gelap")) {

            btnJadwal.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.tajwidh));
            btnBaca.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.btnbacah));
            btnArah.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.btnjadwalh));
            btnCari.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.btncarih));
            btnTerakhirBaca.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.btnterakhirh));
            btnSetting.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.lainlainh));
            btnLompat.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.btnlompath));
            btnHadist.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.btnhadisth));
            btnBerita.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.btnberitah));

        } else {

            btnJadwal.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.btntajwid));
            btnBaca.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.btnbaca));
            btnArah.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.btnjadwal));
            btnCari.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.btncari));
            btnTerakhirBaca.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.btnterakhir));
            btnSetting.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.lainlain));
            btnLompat.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.btnlompat));
            btnHadist.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.btnhadist));
            btnBerita.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.btnberita));

        }
    }

    /**
     * Search dialog with a source spinner (Quran or Hadist) and, for Hadist, a spinner of
     * collections. It is not cancelable, so only Cancel or a successful OK closes it.
     */
    public void showSearchDialog() {

        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);


        // Query all Schedule rows
        final n_2 realm = RealmOpener.openRealm(getApplicationContext());
        realm.l();
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query;
        if (!h.a.u.class.isAssignableFrom(Schedule.class)) {
            query = null;
        } else {
            Table table = realm.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        int resultsMode = OsResults.i;
        query.a();
        long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeResults);
        y<Schedule> result = new y<>(realm, osResults, Schedule.class);
        result.a.l();
        OsResults loaded = result.d;
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }

        settingResults = result;
        // Row 0 of Schedule is used here only to choose the dark or light dialog layout, and below
        // the matching spinner item layout.
        if (settingResults.get(0).getCode().equalsIgnoreCase("Gelap")) {
            dialog.setContentView(R.layout.dialog_carih);
        } else {
            dialog.setContentView(R.layout.dialog_cari);
        }
        // The search text field. OK reads its current text again at each use, so the stored value
        // and the extra always agree.
        final EditText text = (EditText) dialog.findViewById(R.id.editText);

        Button ok = (Button) dialog.findViewById(R.id.ok);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);

        // Source order is fixed: position 0 is Quran and position 1 is Hadist, the positions the
        // listeners below test.
        List<String> provinceNames = new ArrayList<>();
        provinceNames.add("Quran");
        provinceNames.add("Hadist");
        // The order of the nine collections matters. Their positions pick which table is checked
        // and become the jenis extra, so reordering them changes both.
        List<String> regionNames = new ArrayList<>();
        regionNames.add("Abu Daud");
        regionNames.add("Ahmad");
        regionNames.add("Bukhari");
        regionNames.add("Darimi");
        regionNames.add("Ibnu Majah");
        regionNames.add("Malik");
        regionNames.add("Muslim");
        regionNames.add("Nasai");
        regionNames.add("Tirmidzi");
        final Spinner spProvince = (Spinner) dialog.findViewById(R.id.spinner);
        final Spinner spRegion = (Spinner) dialog.findViewById(R.id.spinner1);
        // The collection spinner starts hidden and is shown only while Hadist is selected.
        spRegion.setVisibility(View.GONE);
        ArrayAdapter<String> provinceAdapter;
        ArrayAdapter<String> regionAdapter;
        if (settingResults.get(0).getCode().equalsIgnoreCase("Gelap")) {
            // itemspinner is used for Gelap and itemspinner1 otherwise. The dropdown uses the
            // platform layout either way.
            provinceAdapter = new ArrayAdapter<String>(this, R.layout.itemspinner, provinceNames);
            regionAdapter = new ArrayAdapter<String>(this, R.layout.itemspinner, regionNames);
        } else {
            provinceAdapter = new ArrayAdapter<String>(this, R.layout.itemspinner1, provinceNames);
            regionAdapter = new ArrayAdapter<String>(this, R.layout.itemspinner1, regionNames);
        }
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        regionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spProvince.setAdapter(provinceAdapter);
        spRegion.setAdapter(regionAdapter);

        // Reads the spinner's own position rather than the position argument; both hold the same
        // value inside this callback.
        spProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spProvince.getSelectedItemPosition() == 1) {
                    spRegion.setVisibility(View.VISIBLE);
                } else {
                    spRegion.setVisibility(View.GONE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A blank field shows a toast and keeps the dialog open. Only an exactly empty string
        // counts as blank, so a field of spaces passes.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Quran search: the text goes into AppConfig.cityCache and into the "cari" extra
                // for SearchActivity, and the dialog closes only after the activity is started.
                if (spProvince.getSelectedItemPosition() == 0) {
                    if (!text.getText().toString().equalsIgnoreCase("")) {

                        AppConfig.cityCache = text.getText().toString();
                        Intent a = new Intent(getApplicationContext(), SearchActivity.class);
                        a.putExtra("cari", text.getText().toString());

                        startActivity(a);
                        dialog.dismiss();

                    } else {
                        Toast.makeText(getApplicationContext(), "Form Harus diisi", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Hadist search queries nine tables before it looks at the chosen collection.
                    // Each query uses the same full-table sequence, and all nine run whichever
                    // collection is picked.
                    if (!text.getText().toString().equalsIgnoreCase("")) {

                        // Query all Province rows
                        final n_2 realmpro = RealmOpener.openRealm(getApplicationContext());
                        realmpro.l();
                        DescriptorOrdering provinceOrdering = new DescriptorOrdering();
                        TableQuery provinceQuery;
                        if (!h.a.u.class.isAssignableFrom(Province.class)) {
                            provinceQuery = null;
                        } else {
                            Table provinceTable = realmpro.j.b(Province.class).c_3;
                            long provinceWhere = provinceTable.nativeWhere(provinceTable.a_4);
                            provinceQuery = new TableQuery(provinceTable.b, provinceTable, provinceWhere);
                        }
                        realmpro.l();
                        OsSharedRealm provinceShared = realmpro.e;
                        int provinceMode = OsResults.i;
                        provinceQuery.a();
                        long provinceNative = OsResults.nativeCreateResults(provinceShared.getNativePtr(), provinceQuery.b, provinceOrdering.a);
                        OsResults provinceOsResults = new OsResults(provinceShared, provinceQuery.a, provinceNative);
                        final h.a.l_2 provinceResults = new y<>(realmpro, provinceOsResults, Province.class);
                        provinceResults.a.l();
                        OsResults provinceLoaded = provinceResults.d;
                        if (!provinceLoaded.e) {
                            OsResults.nativeEvaluateQueryIfNeeded(provinceLoaded.a_4, false);
                            provinceLoaded.notifyChangeListeners(0L);
                        }

                        // Query all Region rows
                        final n_2 realmpo = RealmOpener.openRealm(getApplicationContext());
                        realmpo.l();
                        DescriptorOrdering regionOrdering = new DescriptorOrdering();
                        TableQuery regionQuery;
                        if (!h.a.u.class.isAssignableFrom(Region.class)) {
                            regionQuery = null;
                        } else {
                            Table regionTable = realmpo.j.b(Region.class).c_3;
                            long regionWhere = regionTable.nativeWhere(regionTable.a_4);
                            regionQuery = new TableQuery(regionTable.b, regionTable, regionWhere);
                        }
                        realmpo.l();
                        OsSharedRealm regionShared = realmpo.e;
                        int regionMode = OsResults.i;
                        regionQuery.a();
                        long regionNative = OsResults.nativeCreateResults(regionShared.getNativePtr(), regionQuery.b, regionOrdering.a);
                        OsResults regionOsResults = new OsResults(regionShared, regionQuery.a, regionNative);
                        final h.a.l_2 regionResults = new y<>(realmpo, regionOsResults, Region.class);
                        regionResults.a.l();
                        OsResults regionLoaded = regionResults.d;
                        if (!regionLoaded.e) {
                            OsResults.nativeEvaluateQueryIfNeeded(regionLoaded.a_4, false);
                            regionLoaded.notifyChangeListeners(0L);
                        }

                        // Query all Surah rows
                        final n_2 realmsr = RealmOpener.openRealm(getApplicationContext());
                        realmsr.l();
                        DescriptorOrdering surahOrdering = new DescriptorOrdering();
                        TableQuery surahQuery;
                        if (!h.a.u.class.isAssignableFrom(Surah.class)) {
                            surahQuery = null;
                        } else {
                            Table surahTable = realmsr.j.b(Surah.class).c_3;
                            long surahWhere = surahTable.nativeWhere(surahTable.a_4);
                            surahQuery = new TableQuery(surahTable.b, surahTable, surahWhere);
                        }
                        realmsr.l();
                        OsSharedRealm surahShared = realmsr.e;
                        int surahMode = OsResults.i;
                        surahQuery.a();
                        long surahNative = OsResults.nativeCreateResults(surahShared.getNativePtr(), surahQuery.b, surahOrdering.a);
                        OsResults surahOsResults = new OsResults(surahShared, surahQuery.a, surahNative);
                        final h.a.l_2 surahResults = new y<>(realmsr, surahOsResults, Surah.class);
                        surahResults.a.l();
                        OsResults surahLoaded = surahResults.d;
                        if (!surahLoaded.e) {
                            OsResults.nativeEvaluateQueryIfNeeded(surahLoaded.a_4, false);
                            surahLoaded.notifyChangeListeners(0L);
                        }

                        // Query all Ayah rows
                        final n_2 realmay = RealmOpener.openRealm(getApplicationContext());
                        realmay.l();
                        DescriptorOrdering ayahOrdering = new DescriptorOrdering();
                        TableQuery ayahQuery;
                        if (!h.a.u.class.isAssignableFrom(Ayah.class)) {
                            ayahQuery = null;
                        } else {
                            Table ayahTable = realmay.j.b(Ayah.class).c_3;
                            long ayahWhere = ayahTable.nativeWhere(ayahTable.a_4);
                            ayahQuery = new TableQuery(ayahTable.b, ayahTable, ayahWhere);
                        }
                        realmay.l();
                        OsSharedRealm ayahShared = realmay.e;
                        int ayahMode = OsResults.i;
                        ayahQuery.a();
                        long ayahNative = OsResults.nativeCreateResults(ayahShared.getNativePtr(), ayahQuery.b, ayahOrdering.a);
                        OsResults ayahOsResults = new OsResults(ayahShared, ayahQuery.a, ayahNative);
                        final h.a.l_2 ayahResults = new y<>(realmay, ayahOsResults, Ayah.class);
                        ayahResults.a.l();
                        OsResults ayahLoaded = ayahResults.d;
                        if (!ayahLoaded.e) {
                            OsResults.nativeEvaluateQueryIfNeeded(ayahLoaded.a_4, false);
                            ayahLoaded.notifyChangeListeners(0L);
                        }

                        // Query all Tafsir rows
                        final n_2 realmtf = RealmOpener.openRealm(getApplicationContext());
                        realmtf.l();
                        DescriptorOrdering tafsirOrdering = new DescriptorOrdering();
                        TableQuery tafsirQuery;
                        if (!h.a.u.class.isAssignableFrom(Tafsir.class)) {
                            tafsirQuery = null;
                        } else {
                            Table tafsirTable = realmtf.j.b(Tafsir.class).c_3;
                            long tafsirWhere = tafsirTable.nativeWhere(tafsirTable.a_4);
                            tafsirQuery = new TableQuery(tafsirTable.b, tafsirTable, tafsirWhere);
                        }
                        realmtf.l();
                        OsSharedRealm tafsirShared = realmtf.e;
                        int tafsirMode = OsResults.i;
                        tafsirQuery.a();
                        long tafsirNative = OsResults.nativeCreateResults(tafsirShared.getNativePtr(), tafsirQuery.b, tafsirOrdering.a);
                        OsResults tafsirOsResults = new OsResults(tafsirShared, tafsirQuery.a, tafsirNative);
                        final h.a.l_2 tafsirResults = new y<>(realmtf, tafsirOsResults, Tafsir.class);
                        tafsirResults.a.l();
                        OsResults tafsirLoaded = tafsirResults.d;
                        if (!tafsirLoaded.e) {
                            OsResults.nativeEvaluateQueryIfNeeded(tafsirLoaded.a_4, false);
                            tafsirLoaded.notifyChangeListeners(0L);
                        }

                        // Query all Bookmark rows
                        final n_2 realmbr = RealmOpener.openRealm(getApplicationContext());
                        realmbr.l();
                        DescriptorOrdering bookmarkOrdering = new DescriptorOrdering();
                        TableQuery bookmarkQuery;
                        if (!h.a.u.class.isAssignableFrom(Bookmark.class)) {
                            bookmarkQuery = null;
                        } else {
                            Table bookmarkTable = realmbr.j.b(Bookmark.class).c_3;
                            long bookmarkWhere = bookmarkTable.nativeWhere(bookmarkTable.a_4);
                            bookmarkQuery = new TableQuery(bookmarkTable.b, bookmarkTable, bookmarkWhere);
                        }
                        realmbr.l();
                        OsSharedRealm bookmarkShared = realmbr.e;
                        int bookmarkMode = OsResults.i;
                        bookmarkQuery.a();
                        long bookmarkNative = OsResults.nativeCreateResults(bookmarkShared.getNativePtr(), bookmarkQuery.b, bookmarkOrdering.a);
                        OsResults bookmarkOsResults = new OsResults(bookmarkShared, bookmarkQuery.a, bookmarkNative);
                        final h.a.l_2 bookmarkResults = new y<>(realmbr, bookmarkOsResults, Bookmark.class);
                        bookmarkResults.a.l();
                        OsResults bookmarkLoaded = bookmarkResults.d;
                        if (!bookmarkLoaded.e) {
                            OsResults.nativeEvaluateQueryIfNeeded(bookmarkLoaded.a_4, false);
                            bookmarkLoaded.notifyChangeListeners(0L);
                        }

                        // Query all Note rows
                        final n_2 realmnt = RealmOpener.openRealm(getApplicationContext());
                        realmnt.l();
                        DescriptorOrdering noteOrdering = new DescriptorOrdering();
                        TableQuery noteQuery;
                        if (!h.a.u.class.isAssignableFrom(Note.class)) {
                            noteQuery = null;
                        } else {
                            Table noteTable = realmnt.j.b(Note.class).c_3;
                            long noteWhere = noteTable.nativeWhere(noteTable.a_4);
                            noteQuery = new TableQuery(noteTable.b, noteTable, noteWhere);
                        }
                        realmnt.l();
                        OsSharedRealm noteShared = realmnt.e;
                        int noteMode = OsResults.i;
                        noteQuery.a();
                        long noteNative = OsResults.nativeCreateResults(noteShared.getNativePtr(), noteQuery.b, noteOrdering.a);
                        OsResults noteOsResults = new OsResults(noteShared, noteQuery.a, noteNative);
                        final h.a.l_2 noteResults = new y<>(realmnt, noteOsResults, Note.class);
                        noteResults.a.l();
                        OsResults noteLoaded = noteResults.d;
                        if (!noteLoaded.e) {
                            OsResults.nativeEvaluateQueryIfNeeded(noteLoaded.a_4, false);
                            noteLoaded.notifyChangeListeners(0L);
                        }

                        // Query all Favorite rows
                        final n_2 realmfv = RealmOpener.openRealm(getApplicationContext());
                        realmfv.l();
                        DescriptorOrdering favoriteOrdering = new DescriptorOrdering();
                        TableQuery favoriteQuery;
                        if (!h.a.u.class.isAssignableFrom(Favorite.class)) {
                            favoriteQuery = null;
                        } else {
                            Table favoriteTable = realmfv.j.b(Favorite.class).c_3;
                            long favoriteWhere = favoriteTable.nativeWhere(favoriteTable.a_4);
                            favoriteQuery = new TableQuery(favoriteTable.b, favoriteTable, favoriteWhere);
                        }
                        realmfv.l();
                        OsSharedRealm favoriteShared = realmfv.e;
                        int favoriteMode = OsResults.i;
                        favoriteQuery.a();
                        long favoriteNative = OsResults.nativeCreateResults(favoriteShared.getNativePtr(), favoriteQuery.b, favoriteOrdering.a);
                        OsResults favoriteOsResults = new OsResults(favoriteShared, favoriteQuery.a, favoriteNative);
                        final h.a.l_2 favoriteResults = new y<>(realmfv, favoriteOsResults, Favorite.class);
                        favoriteResults.a.l();
                        OsResults favoriteLoaded = favoriteResults.d;
                        if (!favoriteLoaded.e) {
                            OsResults.nativeEvaluateQueryIfNeeded(favoriteLoaded.a_4, false);
                            favoriteLoaded.notifyChangeListeners(0L);
                        }

                        // Query all Word rows
                        final n_2 realmdh = RealmOpener.openRealm(getApplicationContext());
                        realmdh.l();
                        DescriptorOrdering wordOrdering = new DescriptorOrdering();
                        TableQuery wordQuery;
                        if (!h.a.u.class.isAssignableFrom(Word.class)) {
                            wordQuery = null;
                        } else {
                            Table wordTable = realmdh.j.b(Word.class).c_3;
                            long wordWhere = wordTable.nativeWhere(wordTable.a_4);
                            wordQuery = new TableQuery(wordTable.b, wordTable, wordWhere);
                        }
                        realmdh.l();
                        OsSharedRealm wordShared = realmdh.e;
                        int wordMode = OsResults.i;
                        wordQuery.a();
                        long wordNative = OsResults.nativeCreateResults(wordShared.getNativePtr(), wordQuery.b, wordOrdering.a);
                        OsResults wordOsResults = new OsResults(wordShared, wordQuery.a, wordNative);
                        final h.a.l_2 wordResults = new y<>(realmdh, wordOsResults, Word.class);
                        wordResults.a.l();
                        OsResults wordLoaded = wordResults.d;
                        if (!wordLoaded.e) {
                            OsResults.nativeEvaluateQueryIfNeeded(wordLoaded.a_4, false);
                            wordLoaded.notifyChangeListeners(0L);
                        }

                        // Collection position p is checked against the p-th table queried above: 0
                        // Province, 1 Region, 2 Surah, 3 Ayah, 4 Tafsir, 5 Bookmark, 6 Note, 7
                        // Favorite, 8 Word. For example, choosing Bukhari (position 2) while the
                        // Surah table is empty shows the toast and keeps the dialog open.
                        if (spRegion.getSelectedItemPosition() == 0 && provinceResults.size() <= 0) {
                            Toast.makeText(getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
                        } else if (spRegion.getSelectedItemPosition() == 1 && regionResults.size() <= 0) {
                            Toast.makeText(getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
                        } else if (spRegion.getSelectedItemPosition() == 2 && surahResults.size() <= 0) {
                            Toast.makeText(getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
                        } else if (spRegion.getSelectedItemPosition() == 3 && ayahResults.size() <= 0) {
                            Toast.makeText(getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
                        } else if (spRegion.getSelectedItemPosition() == 4 && tafsirResults.size() <= 0) {
                            Toast.makeText(getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
                        } else if (spRegion.getSelectedItemPosition() == 5 && bookmarkResults.size() <= 0) {
                            Toast.makeText(getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
                        } else if (spRegion.getSelectedItemPosition() == 6 && noteResults.size() <= 0) {
                            Toast.makeText(getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
                        } else if (spRegion.getSelectedItemPosition() == 7 && favoriteResults.size() <= 0) {
                            Toast.makeText(getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
                        } else if (spRegion.getSelectedItemPosition() == 8 && wordResults.size() <= 0) {
                            Toast.makeText(getApplicationContext(), "Hadist belum terdownload", Toast.LENGTH_LONG).show();
                        } else {
                            // Reached only when the chosen table has rows. The text goes into
                            // AppConfig.lastSurah, and SearchHadistActivity receives the position
                            // as a string in "jenis" (for example "2" for Bukhari) and the text in
                            // "cari".
                            AppConfig.lastSurah = text.getText().toString();
                            Intent a = new Intent(getApplicationContext(), SearchHadistActivity.class);
                            a.putExtra("jenis", "" + spRegion.getSelectedItemPosition());
                            a.putExtra("cari", text.getText().toString());

                            startActivity(a);
                            dialog.dismiss();

                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Form Harus diisi", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Cancel is the only way to close this dialog without a successful search, since
        // setCancelable(false) blocks back.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Computes the seven times twice with PrayerTimeCalculator at the same fixed coordinates and
     * the date held in cal. The first run takes method settings from PreferenceHelper and the
     * device time zone. The second uses the calculator's defaults and a fixed zone of 7.0. Results
     * only go to System.out and the log.
     */
    public void showPrayerTimes() {
        Date DATE = new Date();
        Calendar now = Calendar.getInstance();
        now.setTime(DATE);

        GregorianCalendar cal = new GregorianCalendar();
        // Calendar months are zero-based, which is why 1 is added to the month read back below.
        cal.set(2018, 2, 25);

        Context appContext = getApplicationContext();

        Date ini = cal.getTime();
        // Creates the shared PreferenceHelper on first use and reuses it afterwards.
        if (PreferenceHelper.instance == null) {
            PreferenceHelper.instance = new PreferenceHelper(appContext.getApplicationContext());
        }
        PreferenceHelper prefs = PreferenceHelper.instance;
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        // Zone plus daylight offset in milliseconds becomes hours. For example, 25,200,000 ms
        // gives 7.0.
        int offset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        double timeZone = (offset / (60 * 60 * 1000));
        PrayerTimeCalculator pt2 = new PrayerTimeCalculator();
        pt2.timeFormat = 0;
        // Settings are keyed with 20. The method defaults to 3 and high-latitude mode to 2, read
        // through formatKey. The Asr key is built with String.format directly and defaults to 0.
        pt2.calcMethod = prefs.getInt(prefs.formatKey("calc_method_for_%d", 20), 3);
        pt2.asrJuristic = prefs.getInt(String.format("asr_method_for_%d", 20), 0);
        pt2.adjustHighLats = prefs.getInt(prefs.formatKey("adjust_high_latitudes_method_for_%d", 20), 2);
        // All seven tuning offsets are zero, so the later tuning step adds nothing.
        int[] offsets = {0, 0, 0, 0, 0, 0, 0};
        for (int i = 0; i < 7; i++) {
            pt2.tuneOffsets[i] = offsets[i];
        }
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(ini);
        int year = cal1.get(Calendar.YEAR);
        int month = cal1.get(Calendar.MONTH);
        int day = cal1.get(Calendar.DAY_OF_MONTH);
        month = month + 1;
        // The coordinates are fixed numbers, not read from the stored PrayerSettings row.
        pt2.latitude = -7.2574719;
        pt2.longitude = 112.7520883;
        pt2.timeZone = timeZone;
        // After the +1, January and February are treated as months 13 and 14 of the previous year,
        // as the Julian day formula below needs.
        if (month <= 2) {
            year -= 1;
            month += 12;
        }

        // Convert Gregorian to Julian, then subtract the longitude share of a day
        double century = Math.floor(year / 100.0);
        // Gregorian correction is 2 - A + floor(A / 4), where A is the century. For any year from
        // 2000 to 2099, A is 20 and the correction is 2 - 20 + 5 = -13.
        double centuryCorrection = Math.floor(century / 4.0) + (2.0 - century);
        year += 4716;
        double yearDays = Math.floor(year * 365.25);
        double monthDays = Math.floor((month + 1) * 30.6001) + yearDays;
        // Julian day at 0h UT is floor(365.25 × (Y + 4716)) + floor(30.6001 × (M + 1)) + D +
        // correction - 1524.5.
        pt2.julianDate = monthDays + day + centuryCorrection - 1524.5;
        // The subtracted literal equals 112.7520883 / 360, the longitude set on pt2 expressed as a
        // fraction of a day, so it must change together with that longitude.
        pt2.julianDate = pt2.julianDate - 0.3132002452777778;

        // Initial guesses in hours: fajr, sunrise, dhuhr, asr, sunset, maghrib, isha
        double[] times = new double[]{5.0, 6.0, 12.0, 13.0, 18.0, 18.0, 18.0};
        // Each pass turns the hour estimates into day fractions, computes all seven times from
        // them and feeds the results into the next pass. pt2.iterations sets how many passes run.
        for (int i = 1; i <= pt2.iterations; i++) {
            for (int j = 0; j < 7; j++) {
                // times holds hours between passes; dividing by 24 gives the day fractions that
                // the calculator methods take.
                times[j] /= 24.0;
            }
            // Fajr uses the method's first parameter as the sun's depression angle, passed as 180
            // minus that angle.
            double fajr = pt2.computeTimeForAngle(180.0 - pt2.methodParams.get(pt2.calcMethod)[0], times[0]);
            // 179.167 is 180 - 0.833; the 0.833 degrees below the horizon used for sunset allows
            // for refraction and the sun's radius.
            double sunrise = pt2.computeTimeForAngle(179.167, times[1]);
            double dhuhr = pt2.computeDhuhr(times[2]);
            // asrJuristic 0 gives shadow factor 1 and 1 gives factor 2. The Asr altitude is atan(1
            // / (factor + tan|latitude - declination|)); for example, factor 1 with a 45 degree
            // difference gives atan(1/2), about 26.6 degrees.
            double asrFactor = pt2.asrJuristic + 1;
            double asrGuess = times[3];
            // The declination for Asr is taken at julianDate plus the current Asr estimate, so it
            // follows the guess from pass to pass.
            double declination = pt2.sunPosition(pt2.julianDate + asrGuess)[0];
            double _tan = Math.tan(pt2.toRadians(Math.abs(pt2.latitude - declination)));
            // The new array replaces times only after all seven are computed, so each time in a
            // pass uses the previous pass's guesses.
            times = new double[]{fajr, sunrise, dhuhr,
                    pt2.computeTimeForAngle(-pt2.toDegrees(Math.atan2(1.0, _tan + asrFactor)), asrGuess),
                    pt2.computeTimeForAngle(0.833, times[4]),
                    pt2.computeTimeForAngle(pt2.methodParams.get(pt2.calcMethod)[2], times[5]),
                    pt2.computeTimeForAngle(pt2.methodParams.get(pt2.calcMethod)[4], times[6])};
        }
        // Adjust times to the local time zone
        for (int X = 0; X < times.length; X++) {
            // Shifts from the longitude's solar time to the zone. With zone 7.0 and longitude
            // 112.7520883 the shift is 7 - 7.5168 = -0.5168 hours, about 31 minutes earlier.
            times[X] = pt2.timeZone - pt2.longitude / 15.0 + times[X];
        }

        // dhuhrMinutes is divided by 60 so it is added in hours.
        times[2] = times[2] + pt2.dhuhrMinutes / 60;
        // When method parameter 1 is 1, maghrib is parameter 2 minutes after sunset instead of an
        // angle-based time; a value of 0 makes maghrib equal sunset. When parameter 3 is 1, isha
        // is parameter 4 minutes after maghrib; 90 gives maghrib plus 1.5 hours.
        if (pt2.methodParams.get(pt2.calcMethod)[1] == 1.0) {
            times[5] = pt2.methodParams.get(pt2.calcMethod)[2] / 60.0 + times[4];
        }
        if (pt2.methodParams.get(pt2.calcMethod)[3] == 1.0) {
            times[6] = pt2.methodParams.get(pt2.calcMethod)[4] / 60.0 + times[5];
        }
        // Adjust for higher latitudes
        if (pt2.adjustHighLats != 0) {
            double nightTime = pt2.hoursSince(times[4], times[1]);
            double fajrDiff = pt2.nightPortion(pt2.methodParams.get(pt2.calcMethod)[0]) * nightTime;
            // Fajr moves to sunrise minus its portion when hoursSince from fajr to sunrise exceeds
            // that portion.
            if (Double.isNaN(times[0]) || pt2.hoursSince(times[0], times[1]) > fajrDiff) {
                times[0] = times[1] - fajrDiff;
            }
            // Isha's portion uses its own angle when isha is angle-based (parameter 3 is 0) and 18
            // otherwise. Maghrib's portion falls back to 4 in the same way.
            double ishaDiff = pt2.nightPortion(pt2.methodParams.get(pt2.calcMethod)[3] == 0.0 ? pt2.methodParams.get(pt2.calcMethod)[4] : 18.0)
                    * nightTime;
            if (Double.isNaN(times[6]) || pt2.hoursSince(times[4], times[6]) > ishaDiff) {
                times[6] = times[4] + ishaDiff;
            }
            double maghribDiff = pt2.nightPortion(pt2.methodParams.get(pt2.calcMethod)[1] == 0.0 ? pt2.methodParams.get(pt2.calcMethod)[2] : 4.0)
                    * nightTime;
            if (Double.isNaN(times[5]) || pt2.hoursSince(times[4], times[5]) > maghribDiff) {
                times[5] = times[4] + maghribDiff;
            }
        }
        // Apply per-prayer tuning in minutes
        for (int k = 0; k < times.length; k++) {
            // Offsets are in minutes; dividing by 60 turns them into hours.
            times[k] = pt2.tuneOffsets[k] / 60.0 + times[k];
        }

        // Convert to strings
        List<String> formatted = new ArrayList<String>();
        // timeFormat is set to 0 above, so neither the float branch (3) nor the formatTime
        // branches (1 and 2) run; the hand-written formatter is used.
        if (pt2.timeFormat == 3) {
            for (double d : times) {
                formatted.add(String.valueOf(d));
            }
        } else {
            for (int i = 0; i < 7; i++) {
                int format = pt2.timeFormat;
                if (format == 1) {
                    formatted.add(pt2.formatTime(times[i], false));
                } else if (format == 2) {
                    formatted.add(pt2.formatTime(times[i], true));
                } else {
                    double time = times[i];
                    String suffixes;
                    if (Double.isNaN(time)) {
                        // A NaN time prints pt2.invalidTime instead of digits.
                        suffixes = pt2.invalidTime;
                    } else {
                        // Adding 1/120 hour (half a minute) makes the minute floor round to the
                        // nearest minute. For example, 4.995 h becomes 5.0033 h; if fixHour keeps
                        // it in range, that gives 5 hours and 0 minutes, shown as 5:00.
                        double fixedTime = pt2.fixHour(time + 0.008333333333333333);
                        int hours = (int) Math.floor(fixedTime);
                        int minutes = (int) Math.floor((fixedTime - hours) * 60.0);
                        // Only single-digit minutes get a leading zero here. 5 h 7 min reads 5:07
                        // and 13 h 45 min reads 13:45; the second formatter below also pads the
                        // hour.
                        suffixes = hours >= 0 && hours <= 9 && minutes >= 0.0 && minutes <= 9.0
                                ? hours + ":0" + minutes
                                : hours >= 0 && hours <= 9 ? hours + ":" + minutes
                                : minutes >= 0.0 && minutes <= 9.0 ? hours + ":0" + minutes
                                : hours + ":" + minutes;
                    }
                    formatted.add(suffixes);
                }
            }
        }

        ArrayList<String> prayerNames = pt2.prayerNames;

        // LinkedHashMap keeps prayerNames order. If a name repeated, the later time would
        // overwrite the earlier one.
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        for (int n = 0; n < formatted.size(); n++) {
            // Each pair is printed to System.out as it is stored, before the tagged log lines.
            System.out.println(prayerNames.get(n) + " - " + formatted.get(n));
            map.put(prayerNames.get(n), formatted.get(n));
        }

        // Lookups use fixed English keys; a key missing from prayerNames logs the text "null".
        Log.d("jamku", "" + map.get("Fajr"));
        Log.d("jamku", "" + map.get("Sunrise"));
        Log.d("jamku", "" + map.get("Dhuhr"));
        Log.d("jamku", "" + map.get("Asr"));
        Log.d("jamku", "" + map.get("Sunset"));
        Log.d("jamku", "" + map.get("Maghrib"));
        Log.d("jamku", "" + map.get("Isha"));


        // The second run uses the calculator's default output format, method index and Asr
        // setting, angle-based night mode and a zone of 7.0. Its times can differ from the first
        // set whenever the saved preferences or the device zone differ.
        PrayerTimeCalculator pt1 = new PrayerTimeCalculator();
        pt1.outputFormat = pt1.defaultOutputFormat;
        pt1.methodIndex = pt1.defaultMethodIndex;
        pt1.asrJuristic = pt1.defaultAsrJuristic;
        pt1.adjustHighLats = pt1.angleNightMode;
        int[] offsets1 = {0, 0, 0, 0, 0, 0, 0};
        for (int i = 0; i < 7; i++) {
            pt1.tuneOffsets[i] = offsets1[i];
        }
        int year1 = cal.get(Calendar.YEAR);
        int month1 = cal.get(Calendar.MONTH);
        int day1 = cal.get(Calendar.DAY_OF_MONTH);
        month1 = month1 + 1;
        pt1.latitude = -7.2574719;
        pt1.longitude = 112.7520883;
        pt1.timeZone = 7.0;
        if (month1 <= 2) {
            year1 -= 1;
            month1 += 12;
        }

        // Convert Gregorian to Julian, then subtract the longitude share of a day
        double century1 = Math.floor(year1 / 100.0);
        double centuryCorrection1 = Math.floor(century1 / 4.0) + (2.0 - century1);
        year1 += 4716;
        double yearDays1 = Math.floor(year1 * 365.25);
        // month1 is incremented before the multiplication, matching the (month + 1) term of the
        // first run.
        month1++;
        double monthDays1 = Math.floor(month1 * 30.6001) + yearDays1;
        pt1.julianDate = monthDays1 + day1 + centuryCorrection1 - 1524.5;
        // Same longitude fraction of a day as in the first run, tied to the same longitude.
        pt1.julianDate = pt1.julianDate - 0.3132002452777778;

        double[] times1 = new double[]{5.0, 6.0, 12.0, 13.0, 18.0, 18.0, 18.0};
        for (int i = 1; i <= pt1.iterations; i++) {
            for (int j = 0; j < 7; j++) {
                times1[j] /= 24.0;
            }
            double fajr = pt1.computeTimeForAngle(180.0 - pt1.methodParams.get(pt1.methodIndex)[0], times1[0]);
            double sunrise = pt1.computeTimeForAngle(179.167, times1[1]);
            // computeNoon stands where the first run used computeDhuhr, fed the same day-fraction
            // guess.
            double dhuhr = pt1.computeNoon(times1[2]);
            double asrFactor = pt1.asrJuristic + 1;
            double asrGuess = times1[3];
            double declination = pt1.sunPosition(pt1.julianDate + asrGuess)[0];
            double _tan = Math.tan(pt1.toRadians(Math.abs(pt1.latitude - declination)));
            times1 = new double[]{fajr, sunrise, dhuhr,
                    pt1.computeTimeForAngle(-pt1.toDegrees(Math.atan2(1.0, _tan + asrFactor)), asrGuess),
                    pt1.computeTimeForAngle(0.833, times1[4]),
                    pt1.computeTimeForAngle(pt1.methodParams.get(pt1.methodIndex)[2], times1[5]),
                    pt1.computeTimeForAngle(pt1.methodParams.get(pt1.methodIndex)[4], times1[6])};
        }
        // Adjust times to the local time zone
        for (int X = 0; X < times1.length; X++) {
            times1[X] = pt1.timeZone - pt1.longitude / 15.0 + times1[X];
        }

        times1[2] = times1[2] + pt1.dhuhrMinutes / 60;
        if (pt1.methodParams.get(pt1.methodIndex)[1] == 1.0) {
            times1[5] = pt1.methodParams.get(pt1.methodIndex)[2] / 60.0 + times1[4];
        }
        if (pt1.methodParams.get(pt1.methodIndex)[3] == 1.0) {
            times1[6] = pt1.methodParams.get(pt1.methodIndex)[4] / 60.0 + times1[5];
        }
        // Adjust for higher latitudes
        if (pt1.adjustHighLats != pt1.noAdjustMode) {
            double nightTime = pt1.timeDiff(times1[4], times1[1]);
            double fajrDiff = pt1.nightPortion(pt1.methodParams.get(pt1.methodIndex)[0]) * nightTime;
            if (Double.isNaN(times1[0]) || pt1.timeDiff(times1[0], times1[1]) > fajrDiff) {
                times1[0] = times1[1] - fajrDiff;
            }
            double ishaDiff = pt1.nightPortion(pt1.methodParams.get(pt1.methodIndex)[3] == 0.0 ? pt1.methodParams.get(pt1.methodIndex)[4] : 18.0)
                    * nightTime;
            if (Double.isNaN(times1[6]) || pt1.timeDiff(times1[4], times1[6]) > ishaDiff) {
                times1[6] = times1[4] + ishaDiff;
            }
            double maghribDiff = pt1.nightPortion(pt1.methodParams.get(pt1.methodIndex)[1] == 0.0 ? pt1.methodParams.get(pt1.methodIndex)[2] : 4.0)
                    * nightTime;
            if (Double.isNaN(times1[5]) || pt1.timeDiff(times1[4], times1[5]) > maghribDiff) {
                times1[5] = times1[4] + maghribDiff;
            }
        }
        // Apply per-prayer tuning in minutes
        for (int k = 0; k < times1.length; k++) {
            times1[k] = pt1.tuneOffsets[k] / 60.0 + times1[k];
        }

        // Convert to strings
        List<String> formatted1 = new ArrayList<String>();
        // The format is compared against the calculator's own constants rather than literal
        // numbers.
        if (pt1.outputFormat == pt1.formatFloat) {
            for (double d : times1) {
                formatted1.add(String.valueOf(d));
            }
        } else {
            for (int i = 0; i < 7; i++) {
                int format = pt1.outputFormat;
                if (format == pt1.formatStyleOne) {
                    formatted1.add(pt1.formatTime(times1[i], false));
                } else if (format == pt1.formatStyleTwo) {
                    formatted1.add(pt1.formatTime(times1[i], true));
                } else {
                    double time = times1[i];
                    String suffixes;
                    if (Double.isNaN(time)) {
                        suffixes = pt1.invalidTime;
                    } else {
                        double fixedTime = pt1.fixHour(time + 0.008333333333333333);
                        int hours = (int) Math.floor(fixedTime);
                        int minutes = (int) Math.floor((fixedTime - hours) * 60.0);
                        // This formatter also pads single-digit hours: 5 h 7 min reads 05:07,
                        // while 13 h 45 min still reads 13:45.
                        suffixes = hours >= 0 && hours <= 9 && minutes >= 0.0 && minutes <= 9.0
                                ? "0" + hours + ":0" + minutes
                                : hours >= 0 && hours <= 9 ? "0" + hours + ":" + minutes
                                : minutes >= 0.0 && minutes <= 9.0 ? hours + ":0" + minutes
                                : hours + ":" + minutes;
                    }
                    formatted1.add(suffixes);
                }
            }
        }

        ArrayList<String> prayerNames1 = pt1.prayerNames;

        // The second set is only logged, one name and time per line.
        for (int n = 0; n < formatted1.size(); n++) {
            Log.d("jamku", prayerNames1.get(n) + " - " + formatted1.get(n));
        }
    }

    /**
     * Options dialog that back can cancel. Each of its five buttons starts an activity from the
     * base context and then dismisses the dialog.
     */
    public void showSettingsDialog() {

        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_lain2);


        LinearLayout settingbtn = (LinearLayout) dialog.findViewById(R.id.settingbtn);
        LinearLayout asmaul = (LinearLayout) dialog.findViewById(R.id.asmaulhusnah);

        settingbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent a = new Intent(getBaseContext(), SettingActivity.class);
                startActivity(a);

                dialog.dismiss();
            }
        });

        asmaul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent a = new Intent(getBaseContext(), AsmaulHusnaActivity.class);
                startActivity(a);

                dialog.dismiss();
            }
        });
        // The other screens of the app that no button opens: qibla, the month's prayer calendar and other readings.
        final Class<?>[] others = {CompassActivity.class, KalenderActivity.class, BacaanLainnya.class};
        // The two arrays are paired by index: kiblatbtn opens CompassActivity, kalenderbtn opens
        // KalenderActivity and bacaanbtn opens BacaanLainnya. They must stay the same length and
        // order.
        final int[] otherButtons = {R.id.kiblatbtn, R.id.kalenderbtn, R.id.bacaanbtn};
        for (int i = 0; i < others.length; i++) {
            // Copying the class into a final local on each pass gives each listener its own
            // target.
            final Class<?> other = others[i];
            dialog.findViewById(otherButtons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getBaseContext(), other));
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    /**
     * Last-read dialog. A spinner picks Quran or Hadist, a text view describes row 0 of Juz or
     * Hadith, and OK reopens that place. The dialog is not cancelable, so only OK or Cancel closes
     * it.
     */
    public void showLastReadDialog() {

        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);


        // Query all Schedule rows
        final n_2 realm = RealmOpener.openRealm(getApplicationContext());
        realm.l();
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query;
        if (!h.a.u.class.isAssignableFrom(Schedule.class)) {
            query = null;
        } else {
            Table table = realm.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        int resultsMode = OsResults.i;
        query.a();
        long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeResults);
        y<Schedule> result = new y<>(realm, osResults, Schedule.class);
        result.a.l();
        OsResults loaded = result.d;
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }

        settingResults = result;
        // Row 0 of Schedule chooses the dark or light layout here and, below, the spinner item
        // layout.
        if (settingResults.get(0).getCode().equalsIgnoreCase("Gelap")) {
            dialog.setContentView(R.layout.dialog_lasth);
        } else {
            dialog.setContentView(R.layout.dialog_last);
        }

        // regionNames here must keep the same order as in the search dialog, since a stored Hadith
        // code is used directly as an index into it.
        List<String> provinceNames = new ArrayList<>();
        provinceNames.add("Quran");
        provinceNames.add("Hadist");
        List<String> regionNames;
        regionNames = new ArrayList<>();
        regionNames.add("Abu Daud");
        regionNames.add("Ahmad");
        regionNames.add("Bukhari");
        regionNames.add("Darimi");
        regionNames.add("Ibnu Majah");
        regionNames.add("Malik");
        regionNames.add("Muslim");
        regionNames.add("Nasai");
        regionNames.add("Tirmidzi");
        final Spinner spProvince = (Spinner) dialog.findViewById(R.id.spinner);
        ArrayAdapter<String> provinceAdapter;
        if (settingResults.get(0).getCode().equalsIgnoreCase("Gelap")) {
            provinceAdapter = new ArrayAdapter<String>(this, R.layout.itemspinner, provinceNames);
        } else {
            provinceAdapter = new ArrayAdapter<String>(this, R.layout.itemspinner1, provinceNames);
        }
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spProvince.setAdapter(provinceAdapter);

        // Query all Juz rows
        final n_2 realmJuz = RealmOpener.openRealm(getApplicationContext());
        // Same full-table query sequence, over Juz. Only row 0 of the result is read later.
        realmJuz.l();
        DescriptorOrdering juzOrdering = new DescriptorOrdering();
        TableQuery juzQuery;
        if (!h.a.u.class.isAssignableFrom(Juz.class)) {
            juzQuery = null;
        } else {
            Table juzTable = realmJuz.j.b(Juz.class).c_3;
            long juzWhere = juzTable.nativeWhere(juzTable.a_4);
            juzQuery = new TableQuery(juzTable.b, juzTable, juzWhere);
        }
        realmJuz.l();
        OsSharedRealm juzShared = realmJuz.e;
        int juzMode = OsResults.i;
        juzQuery.a();
        long juzNative = OsResults.nativeCreateResults(juzShared.getNativePtr(), juzQuery.b, juzOrdering.a);
        OsResults juzOsResults = new OsResults(juzShared, juzQuery.a, juzNative);
        y<Juz> lastQuranResult = new y<>(realmJuz, juzOsResults, Juz.class);
        lastQuranResult.a.l();
        OsResults juzLoaded = lastQuranResult.d;
        if (!juzLoaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(juzLoaded.a_4, false);
            juzLoaded.notifyChangeListeners(0L);
        }

        // Stored in fields so the listeners below read the results queried for this dialog.
        lastQuranResults = lastQuranResult;

        // Query all Hadith rows
        final n_2 realmPage = RealmOpener.openRealm(getApplicationContext());
        realmPage.l();
        DescriptorOrdering hadithOrdering = new DescriptorOrdering();
        TableQuery hadithQuery;
        if (!h.a.u.class.isAssignableFrom(Hadith.class)) {
            hadithQuery = null;
        } else {
            Table hadithTable = realmPage.j.b(Hadith.class).c_3;
            long hadithWhere = hadithTable.nativeWhere(hadithTable.a_4);
            hadithQuery = new TableQuery(hadithTable.b, hadithTable, hadithWhere);
        }
        realmPage.l();
        OsSharedRealm hadithShared = realmPage.e;
        int hadithMode = OsResults.i;
        hadithQuery.a();
        long hadithNative = OsResults.nativeCreateResults(hadithShared.getNativePtr(), hadithQuery.b, hadithOrdering.a);
        OsResults hadithOsResults = new OsResults(hadithShared, hadithQuery.a, hadithNative);
        y<Hadith> lastHadithResult = new y<>(realmPage, hadithOsResults, Hadith.class);
        lastHadithResult.a.l();
        OsResults hadithLoaded = lastHadithResult.d;
        if (!hadithLoaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(hadithLoaded.a_4, false);
            hadithLoaded.notifyChangeListeners(0L);
        }

        // Same for Hadith. Both fields are set before any listener can run.
        lastHadithResults = lastHadithResult;

        final TextView info = (TextView) dialog.findViewById(R.id.editText);
        // The message stays hidden until the spinner reports a selection, which it also does for
        // the initial item.
        info.setVisibility(View.GONE);

        spProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                info.setVisibility(View.VISIBLE);
                // Quran message: the code of row 0 minus one indexes surahNames (code "2" gives
                // surahNames.get(1)), and its name is the ayah. Hadith message: the code indexes
                // regionNames directly ("2" gives Bukhari) and the name is the hadith number.
                int quranCount = lastQuranResults.size();
                int hadithCount = lastHadithResults.size();
                if (position == 0) {
                    if (quranCount <= 0) {
                        info.setText("Anda belum menandai ayat menapun sebagai bacaan terakhir");
                    } else {
                        info.setText("Surat terakhir yang anda baca adalah Surat " + surahNames.get(Integer.parseInt(lastQuranResults.get(0).getCode()) - 1)
                                + " ayat " + lastQuranResults.get(0).getName() + ", Mulai Baca dari " + surahNames.get(Integer.parseInt(lastQuranResults.get(0).getCode()) - 1)
                                + " Ayat " + lastQuranResults.get(0).getName() + " ?");
                    }
                } else {
                    if (hadithCount <= 0) {
                        info.setText("Anda belum menandai hadist menapun sebagai bacaan terakhir");
                    } else {
                        info.setText("Hadist terakhir yang telah anda baca adalah Hadist " + regionNames.get(Integer.parseInt(lastHadithResults.get(0).getCode())) + " Nomor " + lastHadithResults.get(0).getName()
                                + ", Mulai Baca dari Hadist " + regionNames.get(Integer.parseInt(lastHadithResults.get(0).getCode())) + " Nomor " + lastHadithResults.get(0).getName() + " ?");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Button ok = (Button) dialog.findViewById(R.id.ok);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismisses first, then decides from the message text. Only the exact "nothing
                // marked" text for the chosen source stops navigation, so these strings must match
                // the ones set in onItemSelected.
                dialog.dismiss();
                int position = spProvince.getSelectedItemPosition();
                String status = info.getText().toString();
                if (position == 0) {
                    if (!status.equalsIgnoreCase("Anda belum menandai ayat menapun sebagai bacaan terakhir")) {
                        // Sets selectedMenuOption to 15, which matches no branch of
                        // openMenuOption, so only SuratActivity below opens. MobileAds is
                        // initialised again first, with the kode_app string resource.
                        selectedMenuOption = 15;
                        MobileAds.initialize(getBaseContext(), getString(R.string.kode_app));
                        openMenuOption(selectedMenuOption);

                        Intent q = new Intent(getApplicationContext(), SuratActivity.class);
                        // index is the distance from 114: code "2" gives |2 - 114| = 112, and code
                        // "114" gives 0.
                        int x = Integer.parseInt(lastQuranResults.get(0).getCode()) - 114;
                        q.putExtra("index", "" + (x < 0 ? x * -1 : x));
                        q.putExtra("ayat", "" + lastQuranResults.get(0).getName());

                        startActivity(q);
                    } else {
                        Toast.makeText(getApplicationContext(), "Anda belum menandai ayat menapun sebagai bacaan terakhir", Toast.LENGTH_LONG).show();

                    }
                } else if (!status.equalsIgnoreCase("Anda belum menandai hadist menapun sebagai bacaan terakhir")) {

                    // 250 hadiths per page
                    int page = (int) Math.ceil(Double.parseDouble(lastHadithResults.get(0).getName()) / 250.0);
                    // The page is ceil(number / 250): number "251" gives page 2 and "250" gives
                    // page 1. The collection code goes into AppConfig.searchQuery, and the number
                    // goes into the index1 extra.
                    AppConfig.searchQuery = lastHadithResults.get(0).getCode();
                    Intent q = new Intent(getApplicationContext(), HadistPageActivity.class);
                    q.putExtra("index", "" + page);
                    q.putExtra("index1", "" + lastHadithResults.get(0).getName());
                    startActivity(q);
                } else {
                    Toast.makeText(getApplicationContext(), "Anda belum menandai hadist menapun sebagai bacaan terakhir", Toast.LENGTH_LONG).show();

                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * When isNetworkAvailable(5000) is true and the interstitial has loaded, only the ad is shown
     * and openMenuOption is not called here. In every other case the stored menu number opens at
     * once, so no ad means no delay.
     */
    public void showAdThenOpenMenu() {

        if (QuranHelper.isNetworkAvailable(5000)) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                openMenuOption(selectedMenuOption);
            }
        } else {
            openMenuOption(selectedMenuOption);
        }
    }
}
