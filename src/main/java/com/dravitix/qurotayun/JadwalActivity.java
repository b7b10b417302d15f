/*
 * Shows the day's prayer times for the device's location, the Gregorian and Hijri dates, a
 * countdown to the next time, and one alarm toggle per prayer. At start it builds a Google Play
 * services location client. Each fix reaches onLocationChanged, which reverse-geocodes it and
 * passes the trimmed regency name to fetchCityId. That request looks up city ids and calls
 * fetchSchedule, which fills the time fields, labels and toggles and then attaches the toggle
 * listeners. The set...Alarm methods read those time fields, turn a time into a delay through
 * scheduleAlarm, and save the flag in the first PrayerSettings row, so they work only after a
 * schedule has loaded.
 */
package com.dravitix.qurotayun;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;

import app.core.AsharClickListener;
import app.core.DhuhrToggleListener;
import app.core.DialogCancelListener;
import app.core.ExclusiveRadioListener;
import app.core.FajrToggleListener;
import app.core.ImsakToggleListener;
import app.core.IshaToggleListener;
import app.core.JadwalRadioListener;
import app.core.JadwalRadioListenerAlt;
import app.core.JadwalRefreshClickListener;
import app.core.LastLocationListener;
import app.core.LocationSettingsClickListener;
import app.core.MaghribToggleListener;
import app.core.PrayerAlarmClickListener;
import app.core.RadioGroupCheckListener;
import app.core.RadioGroupExclusiveListener;
import app.core.ThemeLayoutClickListener1;
import app.config.AppConfig;
import app.model.Placeholder;
import app.model.PrayerSettings;
import app.model.RealmOpener;
import app.model.Schedule;
import app.util.QuranHelper;

import app.model2.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.IslamicChronology;

/**
 * Takes location callbacks from two sources: the fused-provider updates registered in
 * requestLocationUpdates, and the GoogleApiClient connection life cycle that onStart, onResume and
 * onPause drive.
 */
public class JadwalActivity extends AppCompatActivity implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public static final int DEFAULT_CODE = 0;

    private static final String TAG = "JadwalShalat";

    /**
     * Request codes for the single-permission requests in onCreate: 99 for fine location, 103 for
     * configuration change, 102 for audio settings and 101 for vibration.
     */
    private static final int REQ_PERMISSION1 = 99;
    private static final int REQ_PERMISSION3 = 101;
    private static final int REQ_PERMISSION4 = 102;
    private static final int REQ_PERMISSION5 = 103;

    /**
     * Holds the dialog built by showAlarmDialog; each call replaces it with a new one.
     */
    public Dialog alarmDialog;

    /**
     * Latest fix from onLocationChanged or from onConnected; null until a first fix or last-known
     * location arrives.
     */
    public Location currentLocation;
    /**
     * A copy of the current fix with its coordinates replaced by the Kaaba's, so it keeps the
     * provider and time of the fix it was copied from.
     */
    public Location qiblaLocation;

    /**
     * Today's date parts, filled at the end of onCreate. fullDate is yyyy-MM-dd and goes into the
     * schedule URL; the zero-padded day and month are what every set...Alarm call passes to
     * scheduleAlarm.
     */
    public String dayOfMonth, monthOfYear, fullDate;

    public GoogleApiClient apiClient;
    public LocationManager locationManager;

    /**
     * Set by connectGoogleApi, then replaced by requestLocationUpdates with a request that has a
     * shorter interval.
     */
    public LocationRequest locationRequest = null;

    public FusedLocationProviderClient locationHelper;

    /**
     * Result of the Schedule query. Only the first row is read, for its theme code and screen
     * flags, and each method that uses it queries again. An empty table makes get(0) throw.
     */
    public RealmResults<Schedule> appSettings;
    public QuranHelper prayerUtil;

    /**
     * Alarm toggles, in order imsak, subuh, dzuhur, ashar, maghrib and isya, matching the
     * listeners attached at the end of fetchSchedule.
     */
    public ToggleButton chk, chk1, chk2, chk3, chk4, chk5;
    public TextView hariView, dekatView, jamView;
    /**
     * ts through ts6 show the fetched times: ts imsak, ts1 subuh, ts2 terbit, ts3 dzuhur, ts4
     * ashar, ts5 maghrib and ts6 isya.
     */
    public TextView ts, ts1, ts2, ts3, ts4, ts5, ts6, harihView;

    /**
     * The js labels and the l rows are recoloured by applyTextTheme; nothing else here writes
     * them.
     */
    public TextView js, js1, js2, js3, js4, js5, js6;
    public LinearLayout l1, l2, l3, l4, l5, l6, l7;
    public LinearLayout bg;

    /**
     * The first row holds one alarm flag and one sound choice per prayer. The set...Alarm methods
     * write its flags inside Realm transactions.
     */
    public RealmResults<PrayerSettings> alarmSettings;
    /**
     * Times as HH:mm strings from the schedule response. Each stays null until fetchSchedule
     * parses a reply, and the alarm methods split them on the colon. cityId keeps the last id seen
     * in the city search.
     */
    public String subuhTime, dzuhurTime, asharTime, maghribTime, isyaTime2, terbitTime, imsakTime, cityId;
    /**
     * Coordinates of the latest fix, or the fixed fallback that onConnected sets when no last
     * location is known.
     */
    public double latitude, longitude;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_jadwal, menu);

        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * Called for each update requested in requestLocationUpdates. A non-null fix is stored and
     * reverse-geocoded to one address. That address's regency name starts the city and schedule
     * lookup in fetchCityId, and the time and accuracy checks below then decide whether the fix is
     * kept as currentLocation.
     */
    @Override
    public void onLocationChanged(Location Location) {

        boolean isValid = false;

        if (Location != null) {

            currentLocation = Location;

            latitude = currentLocation.getLatitude();
            longitude = currentLocation.getLongitude();

            Log.d("JadwalShalat", "gplayservice location : lat = " + latitude + ", lon = " + longitude);

            Geocoder geocoder;
            List<Address> addresses = null;
            // The Geocoder uses the device locale, which affects the language of the area names it
            // returns; the prefix checks below look for the Indonesian words.
            geocoder = new Geocoder(this, Locale.getDefault());

            try {
                // Asks for a single result. A network or I/O failure in the geocoder throws
                // IOException, which skips the city lookup but still lets the qibla location be
                // set below.
                addresses = geocoder.getFromLocation(currentLocation.getLatitude(), currentLocation.getLongitude(), 1);
                // An address without a sub-admin area is ignored, so no city lookup happens for
                // that fix.
                if (!addresses.isEmpty() && addresses.get(0).getSubAdminArea() != null) {
                    Log.d("JadwalShalat", "location address: " + addresses.get(0).getAddressLine(0) + ", addresses: " + addresses.toString());

                    if (addresses.get(0).getThoroughfare() != null) {
                        addresses.get(0).getThoroughfare();
                    }

                    String city;
                    // getSubAdminArea() may return null, and then no city is looked up. The
                    // regency ("Kabupaten ") or city ("Kota ") prefix is
                    // removed so that only the bare name is sent to the city search.
                    if (addresses.get(0).getSubAdminArea().contains("Kabupaten ")) {
                        city = addresses.get(0).getSubAdminArea().replace("Kabupaten ", "");
                    } else if (addresses.get(0).getSubAdminArea().contains("Kota ")) {
                        city = addresses.get(0).getSubAdminArea().replace("Kota ", "");
                    } else {
                        city = addresses.get(0).getSubAdminArea();
                    }

                    final String kecamatan = addresses.get(0).getLocality();
                    final String provinsi = addresses.get(0).getAdminArea();
                    Log.d("JadwalShalat", "location subAdminArea: " + city);

                    // Lower-cased before the lookup; fetchCityId also saves this name in the
                    // Placeholder row.
                    fetchCityId(city.toLowerCase());

                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Kaaba coordinates
            qiblaLocation = new Location(currentLocation);
            qiblaLocation.setLatitude(21.42250833);
            qiblaLocation.setLongitude(39.82616111);

        } else {
            Log.d("JadwalShalat", "location is null on Handle New Location");
        }

        if (currentLocation != null) {

            // Check whether the new location fix is newer or older
            long timeDelta = Location.getTime() - currentLocation.getTime();
            // 120000 ms is two minutes; a fix further apart than that, in either direction, is
            // decided on time alone.
            boolean isSignificantlyNewer = timeDelta > 120000L;
            boolean isSignificantlyOlder = timeDelta < -120000L;
            boolean isNewer = timeDelta > 0;

            // If it's been more than two minutes since the current location, use the new location
            if (isSignificantlyNewer) {
                isValid = true;
                // If the new location is more than two minutes older, it must be worse
            } else if (!isSignificantlyOlder) {

                // Check whether the new location fix is more or less accurate
                int accuracyDelta = (int) (Location.getAccuracy() - currentLocation.getAccuracy());
                boolean isLessAccurate = accuracyDelta > 0;
                boolean isMoreAccurate = accuracyDelta < 0;
                // A fix more than 200 metres worse counts as significantly less accurate.
                boolean isSignificantlyLessAccurate = accuracyDelta > 200;

                // Check if the old and new location are from the same provider
                String provider = Location.getProvider();
                String currentProvider = currentLocation.getProvider();
                // Two null providers count as the same provider; a null on only one side counts as
                // different.
                boolean isFromSameProvider = provider == null ? currentProvider == null : provider.equals(currentProvider);

                // Determine location quality using a combination of timeliness and accuracy
                if (isMoreAccurate) {
                    isValid = true;
                } else if (isNewer && !isLessAccurate) {
                    isValid = true;
                } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
                    isValid = true;
                }
            }
        } else {
            isValid = true;
        }

        if (isValid) {
            currentLocation = Location;

            Log.d("WaktuShalat", "mLat: " + currentLocation.getLatitude() + ", mLon: " + currentLocation.getLongitude());
        }

        // This matters only while currentLocation is still null; it then takes the incoming value,
        // which may itself be null.
        if (currentLocation == null) {
            currentLocation = Location;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each recognised item opens its screen or closes this one, then falls through to the
        // superclass. The rating item tries the store app first and falls back to the store web
        // page when no activity handles the market URI.
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            startActivity(new Intent(getApplicationContext(), SettingActivity.class));
        } else if (id == R.id.action_rating) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.jadwal")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.jadwal")));
            }
        } else if (id == R.id.action_info) {
            startActivity(new Intent(getApplicationContext(), AboutActivity.class));
        } else if(id == android.R.id.home) {
            // The home arrow closes the activity and returns to whatever started it.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the connection while the screen is hidden, and onStart and onResume connect
        // again. apiClient is non-null here because onResume, which always runs before onPause,
        // builds it when it is missing.
        if (apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }

    @Override
    public Resources.Theme getTheme() {
        // The framework calls this when the activity's theme is read, so each call queries the
        // first Schedule row again and layers the matching style over the base theme. Codes other
        // than Hijau, Kuning and Biru, Gelap included, get AppTheme1. Gelap's dark look comes from
        // the layout chosen in onCreate and the colours set in onResume.
        Resources.Theme theme = super.getTheme();

        appSettings = RealmOpener.openRealm(getApplicationContext()).where(Schedule.class).findAll();

        if (appSettings.get(0).getCode().equalsIgnoreCase("Hijau")) {
            theme.applyStyle(R.style.AppTheme_1, true);
        } else if (appSettings.get(0).getCode().equalsIgnoreCase("Kuning")) {
            theme.applyStyle(R.style.AppTheme_3, true);
        } else if (appSettings.get(0).getCode().equalsIgnoreCase("Biru")) {
            theme.applyStyle(R.style.AppTheme_2, true);
        } else {
            theme.applyStyle(R.style.AppTheme1, true);
        }
        return theme;
    }

    @Override
    public void onResume() {
        // Reconnects the existing client, where connect does nothing if it is already connected or
        // connecting, or builds a client if none exists. It then reapplies the screen flags and
        // theme colours from the first Schedule row, so they follow the stored settings each time
        // the screen comes to the front.
        super.onResume();
        if (apiClient != null) {
            apiClient.connect();
        } else {
            // Reached when onCreate did not call connectGoogleApi, for example when the network
            // provider was off and the location settings screen was opened instead.
            connectGoogleApi();
        }

        appSettings = RealmOpener.openRealm(getApplicationContext()).where(Schedule.class).findAll();

        // isRead drives keep-screen-on and isFavorite drives full-screen mode.
        prayerUtil.setKeepScreenOn(appSettings.get(0).isRead(), this);
        if (appSettings.get(0).isFavorite()) {
            prayerUtil.enterFullscreen(this);
        } else {
            prayerUtil.exitFullscreen(this);
        }

        // These views come from whichever layout onCreate inflated, so both layouts need these ids
        // for the calls below to find them.
        ImageView bgbar = (ImageView) findViewById(R.id.bgactionbar);
        LinearLayout bgb = (LinearLayout) findViewById(R.id.slide);
        RelativeLayout bgab = (RelativeLayout) findViewById(R.id.bgab);


        // Each branch sets the same things for its theme code: text and row colours through
        // applyTextTheme, the status bar colour on Lollipop and later (where setStatusBarColor
        // exists), the page background, and the action bar image and backgrounds. An unknown code
        // gets the last branch.
        if (appSettings.get(0).getCode().equalsIgnoreCase("Hijau")) {

            applyTextTheme(appSettings.get(0).getCode());
            Window window = getWindow();
            // status bar color
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The status bar colour only takes effect while this window flag is set.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.rgb(3, 65, 2));
            }

            bg.setBackgroundColor(Color.rgb(255, 255, 255));
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar11).into(bgbar, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));
            bgb.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.slide1));
        } else if (appSettings.get(0).getCode().equalsIgnoreCase("Kuning")) {

            applyTextTheme(appSettings.get(0).getCode());
            // status bar color
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.rgb(100, 79, 0));
            }

            bg.setBackgroundColor(Color.rgb(255, 255, 255));

            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar12).into(bgbar, null);
            bgb.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.slide2));
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));
        } else if (appSettings.get(0).getCode().equalsIgnoreCase("Biru")) {

            applyTextTheme(appSettings.get(0).getCode());
            // status bar color
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.rgb(0, 69, 124));
            }

            bg.setBackgroundColor(Color.rgb(255, 255, 255));
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar13).into(bgbar, null);

            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));
            bgb.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.slide3));

        } else if (appSettings.get(0).getCode().equalsIgnoreCase("Gelap")) {

            applyTextTheme(appSettings.get(0).getCode());
            // status bar color
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.rgb(30, 30, 30));
            }

            // Gelap is the only code with a dark page background; every other branch uses white.
            bg.setBackgroundColor(Color.rgb(46, 46, 46));
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar14).into(bgbar, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));
            bgb.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.slide4));
        } else {
            applyTextTheme(appSettings.get(0).getCode());
            // status bar color
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.rgb(0, 62, 73));
            }

            bg.setBackgroundColor(Color.rgb(255, 255, 255));

            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar1).into(bgbar, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
            bgb.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.slide));
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            int req = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Does nothing until connectGoogleApi has built a client, which onCreate or onResume does.
        if (apiClient != null) {
            apiClient.connect();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets up the screen in order: layout by theme, ads, toggles and labels, both dates,
        // permission requests, the Play services check and the location client. The date fields
        // are filled last. That is enough because the schedule request that reads fullDate starts
        // only after an asynchronous connection, location fix and city lookup, which run after
        // this method returns.
        super.onCreate(savedInstanceState);

        appSettings = RealmOpener.openRealm(getApplicationContext()).where(Schedule.class).findAll();

        // Gelap uses its own layout and every other code uses the standard one; later view lookups
        // expect both to have the same ids.
        if (appSettings.get(0).getCode().equalsIgnoreCase("Gelap")) {
            setContentView(R.layout.activity_jadwalh);
        } else {
            setContentView(R.layout.activity_jadwal);

        }
        String key = getString(R.string.kode_app);
        // Mobile Ads is initialised with the app id string before the banner from the layout loads
        // its request.
        MobileAds.initialize(this, key);
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        // The first row supplies the stored toggle states and sound choices that fetchSchedule and
        // showAlarmDialog read.
        alarmSettings = RealmOpener.openRealm(getApplicationContext()).where(PrayerSettings.class).findAll();

        chk = (ToggleButton) findViewById(R.id.chkState);
        chk1 = (ToggleButton) findViewById(R.id.chkState1);
        chk2 = (ToggleButton) findViewById(R.id.chkState2);
        chk3 = (ToggleButton) findViewById(R.id.chkState3);
        chk4 = (ToggleButton) findViewById(R.id.chkState4);
        chk5 = (ToggleButton) findViewById(R.id.chkState5);

        hariView = (TextView) findViewById(R.id.hari);
        jamView =(TextView)findViewById(R.id.jam);

        Calendar date = Calendar.getInstance();

        int hour24 = date.get(Calendar.HOUR_OF_DAY);
        int hour12 = date.get(Calendar.HOUR);

        int minute = date.get(Calendar.MINUTE);
        int second = date.get(Calendar.SECOND);

        // set current time into textview

        jamView.setText(hour12 + ":" + minute);

        // print formatted date in console
        System.out.println("Current hour 24hrs format:  " + hour24
                + ":" + minute + ":" + second);

        System.out.println("Current hour 12hrs format:  " + hour12
                + ":" + minute + ":" + second);

        dekatView = (TextView) findViewById(R.id.dekat);
        ts = (TextView) findViewById(R.id.ts);
        // Placeholder text until fetchSchedule writes the real times; it stays if no schedule
        // arrives.
        ts.setText("Memuat Data...");
        ts1 = (TextView) findViewById(R.id.ts1);
        ts1.setText("Memuat Data...");
        ts2 = (TextView) findViewById(R.id.ts2);
        ts2.setText("Memuat Data...");
        ts3 = (TextView) findViewById(R.id.ts3);
        ts3.setText("Memuat Data...");
        ts4 = (TextView) findViewById(R.id.ts4);
        ts4.setText("Memuat Data...");
        ts5 = (TextView) findViewById(R.id.ts5);
        ts5.setText("Memuat Data...");
        ts6 = (TextView) findViewById(R.id.ts6);
        ts6.setText("Memuat Data...");

        js = (TextView) findViewById(R.id.js);
        js1 = (TextView) findViewById(R.id.js1);
        js2 = (TextView) findViewById(R.id.js2);
        js3 = (TextView) findViewById(R.id.js3);
        js4 = (TextView) findViewById(R.id.js4);
        js5 = (TextView) findViewById(R.id.js5);
        js6 = (TextView) findViewById(R.id.js5);

        l1 = (LinearLayout) findViewById(R.id.l1);
        l2 = (LinearLayout) findViewById(R.id.l2);
        l3 = (LinearLayout) findViewById(R.id.l3);
        l4 = (LinearLayout) findViewById(R.id.l4);
        l5 = (LinearLayout) findViewById(R.id.l5);
        l6 = (LinearLayout) findViewById(R.id.l6);
        l7 = (LinearLayout) findViewById(R.id.l7);

        // Replaces the earlier clock text with a zero-padded 24-hour time such as 07:05.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date now = new Date();
        String strDate = sdf.format(now);
        jamView .setText("" + strDate);

        hariView.setText("" + QuranHelper.indonesianDate());

        bg = (LinearLayout) findViewById(R.id.bgwar);
        // prayerUtil must exist before onResume runs, because onResume calls its keep-screen and
        // full-screen helpers.
        prayerUtil = new QuranHelper();

        prayerUtil.setupToolbar(null, true, this);

        harihView = (TextView) findViewById(R.id.harih);

        // Indonesian names for the twelve Hijri months, with index 0 for month 1.
        List<String> listBulan = new ArrayList<String>();
        listBulan.add("Muharram");
        listBulan.add("Safar");
        listBulan.add("Rab awal");
        listBulan.add("Rab akhir");
        listBulan.add("Jum awal");
        listBulan.add("Jum akhir");
        listBulan.add("Rajab");
        listBulan.add("Sya'ban");
        listBulan.add("Ramadhan");
        listBulan.add("Syawal");
        listBulan.add("Dzulkaidah");
        listBulan.add("Dzulhijjah");

        ISOChronology isoChronology = ISOChronology.getInstanceUTC();
        // The Gregorian input is read in UTC, and the Hijri date is worked out in the fixed zone
        // Etc/GMT+7.
        IslamicChronology hijriChronology = IslamicChronology.getInstance(DateTimeZone.forID("Etc/GMT+7"));

        // tomorrow's date, converted to the Hijri calendar
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.add(Calendar.DAY_OF_MONTH, 1);

        // Calendar months are zero-based, hence the +1. The fields are read after the one-day add,
        // so month and year ends roll over correctly.
        LocalDate gregorianDate = new LocalDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), isoChronology);
        // The start of that day is re-expressed in the Islamic chronology. LocalDate.toString
        // gives year-month-day joined by dashes, which the split below relies on.
        String formattedHijrahDate = new LocalDate(gregorianDate.toDateTimeAtStartOfDay(), hijriChronology).toString();

        String[] parts = formattedHijrahDate.split("-");
        // The month part, 1 to 12, picks its name; for example "09" parses to 9 and selects index
        // 8, Ramadhan.
        String bulan = listBulan.get(Integer.parseInt(parts[1]) - 1);

        String dateh = parts[2] + " " + bulan + " " + parts[0] + "H";
        Log.d("tglh", "" + dateh);
        harihView.setText(parts[2] + " " + bulan + " " + parts[0] + "H");

        // Asks for location and network-state access together. The answer is not awaited, so the
        // checks below see the permission state from before the user responds.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE}, 1);

        locationHelper = LocationServices.getFusedLocationProviderClient(this);
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
        boolean playServicesAvailable;
        // A user-fixable error only shows a message and the activity stays open, while any other
        // error closes it. In both cases the location setup below is skipped.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                Toast.makeText(getApplicationContext(),
                        "This device is supported. Please download google play services", Toast.LENGTH_LONG)
                        .show();
            } else {
                Toast.makeText(getApplicationContext(), "This device is not supported.", Toast.LENGTH_LONG)
                        .show();
                finish();
            }
            playServicesAvailable = false;
        } else {
            playServicesAvailable = true;
        }
        if (playServicesAvailable) {

            locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

            // Runtime permission checks apply from Marshmallow on; older versions only get the
            // GPS-provider check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Requests fine location if it is missing. If it is granted, a disabled GPS
                // provider opens the dialog offering the location settings.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQ_PERMISSION1);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQ_PERMISSION1);
                    }
                } else {
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        showGpsDialog();
                    }
                }
                // The three remaining permissions are each requested on their own with their own
                // code when not yet granted. Both branches of each rationale check make the same
                // request.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CHANGE_CONFIGURATION) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CHANGE_CONFIGURATION)) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CHANGE_CONFIGURATION}, REQ_PERMISSION5);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CHANGE_CONFIGURATION}, REQ_PERMISSION5);
                    }
                }
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.MODIFY_AUDIO_SETTINGS)) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.MODIFY_AUDIO_SETTINGS}, REQ_PERMISSION4);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.MODIFY_AUDIO_SETTINGS}, REQ_PERMISSION4);
                    }
                }
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.VIBRATE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.VIBRATE)) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.VIBRATE}, REQ_PERMISSION3);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.VIBRATE}, REQ_PERMISSION3);
                    }
                }
            } else if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                showGpsDialog();
            }
            // The location client is built here only when the network provider is on. Otherwise
            // the location settings screen opens, and onResume builds the client later.
            if (locationManager != null) {
                if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    Toast.makeText(getBaseContext(), "Aktifkan GPS anda", Toast.LENGTH_LONG).show();
                } else {
                    connectGoogleApi();
                }
            }
        } else {
            Toast.makeText(getBaseContext(), "Google Play Services belum diinstall", Toast.LENGTH_LONG).show();
        }
        Date dateobj = Calendar.getInstance().getTime();
        System.out.println("Current time => " + dateobj);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String tgl = df.format(dateobj);

        Log.d("JadwalShalat", "tanggal: " + tgl);

        // Splitting yyyy-MM-dd gives zero-padded parts, for example month "03" and day "07". These
        // padded strings are what scheduleAlarm puts into its dd-MM-yyyy target.
        String[] splited = tgl.split("-");

        dayOfMonth = splited[2];
        monthOfYear = splited[1];
        String year = splited[0];

        fullDate = tgl;

    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Runs when the GoogleApiClient connects, and does nothing without either location
        // permission. Otherwise it asks the fused client for the last known location, starts
        // periodic updates that go to onLocationChanged, and reads the last location through the
        // older API. When none is known it uses fixed default coordinates, so latitude, longitude
        // and the qibla location are set after a permitted connection.
        Log.d(TAG, "start onConnected");

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationHelper.getLastLocation().addOnSuccessListener(this, new LastLocationListener(this));

        requestLocationUpdates();

        currentLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
        if (currentLocation == null) {
            requestLocationUpdates();
        }
        if (currentLocation != null) {
            latitude = currentLocation.getLatitude();
            longitude = currentLocation.getLongitude();
            Log.d("JadwalShalat", "gplayservice onConnected location : lat = " + latitude + ", lon = " + longitude);

            // The same Kaaba coordinates as in onLocationChanged, applied to a copy of the current
            // fix.
            qiblaLocation = new Location(currentLocation);
            qiblaLocation.setLatitude(21.42250833);
            qiblaLocation.setLongitude(39.82616111);

        } else {
            // fall back to a fixed default position
            Location location = new Location("");
            latitude = -7.68758333333333;
            longitude = 110.418583333333;
            location.setLatitude(latitude);
            location.setLongitude(longitude);

            qiblaLocation = new Location(location);
            qiblaLocation.setLatitude(21.42250833);
            qiblaLocation.setLongitude(39.82616111);
        }
    }

    @Override
    public void onConnectionSuspended(int arg0) {
        // Asks to reconnect as soon as the connection is suspended.
        Log.i("JadwalShalat", "Connection Suspended");
        apiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
    }

    public void showAlarmDialog(final String namaAlarm) {
        // Builds a dialog with five sound choices for one prayer; it can't be dismissed by back or
        // outside taps. namaAlarm is matched case-insensitively against Imsya, Subuh, Dhuzhur,
        // Ashar, Magrib and Isya, the same names the set...Alarm methods pass to scheduleAlarm.
        // Any other name leaves the radios unselected. The OK listener receives the name and all
        // five buttons; the cancel listener receives this activity.
        Log.d("coba", "coba");
        alarmDialog = new Dialog(JadwalActivity.this);

        alarmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alarmDialog.setCancelable(false);

        appSettings = RealmOpener.openRealm(getApplicationContext()).where(Schedule.class).findAll();

        // Gelap again gets its own dialog layout; both dialog layouts need the same view ids.
        if (appSettings.get(0).getCode().equalsIgnoreCase("Gelap")) {
            alarmDialog.setContentView(R.layout.dialog_alarmh);
        } else {
            alarmDialog.setContentView(R.layout.dialog_alarm);
        }
        RelativeLayout lay1 = (RelativeLayout) alarmDialog.findViewById(R.id.lay1);
        RelativeLayout lay2 = (RelativeLayout) alarmDialog.findViewById(R.id.lay2);
        RelativeLayout lay3 = (RelativeLayout) alarmDialog.findViewById(R.id.lay3);
        RelativeLayout lay4 = (RelativeLayout) alarmDialog.findViewById(R.id.lay4);
        RelativeLayout lay5 = (RelativeLayout) alarmDialog.findViewById(R.id.lay5);

        RadioButton r1 = (RadioButton) alarmDialog.findViewById(R.id.r1);
        RadioButton r2 = (RadioButton) alarmDialog.findViewById(R.id.r2);
        final RadioButton r3 = (RadioButton) alarmDialog.findViewById(R.id.r3);
        final RadioButton r4 = (RadioButton) alarmDialog.findViewById(R.id.r4);
        final RadioButton r5 = (RadioButton) alarmDialog.findViewById(R.id.r5);

        // Each prayer reads its own stored sound string from the first PrayerSettings row and
        // preselects the matching radio.
        if (namaAlarm.equalsIgnoreCase("Imsya")) {
            selectAlarmRadio(alarmSettings.get(0).getCityCode(), r1, r2, r3, r4, r5);
        } else if (namaAlarm.equalsIgnoreCase("Subuh")) {
            selectAlarmRadio(alarmSettings.get(0).getCityName(), r1, r2, r3, r4, r5);
        } else if (namaAlarm.equalsIgnoreCase("Dhuzhur")) {
            selectAlarmRadio(alarmSettings.get(0).getDzuhurSound(), r1, r2, r3, r4, r5);
        } else if (namaAlarm.equalsIgnoreCase("Ashar")) {
            selectAlarmRadio(alarmSettings.get(0).getAsarSound(), r1, r2, r3, r4, r5);
        } else if (namaAlarm.equalsIgnoreCase("Magrib")) {
            selectAlarmRadio(alarmSettings.get(0).getMaghribSound(), r1, r2, r3, r4, r5);
        } else if (namaAlarm.equalsIgnoreCase("Isya")) {
            selectAlarmRadio(alarmSettings.get(0).getIsyaSound(), r1, r2, r3, r4, r5);
        }

        // Every row and every radio button gets a listener holding the other buttons, so any tap
        // can update all five. Each row passes its own button first.
        lay1.setOnClickListener(new ThemeLayoutClickListener1(null, r1, r2, r3, r4, r5));
        lay2.setOnClickListener(new ThemeLayoutClickListener1(null, r2, r1, r3, r4, r5));
        lay3.setOnClickListener(new ThemeLayoutClickListener1(null, r3, r2, r1, r4, r5));
        lay4.setOnClickListener(new ThemeLayoutClickListener1(null, r4, r2, r3, r1, r5));
        lay5.setOnClickListener(new ThemeLayoutClickListener1(null, r5, r2, r3, r1, r4));

        r1.setOnCheckedChangeListener(new JadwalRadioListener(r2, r3, r4, r5));
        r2.setOnCheckedChangeListener(new RadioGroupCheckListener(r1, r3, r4, r5));
        r3.setOnCheckedChangeListener(new RadioGroupExclusiveListener(r2, r1, r4, r5));
        r4.setOnCheckedChangeListener(new ExclusiveRadioListener(r2, r3, r1, r5));
        r5.setOnCheckedChangeListener(new JadwalRadioListenerAlt(r2, r3, r1, r4));


        final Button buttonOK = (Button) alarmDialog.findViewById(R.id.ok);
        final Button buttonCancel = (Button) alarmDialog.findViewById(R.id.cancel);

        buttonOK.setOnClickListener(new PrayerAlarmClickListener(this, namaAlarm, r1, r2, r3, r4, r5));

        buttonCancel.setOnClickListener(new JadwalRefreshClickListener(this));

        alarmDialog.show();
    }

    public void selectAlarmRadio(String subuhTime, RadioButton r1, RadioButton r2, RadioButton r3, RadioButton r4, RadioButton r5) {
        // Checks exactly one of the five buttons and clears the rest. Adzan, Alarm, Notifikasi and
        // Tanpa Suara, matched case-insensitively, map to the first four, and an empty value maps
        // to the fifth. Any other value changes nothing, and a null value throws because the
        // comparison is called on it. showAlarmDialog calls this before attaching the check
        // listeners, so these changes trigger none of them.
        if (subuhTime.equalsIgnoreCase("Adzan")) {
            r1.setChecked(true);
            r2.setChecked(false);
            r3.setChecked(false);
            r4.setChecked(false);
            r5.setChecked(false);
        } else if (subuhTime.equalsIgnoreCase("Alarm")) {
            r2.setChecked(true);
            r1.setChecked(false);
            r3.setChecked(false);
            r4.setChecked(false);
            r5.setChecked(false);
        } else if (subuhTime.equalsIgnoreCase("Notifikasi")) {
            r3.setChecked(true);
            r1.setChecked(false);
            r2.setChecked(false);
            r4.setChecked(false);
            r5.setChecked(false);
        } else if (subuhTime.equalsIgnoreCase("Tanpa Suara")) {
            r4.setChecked(true);
            r1.setChecked(false);
            r3.setChecked(false);
            r2.setChecked(false);
            r5.setChecked(false);
        } else if (subuhTime.equalsIgnoreCase("")) {
            r5.setChecked(true);
            r1.setChecked(false);
            r3.setChecked(false);
            r2.setChecked(false);
            r4.setChecked(false);
        }
    }

    public void setImsakAlarm(Boolean status, String bunyi) {

        // With status true, schedules the imsak alarm ten minutes before imsakTime if that is
        // still ahead today, and otherwise ten minutes before subuhTime; it then stores the flag.
        // With false it only stores the flag. Both time fields must already have been set by
        // fetchSchedule.
        if (status) {
            String[] splitsukses = imsakTime.split(":");

            // the alarm goes off ten minutes before the given time
            int menitAdd = 10;

            int sholatInt = Integer.parseInt(splitsukses[1]);
            int sholatInt1 = Integer.parseInt(splitsukses[0]);

            // Subtracts with a borrow: for 04:05, 5 - 10 is -5, so the hour drops to 3 and the
            // minute becomes 65 - 10 = 55, giving 03:55.
            int totalMenit = sholatInt - menitAdd;

            if(totalMenit < 0) {
                sholatInt1 = sholatInt1 - 1;
                sholatInt = 60 + sholatInt;

                totalMenit = sholatInt - menitAdd;
            }

            // Minutes since midnight of the alarm time; for 03:55 that is 3 * 60 + 55 = 235, which
            // is compared with the current minute of the day.
            int sisaMenit = sholatInt1 * 60 + totalMenit;

            int currentLong = QuranHelper.minutesOfDay();

            // Both branches schedule for today's day and month; scheduleAlarm moves a target that
            // has already passed to the next day.
            if (sisaMenit > currentLong) {
                int day = Integer.parseInt(QuranHelper.dayOfMonth());
                scheduleAlarm("Imsya", dayOfMonth, monthOfYear, "" + sholatInt1, "" + totalMenit, bunyi);
                // The flag setter on the managed row has to run between beginTransaction and
                // commitTransaction. Both are called on what RealmOpener.openRealm returns, so
                // this relies on that call giving back the same open instance on this thread.
                RealmOpener.openRealm(getApplicationContext()).beginTransaction();
                alarmSettings.get(0).setAdzanAlarm(status);
                Realm realms = RealmOpener.openRealm(getApplicationContext());
                realms.commitTransaction();
            } else {

                int day = Integer.parseInt(QuranHelper.dayOfMonth());
                // Falls back to subuh minus ten minutes, with the same borrow as above.
                String[] splitsukses1 = subuhTime.split(":");

                sholatInt = Integer.parseInt(splitsukses1[1]);
                sholatInt1 = Integer.parseInt(splitsukses1[0]);

                totalMenit = sholatInt - menitAdd;

                if(totalMenit < 0) {
                    sholatInt1 = sholatInt1 - 1;
                    sholatInt = 60 + sholatInt;

                    totalMenit = sholatInt - menitAdd;
                }

                scheduleAlarm("Imsya", dayOfMonth, monthOfYear, "" + sholatInt1, "" + totalMenit, bunyi);
                RealmOpener.openRealm(getApplicationContext()).beginTransaction();
                alarmSettings.get(0).setAdzanAlarm(status);
                RealmOpener.openRealm(getApplicationContext()).commitTransaction();

            }
        } else {
            RealmOpener.openRealm(getApplicationContext()).beginTransaction();
            alarmSettings.get(0).setAdzanAlarm(status);
            RealmOpener.openRealm(getApplicationContext()).commitTransaction();
        }
    }


    public void setSubuhAlarm(Boolean status, String bunyi) {
        // With status true, splits subuhTime, compares it in minutes since midnight with now,
        // schedules a Subuh alarm at that hour and minute for today's date, and stores the flag;
        // with false it only stores the flag. Both branches make the same scheduleAlarm call,
        // because that method itself moves a past time to tomorrow.
        if (status) {
            String[] splitsukses = subuhTime.split(":");

            int sholatInt = Integer.parseInt(splitsukses[1]);
            int sholatInt1 = Integer.parseInt(splitsukses[0]);
            // For 04:32 this is 4 * 60 + 32 = 272 minutes.
            int sisaMenit = sholatInt1 * 60 + sholatInt;

            int currentLong = QuranHelper.minutesOfDay();

            if (sisaMenit > currentLong) {
                int day = Integer.parseInt(QuranHelper.dayOfMonth());
                Log.d("coba", "" + subuhTime);
                String[] sholat = this.subuhTime.split(":");
                // The hour and minute strings go to scheduleAlarm unchanged, together with today's
                // padded day and month.
                scheduleAlarm("Subuh", dayOfMonth, monthOfYear, sholat[0], sholat[1], bunyi);
                RealmOpener.openRealm(getApplicationContext()).beginTransaction();
                alarmSettings.get(0).setSubuhAlarm(status);
                Realm realms = RealmOpener.openRealm(getApplicationContext());
                realms.commitTransaction();
            } else {

                int day = Integer.parseInt(QuranHelper.dayOfMonth());
                Log.d("coba", "" + subuhTime);
                String[] sholat = this.subuhTime.split(":");
                scheduleAlarm("Subuh", dayOfMonth, monthOfYear, sholat[0], sholat[1], bunyi);
                RealmOpener.openRealm(getApplicationContext()).beginTransaction();
                alarmSettings.get(0).setSubuhAlarm(status);
                RealmOpener.openRealm(getApplicationContext()).commitTransaction();
            }
        } else {
            RealmOpener.openRealm(getApplicationContext()).beginTransaction();
            alarmSettings.get(0).setSubuhAlarm(status);
            Realm realms = RealmOpener.openRealm(getApplicationContext());
            realms.commitTransaction();
        }
    }

    public void setDzuhurAlarm(Boolean status, String bunyi) {
        // Follows setSubuhAlarm for dzuhurTime under the alarm name Dhuzhur, storing the dzuhur
        // flag.
        if (status) {
            String[] splitsukses = dzuhurTime.split(":");

            int sholatInt = Integer.parseInt(splitsukses[1]);
            int sholatInt1 = Integer.parseInt(splitsukses[0]);
            int sisaMenit = sholatInt1 * 60 + sholatInt;

            int currentLong = QuranHelper.minutesOfDay();

            if (sisaMenit > currentLong) {
                int day = Integer.parseInt(QuranHelper.dayOfMonth());
                String[] sholat = this.dzuhurTime.split(":");
                scheduleAlarm("Dhuzhur", dayOfMonth, monthOfYear, sholat[0], sholat[1], bunyi);
                RealmOpener.openRealm(getApplicationContext()).beginTransaction();
                alarmSettings.get(0).setDzuhurAlarm(status);
                Realm realms = RealmOpener.openRealm(getApplicationContext());
                realms.commitTransaction();
            } else {

                int day = Integer.parseInt(QuranHelper.dayOfMonth());
                String[] sholat = this.dzuhurTime.split(":");
                scheduleAlarm("Dhuzhur", dayOfMonth, monthOfYear, sholat[0], sholat[1], bunyi);
                RealmOpener.openRealm(getApplicationContext()).beginTransaction();
                alarmSettings.get(0).setDzuhurAlarm(status);
                RealmOpener.openRealm(getApplicationContext()).commitTransaction();

            }
        } else {
            RealmOpener.openRealm(getApplicationContext()).beginTransaction();
            alarmSettings.get(0).setDzuhurAlarm(status);
            RealmOpener.openRealm(getApplicationContext()).commitTransaction();
        }
    }

    public void setAsharAlarm(Boolean status, String bunyi) {
        // Follows setSubuhAlarm for asharTime under the alarm name Ashar, storing the flag through
        // setAsarAlarm.
        if (status) {
            String[] splitsukses = asharTime.split(":");

            int sholatInt = Integer.parseInt(splitsukses[1]);
            int sholatInt1 = Integer.parseInt(splitsukses[0]);
            int sisaMenit = sholatInt1 * 60 + sholatInt;

            int currentLong = QuranHelper.minutesOfDay();

            if (sisaMenit > currentLong) {
                int day = Integer.parseInt(QuranHelper.dayOfMonth());
                String[] sholat = this.asharTime.split(":");
                scheduleAlarm("Ashar", dayOfMonth, monthOfYear, sholat[0], sholat[1], bunyi);
                RealmOpener.openRealm(getApplicationContext()).beginTransaction();
                alarmSettings.get(0).setAsarAlarm(status);
                Realm realms = RealmOpener.openRealm(getApplicationContext());
                realms.commitTransaction();
            } else {
                int day = Integer.parseInt(QuranHelper.dayOfMonth());
                String[] sholat = this.asharTime.split(":");
                scheduleAlarm("Ashar", dayOfMonth, monthOfYear, sholat[0], sholat[1], bunyi);
                RealmOpener.openRealm(getApplicationContext()).beginTransaction();
                alarmSettings.get(0).setAsarAlarm(status);
                RealmOpener.openRealm(getApplicationContext()).commitTransaction();
            }

        } else {
            RealmOpener.openRealm(getApplicationContext()).beginTransaction();
            alarmSettings.get(0).setAsarAlarm(status);
            RealmOpener.openRealm(getApplicationContext()).commitTransaction();
        }
    }

    public void setMaghribAlarm(Boolean status, String bunyi) {
        // Follows setSubuhAlarm for maghribTime under the alarm name Magrib, storing the maghrib
        // flag.
        if (status) {
            String[] splitsukses = maghribTime.split(":");

            int sholatInt = Integer.parseInt(splitsukses[1]);
            int sholatInt1 = Integer.parseInt(splitsukses[0]);
            int sisaMenit = sholatInt1 * 60 + sholatInt;

            int currentLong = QuranHelper.minutesOfDay();

            if (sisaMenit > currentLong) {
                int day = Integer.parseInt(QuranHelper.dayOfMonth());
                String[] sholat = this.maghribTime.split(":");
                scheduleAlarm("Magrib", dayOfMonth, monthOfYear, sholat[0], sholat[1], bunyi);
                RealmOpener.openRealm(getApplicationContext()).beginTransaction();
                alarmSettings.get(0).setMaghribAlarm(status);
                Realm realms = RealmOpener.openRealm(getApplicationContext());
                realms.commitTransaction();
            } else {
                int day = Integer.parseInt(QuranHelper.dayOfMonth());
                String[] sholat = this.maghribTime.split(":");
                scheduleAlarm("Magrib", dayOfMonth, monthOfYear, sholat[0], sholat[1], bunyi);
                RealmOpener.openRealm(getApplicationContext()).beginTransaction();
                alarmSettings.get(0).setMaghribAlarm(status);
                RealmOpener.openRealm(getApplicationContext()).commitTransaction();
            }

        } else {
            RealmOpener.openRealm(getApplicationContext()).beginTransaction();
            alarmSettings.get(0).setMaghribAlarm(status);
            RealmOpener.openRealm(getApplicationContext()).commitTransaction();
        }
    }

    public void setIsyaAlarm(Boolean status, String bunyi) {
        // Follows setSubuhAlarm for isyaTime2 under the alarm name Isya, storing the isya flag.
        if (status) {
            String[] splitsukses = isyaTime2.split(":");

            int sholatInt = Integer.parseInt(splitsukses[1]);
            int sholatInt1 = Integer.parseInt(splitsukses[0]);
            int sisaMenit = sholatInt1 * 60 + sholatInt;

            Log.d("asdad", sholatInt + ":" + sholatInt1 + " " + sisaMenit + " " + QuranHelper.minutesOfDay());

            if (sisaMenit > QuranHelper.minutesOfDay()) {
                int day = Integer.parseInt(QuranHelper.dayOfMonth());
                String[] sholat = this.isyaTime2.split(":");
                scheduleAlarm("Isya", dayOfMonth, monthOfYear, sholat[0], sholat[1], bunyi);
                RealmOpener.openRealm(getApplicationContext()).beginTransaction();
                alarmSettings.get(0).setIsyaAlarm(status);
                Realm realms = RealmOpener.openRealm(getApplicationContext());
                realms.commitTransaction();
            } else {

                int day = Integer.parseInt(QuranHelper.dayOfMonth());
                String[] sholat = this.isyaTime2.split(":");
                scheduleAlarm("Isya", dayOfMonth, monthOfYear, sholat[0], sholat[1], bunyi);
                RealmOpener.openRealm(getApplicationContext()).beginTransaction();
                alarmSettings.get(0).setIsyaAlarm(status);
                RealmOpener.openRealm(getApplicationContext()).commitTransaction();

            }
        } else {
            RealmOpener.openRealm(getApplicationContext()).beginTransaction();
            alarmSettings.get(0).setIsyaAlarm(status);
            RealmOpener.openRealm(getApplicationContext()).commitTransaction();
        }
    }


    /**
     * Converts the given day, month, hour and minute into a delay from now and passes that delay
     * to the alarm scheduler. The year always comes from QuranHelper.currentYear(), and a target
     * that has already passed today is moved to the same time tomorrow.
     */
    public void scheduleAlarm(String alarmName, String tglNow, String bulanNow, String jamAlarm, String menitAlarm, String okeTeh) {
        // The current time is formatted with the same pattern the target uses, so both sides are
        // parsed with one format.
        String sdtTgl = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());
        int detikNow = 0;
        String strDate = sdtTgl + ":" + detikNow;
        int menitAlarm2 = Integer.parseInt(QuranHelper.formatDate("mm"));
        // The target string is the given day, month and current year followed by the given hour
        // and minute and a zero second, so a 05:40 alarm ends in 05:40:0.
        String kompAlarm = tglNow + "-" +
                bulanNow + "-" +
                QuranHelper.currentYear() + " " +
                jamAlarm + ":" +
                menitAlarm + ":" + "0"; //here add second 0

        Date d1 = QuranHelper.parseDate(strDate, "dd-MM-yyyy HH:mm:ss", null);
        Date d2 = QuranHelper.parseDate(kompAlarm, "dd-MM-yyyy HH:mm:ss", null);
        // Example: at 20:00, a 04:35 target for today lies in the past, so 86,400,000 ms (one day)
        // is added and the delay becomes 8 h 35 min. If either parse returns null, nothing is
        // shifted.
        if (d1 != null && d2 != null && d2.before(d1)) {
            d2 = new Date(d2.getTime() + 24L * 60 * 60 * 1000);
        }

        String selisihTanggal = QuranHelper.formatDuration(d1, d2);
        // The delay in milliseconds arrives as a string and is parsed to an int, so it must stay
        // below Integer.MAX_VALUE, about 24.8 days; a one-day shift is far below that.
        String selisihTanggal1 = QuranHelper.millisBetween(d1, d2);

        Log.d(TAG, "Selisih tanggal \"" + strDate + "\" dengan tanggal \"" + kompAlarm + "\" adalah: " + selisihTanggal + ", " + selisihTanggal1);

        // This local helper shadows the prayerUtil field for the rest of the method.
        QuranHelper prayerUtil = new QuranHelper();
        prayerUtil.scheduleAdhanAlarm(getApplicationContext(), Integer.parseInt(selisihTanggal1), alarmName, okeTeh);

    }

    public String formatTimeDiff(int from, int to) {
        // Formats the minutes from from to to in Indonesian and drops the hour part under one
        // hour. From 600 to 735 is 135 minutes, giving "2 jam 15 menit"; from 690 to 735 gives "45
        // menit". The callers in fetchSchedule pass a to that is at or after from.
        int diffMinutes = to - from;
        int hours = diffMinutes / 60;
        int minutes = diffMinutes % 60;
        return hours > 0 ? hours + " jam " + minutes + " menit" : minutes + " menit";
    }

    public void fetchCityId(String city) {
        // Saves the city name in the single Placeholder row, then searches the prayer API for
        // cities with that name. Each city id in the reply starts its own fetchSchedule for
        // fullDate, so with several matches the views end up showing whichever response completes
        // last.
        Log.d("JadwalShalat", "city: " + city);
        // The alarm receiver fetches the month's times for the regency kept in the Location row.
        Realm realm = RealmOpener.openRealm(getApplicationContext());
        realm.beginTransaction();
        Placeholder location = realm.where(Placeholder.class).findFirst();
        (location != null ? location : realm.createObject(Placeholder.class)).subadminarea = city;
        realm.commitTransaction();

        // The city name is URL encoded before it is appended to the path.
        Ion.with(this)
                .load(AppConfig.prayerApiBase + "sholat/format/json/kota/nama/" + Uri.encode(city))
                .asJsonObject()
                .setCallback(new FutureCallback<JsonObject>() {
                    @Override
                    public void onCompleted(Exception e, JsonObject result) {
                        // A failed request gives a null result and is dropped, so the labels keep
                        // their placeholder text.
                        if (result == null) {
                            return;
                        }
                        try {
                            // As in fetchSchedule, a null result from a failed request returns
                            // above, before the JSONException catch.
                            JSONObject jObj = new JSONObject(result.toString());
                            // The reply must hold a "kota" array of objects with an "id" field; a
                            // missing key throws JSONException, which is only logged.
                            JSONArray playerArray = jObj.getJSONArray("kota");

                            for (int i = 0; i < playerArray.length(); i++) {
                                JSONObject jSchedule2 = playerArray.getJSONObject(i);
                                // Overwritten on each pass, so cityId ends with the last id in the
                                // array.
                                cityId = jSchedule2.getString("id");
                                Log.d("JadwalShalat", "id_kota: " + cityId);
                                fetchSchedule(cityId, fullDate);
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }


    public void fetchSchedule(String cityId, String fullDate) {
        // Loads one day's times for a city id and a yyyy-MM-dd date. It fills the time fields and
        // labels, restores the six toggles from the stored flags, writes a countdown to the next
        // time and attaches the toggle listeners. The toggle listeners are attached only here,
        // after the times exist, and the alarm methods read the fields this sets.
        Ion.with(this)
                .load(AppConfig.prayerApiBase + "sholat/format/json/jadwal/kota/" + cityId + "/tanggal/" + fullDate)
                .asJsonObject()
                .setCallback(new FutureCallback<JsonObject>() {

                    @Override
                    public void onCompleted(Exception e, JsonObject result) {
                        Log.d("JadwalShalat", "result: " + result);

                        if (result == null) {
                            return;
                        }
                        try {
                            // result is null when the request itself failed (e is non-null), and
                            // that case returns above.
                            JSONObject jObj = new JSONObject(result.toString());
                            // Expected shape: jadwal.data with the string fields imsak, terbit,
                            // subuh, dzuhur, ashar, maghrib and isya, each in HH:mm form.
                            JSONObject jSchedule = jObj.getJSONObject("jadwal");
                            JSONObject jSchedule2 = jSchedule.getJSONObject("data");

                            imsakTime = jSchedule2.getString("imsak");
                            ts.setText(imsakTime);

                            terbitTime = jSchedule2.getString("terbit");
                            ts2.setText(terbitTime);

                            subuhTime = jSchedule2.getString("subuh");
                            ts1.setText(subuhTime);

                            dzuhurTime  = jSchedule2.getString("dzuhur");
                            ts3.setText(dzuhurTime);

                            asharTime  = jSchedule2.getString("ashar");
                            ts4.setText(asharTime);

                            maghribTime  = jSchedule2.getString("maghrib");
                            ts5.setText(maghribTime);

                            isyaTime2  = jSchedule2.getString("isya");
                            ts6.setText(isyaTime2);

                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            return;
                        }

                        // This runs only when the JSON parse above succeeded, so the time
                        // strings below are set.
                        chk.setChecked(alarmSettings.get(0).getAdzanAlarm());

                        chk1.setChecked(alarmSettings.get(0).getSubuhAlarm());

                        chk2.setChecked(alarmSettings.get(0).getDzuhurAlarm());

                        chk3.setChecked(alarmSettings.get(0).getAsarAlarm());

                        chk4.setChecked(alarmSettings.get(0).getMaghribAlarm());

                        chk5.setChecked(alarmSettings.get(0).getIsyaAlarm());

                        hariView = (TextView) findViewById(R.id.hari);
                        jamView = (TextView) findViewById(R.id.jam);
                        dekatView = (TextView) findViewById(R.id.dekat);

                        String[] jsKata = new String[0];

                        // Current time in minutes since midnight; 14:30 gives 870.
                        int jtime = Integer.parseInt(QuranHelper.formatDate("HH"));
                        int msmenit = jtime * 60;
                        int mtime2 = Integer.parseInt(QuranHelper.formatDate("mm"));
                        int current = msmenit + mtime2;

                        int jsSelisih2;
                        int jsSelisih3 ;
                        int jsSelisih4 ;
                        int jsSelisih5 ;
                        int jsSelisih6 ;
                        int jsSelisih7 ;

                        // Imsak is counted as ten minutes before Subuh
                        String splitsukses7 = subuhTime;
                        jsKata = splitsukses7.split(":");
                        int menitjs7 = 10;
                        // Subuh's minute goes in jamjs7 and its hour in jamjs12; ten minutes are
                        // subtracted from them further down.
                        int jamjs7 = Integer.parseInt(jsKata[1]);
                        int jamjs12 = Integer.parseInt(jsKata[0]);

// kali 60 , = 60
                        String splitsukses2 = subuhTime;
                        jsKata = splitsukses2.split(":");
                        int menitjs2 = Integer.parseInt(jsKata[1]);
                        int jamjs2 = Integer.parseInt(jsKata[0]);
                        int jsSelisih11 = 60;
                        int jsHalf2 = jamjs2 * jsSelisih11;
                        // Subuh in minutes since midnight: 04:32 gives 272.
                        jsSelisih2 = menitjs2 + jsHalf2;

// kali 60 , = 60
                        String splitsukses3 = dzuhurTime;
                        // Dzuhur, ashar, maghrib and isya are converted the same way, hour times
                        // 60 plus minute. The countdown ranges below assume these values rise
                        // through the day.
                        jsKata = splitsukses3.split(":");
                        int menitjs3 = Integer.parseInt(jsKata[1]);
                        int jamjs3 = Integer.parseInt(jsKata[0]);
                        int jsSelisih3_60 = 60;
                        int jsHalf3 = jamjs3 * jsSelisih3_60;
                        jsSelisih3 = menitjs3 + jsHalf3;

// kali 60 , = 60
                        String splitsukses4 = asharTime;
                        jsKata = splitsukses4.split(":");
                        int menitjs4 = Integer.parseInt(jsKata[1]);
                        int jamjs4 = Integer.parseInt(jsKata[0]);
                        int jsSelisih4_60 = 60;
                        int jsHalf4 = jamjs4 * jsSelisih4_60;
                        jsSelisih4 = menitjs4 + jsHalf4;

// kali 60 , = 60
                        String splitsukses5 = maghribTime;
                        jsKata = splitsukses5.split(":");
                        int menitjs5 = Integer.parseInt(jsKata[1]);
                        int jamjs5 = Integer.parseInt(jsKata[0]);
                        int jsSelisih5_60 = 60;
                        int jsHalf5 = jamjs5 * jsSelisih5_60;
                        jsSelisih5 = menitjs5 + jsHalf5;

// kali 60 , = 60
                        String splitsukses6 = isyaTime2;
                        jsKata = splitsukses6.split(":");
                        int menitjs6 = Integer.parseInt(jsKata[1]);
                        int jamjs6 = Integer.parseInt(jsKata[0]);
                        int jsSelisih6_60 = 60;
                        int jsHalf6 = jamjs6 * jsSelisih6_60;
                        jsSelisih6 = menitjs6 + jsHalf6;

                        // Subtracts ten minutes with a borrow: for a subuh of 05:03 the minute 3
                        // becomes 63 - 10 = 53 and the hour drops to 4, so 4 * 60 + 53 = 293
                        // minutes, which is 04:53.
                        if(jamjs7 - 10 < 0) {
                            jamjs7 = jamjs7 + 60;
                            jamjs12 = jamjs12 - 1;
                            menitjs7 = jamjs7 - 10;
                        } else {
                            menitjs7 = jamjs7 - 10;
                        }

                        int jsSelisih_10 = 60;
                        int jsHalf7 = jamjs12 * jsSelisih_10;
                        jsSelisih7 = menitjs7 + jsHalf7;


                        // The ranges are tried in order, each closed at its upper end. The Imsya
                        // target here is subuh minus ten minutes, not the fetched imsak value.
                        // Example: at 10:00 (600) with subuh 272 and dzuhur 705, the third range
                        // matches, and 105 minutes show as "1 jam 45 menit".
                        if (current > 0 && current <= jsSelisih7) {
                            // Imsya
                            String imsiya = formatTimeDiff(current, jsSelisih7);
                            dekatView.setText(imsiya + " lagi memasuki waktu Imsya");

                        } else if (current > jsSelisih7 && current <= jsSelisih2) {
                            // Subuh
                            String imsiya = formatTimeDiff(current, jsSelisih2);
                            dekatView.setText(imsiya + " lagi memasuki waktu Sholat Subuh");

                        } else if (current > jsSelisih2 && current <= jsSelisih3) {
                            String imsiya = formatTimeDiff(current, jsSelisih3);

                            dekatView.setText(imsiya + " lagi memasuki waktu Sholat Dhuhur");
                        } else if (current > jsSelisih3 && current <= jsSelisih4) {
                            // Ashar
                            String imsiya = formatTimeDiff(current, jsSelisih4);
                            dekatView.setText(imsiya + " lagi memasuki waktu Sholat Ashar");
                        } else if (current > jsSelisih4 && current <= jsSelisih5) {
                            // maghrib
                            String imsiya = formatTimeDiff(current, jsSelisih5);
                            dekatView.setText(imsiya + " lagi memasuki waktu Sholat Magrib");
                        } else if (current > jsSelisih5 && current <= jsSelisih6) {
                            // isya
                            String imsiya = formatTimeDiff(current, jsSelisih6);


                            dekatView.setText(imsiya + " lagi memasuki waktu Sholat Isya");
                        } else if (current > jsSelisih6) {
                            String imsiya = "";
                            // After isya the countdown wraps past midnight. At 21:00, 1440 - 1260
                            // = 180 minutes remain today; adding 262 for an imsak of 04:22 gives
                            // 442, shown as "7 jam 22 menit".
                            int diffMin = (1440 - current) + jsSelisih7;

                            int jam = diffMin / 60; // since both are ints, you get an int
                            int min = diffMin % 60;

                            if (jam > 0) {
                                imsiya = jam + " jam " + min + " menit";
                            } else {
                                imsiya = min + " menit";
                            }
                            dekatView.setText(imsiya + " lagi memasuki waktu Imsya");
                        }

                        // One listener class per toggle, in the same order as the chk fields, each
                        // holding this activity.
                        chk.setOnClickListener(new ImsakToggleListener(JadwalActivity.this));


                        chk1.setOnClickListener(new FajrToggleListener(JadwalActivity.this));


                        chk2.setOnClickListener(new DhuhrToggleListener(JadwalActivity.this));
                        chk3.setOnClickListener(new AsharClickListener(JadwalActivity.this));
                        chk4.setOnClickListener(new MaghribToggleListener(JadwalActivity.this));
                        chk5.setOnClickListener(new IshaToggleListener(JadwalActivity.this));
                    }

                });
    }

    public void applyTextTheme(String themeCode) {
        // Sets label text colours and row backgrounds for the theme code: Gelap gives white text
        // on black rows, and any other code gives black text on light grey rows. The views must
        // already be bound, which onCreate does before onResume calls this.
        if (themeCode.equalsIgnoreCase("Gelap")) {
            js.setTextColor(Color.rgb(255, 255, 255));
            js1.setTextColor(Color.rgb(255, 255, 255));
            js2.setTextColor(Color.rgb(255, 255, 255));
            js3.setTextColor(Color.rgb(255, 255, 255));
            js4.setTextColor(Color.rgb(255, 255, 255));
            js5.setTextColor(Color.rgb(255, 255, 255));
            js6.setTextColor(Color.rgb(255, 255, 255));

            ts.setTextColor(Color.rgb(255, 255, 255));
            ts1.setTextColor(Color.rgb(255, 255, 255));
            ts2.setTextColor(Color.rgb(255, 255, 255));
            ts3.setTextColor(Color.rgb(255, 255, 255));
            ts4.setTextColor(Color.rgb(255, 255, 255));
            ts5.setTextColor(Color.rgb(255, 255, 255));
            ts6.setTextColor(Color.rgb(255, 255, 255));

            l1.setBackgroundColor(Color.rgb(0, 0, 0));
            l2.setBackgroundColor(Color.rgb(0, 0, 0));
            l3.setBackgroundColor(Color.rgb(0, 0, 0));
            l4.setBackgroundColor(Color.rgb(0, 0, 0));
            l5.setBackgroundColor(Color.rgb(0, 0, 0));
            l6.setBackgroundColor(Color.rgb(0, 0, 0));
            l7.setBackgroundColor(Color.rgb(0, 0, 0));
        } else {
            js.setTextColor(Color.rgb(0, 0, 0));
            js1.setTextColor(Color.rgb(0, 0, 0));
            js2.setTextColor(Color.rgb(0, 0, 0));
            js3.setTextColor(Color.rgb(0, 0, 0));
            js4.setTextColor(Color.rgb(0, 0, 0));
            js5.setTextColor(Color.rgb(0, 0, 0));
            js6.setTextColor(Color.rgb(0, 0, 0));

            ts.setTextColor(Color.rgb(0, 0, 0));
            ts1.setTextColor(Color.rgb(0, 0, 0));
            ts2.setTextColor(Color.rgb(0, 0, 0));
            ts3.setTextColor(Color.rgb(0, 0, 0));
            ts4.setTextColor(Color.rgb(0, 0, 0));
            ts5.setTextColor(Color.rgb(0, 0, 0));
            ts6.setTextColor(Color.rgb(0, 0, 0));

            l1.setBackgroundColor(Color.rgb(223, 223, 223));
            l2.setBackgroundColor(Color.rgb(223, 223, 223));
            l3.setBackgroundColor(Color.rgb(223, 223, 223));
            l4.setBackgroundColor(Color.rgb(223, 223, 223));
            l5.setBackgroundColor(Color.rgb(223, 223, 223));
            l6.setBackgroundColor(Color.rgb(223, 223, 223));
            l7.setBackgroundColor(Color.rgb(223, 223, 223));
        }
    }

    public synchronized void connectGoogleApi() {

        // Builds a new GoogleApiClient for the location API with this activity as both connection
        // and failure callback. It prepares a high-accuracy request at 10 s with a 5 s fastest
        // interval and starts connecting; success arrives later in onConnected. synchronized stops
        // two callers from building clients at the same time. An exception is only logged; if the
        // builder threw it, apiClient keeps its previous value.
        try {
            apiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            locationRequest = new LocationRequest();
            locationRequest.setInterval(10000);
            locationRequest.setFastestInterval(5000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            apiClient.connect();
        } catch (Exception e) {
            Log.d("LS", e.getMessage() == null ? "" : e.getMessage());
        }
    }

    public final void showGpsDialog() {
        // GPS disabled dialog
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("GPS is disabled in your device. Would you like to enable it?");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Settings", new LocationSettingsClickListener(this));
        alertDialogBuilder.setNegativeButton("Cancel", DialogCancelListener.instance);
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    public void requestLocationUpdates() {
        // Replaces locationRequest with a high-accuracy request every 5 s, at most once per
        // second, and registers this activity for the updates, which arrive in onLocationChanged.
        // The client must be connected, which is the case when onConnected calls this. Without
        // either location permission it stores the request and returns.
        LocationRequest request = new LocationRequest();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.setInterval(5 * 1000);
        request.setFastestInterval(1000);
        locationRequest = request;

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);

        Log.d("reque", "--->>>>");
    }

}
