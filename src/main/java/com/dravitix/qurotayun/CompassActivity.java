/*
 * Shows the qibla direction. It computes the initial great-circle bearing from the device's last
 * known location to the fixed coordinate qiblaLat/qiblaLon, prints it in whole degrees, and hands
 * it to a Compass object. That object also receives the arrow view and the accelerometer and
 * magnetometer events. onCreate wires the views, ad banner, compass and fused location client,
 * then calls updateBearing. onResume re-registers the sensors, reapplies the theme assets from the
 * first Schedule row and calls updateBearing again. onPause undoes the sensor and GPS
 * registrations, with the activity itself serving as the GPS LocationListener.
 */
package com.dravitix.qurotayun;

import app.ui.util.UiHelper;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.location.LocationRequest;

import app.core.DialogCancelListener2;
import app.core.LocationSettingsListener;
import app.model.RealmOpener;
import app.model.Schedule;
import app.util.Compass;
import app.util.QuranHelper;
import com.squareup.picasso.Picasso;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import app.model2.Realm;
import io.realm.RealmResults;

public class CompassActivity extends AppCompatActivity implements LocationListener{
    public QuranHelper uiHelper;
    public RealmResults<Schedule> settingsResults;

    public LinearLayout backgroundLayout;
    public TextView degreeText, cityText, regionText, qiblaText;

    /**
     * Used only for getLastLocation, the sole source of the position the bearing is computed from.
     */
    public FusedLocationProviderClient locationClient;
    /**
     * Assigned in updateBearing, not declared with a value. onPause depends on updateBearing
     * having run, which onCreate ensures.
     */
    public LocationManager locationManager;

    private static final String TAG = "CompassActivity";

    public Compass compassSensor;
    public ImageView arrowView;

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

    /**
     * No permission check is made here, so the location calls in updateBearing need location
     * permission to be granted already.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kiblat);

        MobileAds.initialize(this, getString(R.string.kode_app));

        AdView mAdView = findViewById(R.id.adView);
        AdRequest.Builder builder1 = new AdRequest.Builder();
        AdRequest adRequest = builder1.build();
        mAdView.loadAd(adRequest);

        uiHelper = new QuranHelper();
        uiHelper.setupToolbar(null, true, this);

        regionText = findViewById(R.id.daerah);
        cityText = findViewById(R.id.kota);
        degreeText = findViewById(R.id.degre);
        qiblaText = findViewById(R.id.kb);

        //initialize arrow/needle ImageView
        arrowView = findViewById(R.id.bearingArrow);
        backgroundLayout = findViewById(R.id.bgkiblat);

        // setup compass service
        compassSensor = new Compass(this);
        // This is the only place the compass object receives the arrow view; it happens before
        // onResume registers the sensors.
        compassSensor.arrowView = arrowView;

        // location client
        Api locationApi = LocationServices.API;
        // Must exist before updateBearing runs below, since that method calls getLastLocation on
        // it.
        locationClient = LocationServices.getFusedLocationProviderClient(this);

        //update the compass bearing
        updateBearing();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_kompas, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_rating) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.alquran.ojelhtcmandiri")));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.alquran.ojelhtcmandiri")));
            }
        } else if (id == R.id.action_info){
            Intent i = new Intent(getApplicationContext(), AboutActivity.class);
            startActivity(i);
        } else if (id == R.id.action_settings){
            Intent i = new Intent(getApplicationContext(), SettingActivity.class);
            startActivity(i);
        }
        // Every item, handled or not, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is cleared before unregistering, and onResume sets it back before registering
        // again.
        compassSensor.running = false;
        compassSensor.sensorManager.unregisterListener(compassSensor);
        // GPS updates stop too; updateBearing in onResume requests them again.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // register the compass sensors again
        compassSensor.running = true;
        // The accelerometer result is stored first so that both registrations are always
        // attempted. The magnetometer call is the left operand of the || below and always runs.
        boolean accelerometerRegistered = compassSensor.sensorManager.registerListener(compassSensor, compassSensor.accelerometer, 1);
        if (!compassSensor.sensorManager.registerListener(compassSensor, compassSensor.magnetometer, 1) || !accelerometerRegistered) {
            Log.d("Compass", "tidak compatible");
            // If either sensor failed, the compass is removed from both, so the arrow gets no
            // sensor events. The degree text is still computed by updateBearing.
            compassSensor.sensorManager.unregisterListener(compassSensor);
        }

        Realm realm = RealmOpener.openRealm(getApplicationContext());
        // Settings are read again on each resume, so theme changes made while the screen was
        // paused apply on return.
        settingsResults = realm.where(Schedule.class).findAll();
        uiHelper.setKeepScreenOn(settingsResults.get(0).isRead(), this);
        if (settingsResults.get(0).isFavorite()){
            uiHelper.enterFullscreen(this);
        } else {
            uiHelper.exitFullscreen(this);
        }
        ImageView imageView = findViewById(R.id.bgactionbar);
        RelativeLayout relativeLayout = findViewById(R.id.bgab);
        // Each theme branch sets text colors, the arrow drawable, the status bar, the header image
        // and the header background. Only "Gelap" uses the bgkiblath page background; every other
        // branch uses bgkiblat.
        if (settingsResults.get(0).getCode().equalsIgnoreCase("Hijau")){
            applyTextColors(settingsResults.get(0).getCode());
            Picasso.with(getApplicationContext())
                    .load(R.drawable.compass_1)
                    .into(arrowView, null);
            Window window = getWindow();
            // The status bar call is made only on API level 21 and above.
            if ((Build.VERSION.SDK_INT >= 21)) {
                UiHelper.setStatusBar(window, 0x80000000, 3, 65, 2);
            }
            Picasso.with(getApplicationContext())
                    .load(R.drawable.bgactionbar11)
                    .into(imageView, null);
            relativeLayout.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));
            backgroundLayout.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgkiblat));
        } else if (settingsResults.get(0).getCode().equalsIgnoreCase("Kuning")){
            applyTextColors(settingsResults.get(0).getCode());
            Picasso.with(getApplicationContext())
                    .load(R.drawable.compass_2)
                    .into(arrowView, null);
            Window window = getWindow();
            if ((Build.VERSION.SDK_INT >= 21)) {
                UiHelper.setStatusBar(window, 0x80000000, 100, 79, 0);
            }
            Picasso.with(getApplicationContext())
                    .load(R.drawable.bgactionbar12)
                    .into(imageView, null);
            relativeLayout.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));
            backgroundLayout.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgkiblat));
        } else if (settingsResults.get(0).getCode().equalsIgnoreCase("Biru")){
            applyTextColors(settingsResults.get(0).getCode());
            Picasso.with(getApplicationContext())
                    .load(R.drawable.compass_3)
                    .into(arrowView, null);
            Window window = getWindow();
            if ((Build.VERSION.SDK_INT >= 21)) {
                UiHelper.setStatusBar(window, 0x80000000, 0, 69, 124);
            }
            Picasso.with(getApplicationContext())
                    .load(R.drawable.bgactionbar13)
                    .into(imageView, null);
            relativeLayout.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));
            backgroundLayout.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgkiblat));
        } else if (settingsResults.get(0).getCode().equalsIgnoreCase("Gelap")){
            applyTextColors(settingsResults.get(0).getCode());
            Picasso.with(getApplicationContext())
                    .load(R.drawable.compass_5)
                    .into(arrowView, null);
            Window window = getWindow();
            if ((Build.VERSION.SDK_INT >= 21)) {
                UiHelper.setStatusBar(window, 0x80000000, 30, 30, 30);
            }
            Picasso.with(getApplicationContext())
                    .load(R.drawable.bgactionbar14)
                    .into(imageView, null);
            relativeLayout.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));
            backgroundLayout.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgkiblath));
        } else {
            applyTextColors(settingsResults.get(0).getCode());
            Picasso.with(getApplicationContext())
                    .load(R.drawable.compass_4)
                    .into(arrowView, null);
            Window window = getWindow();
            if ((Build.VERSION.SDK_INT >= 21)) {
                UiHelper.setStatusBar(window, 0x80000000, 0, 62, 73);
            }
            Picasso.with(getApplicationContext())
                    .load(R.drawable.bgactionbar1)
                    .into(imageView, null);
            relativeLayout.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
            backgroundLayout.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgkiblat));
        }
        // Runs on every resume, so at launch it runs twice (from onCreate and here). Each return
        // to the foreground also re-checks GPS and re-reads the last location.
        updateBearing();
    }

    @Override
    public void onStart() {
        // Only logs; sensor and GPS work is tied to onResume and onPause instead.
        super.onStart();
        Log.d(TAG, "start compass");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "stop compass");
    }

    @SuppressLint("MissingPermission")
    public final void updateBearing() {
        locationManager = (LocationManager)  getSystemService(Context.LOCATION_SERVICE);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0F, this);

        if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            //no gps provider is enabled
            AlertDialog.Builder alert = new AlertDialog.Builder(this);

            // The dialog is not cancelable, so back or an outside touch won't close it; the user
            // must press one of the two buttons, whose listeners receive this activity.
            alert.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new LocationSettingsListener(this))
                    .setNegativeButton("No", new DialogCancelListener2(this));

            alert.show();
        } else {
            // Can deliver null when no location is cached; the listener then leaves the degree
            // text and compass offset unchanged.
            Task<Location> task = locationClient.getLastLocation();
            OnSuccessListener<Location> listener = new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location result) {
                    Location location = (Location) result;
                    if (location!=null){
                        double lon = location.getLongitude();
                        double lat = location.getLatitude();
                        double qiblaLat = 21.4359571;
                        double qiblaLon = 39.7064613;

                        Location qiblaLoc = new Location("mylocation");
                        qiblaLoc.setLatitude(lat);
                        qiblaLoc.setLongitude(lon);
                        Location mecca = new Location("mecca");
                        mecca.setLatitude(qiblaLat);
                        mecca.setLongitude(qiblaLon);

                        mecca.bearingTo(qiblaLoc);
                        qiblaLoc.bearingTo(mecca);

                        // initial bearing from the current position to the Kaaba
                        double latFrom = Math.toRadians(lat);
                        double latTo = Math.toRadians(qiblaLat);
                        double deltaLon = Math.toRadians(qiblaLon - lon);
                        double bearing = Math.atan2(Math.sin(deltaLon) * Math.cos(latTo),
                                Math.cos(latFrom) * Math.sin(latTo) - Math.sin(latFrom) * Math.cos(latTo) * Math.cos(deltaLon));
                        // Shifts negative angles into 0..360: -90° becomes (-90 + 360) % 360 =
                        // 270°, while 45° stays (45 + 360) % 360 = 45°.
                        double direction = (Math.toDegrees(bearing) + 360) % 360;

                        // The cast truncates, so 359.8 is shown as 359°; since direction is below
                        // 360, the text never reads 360°.
                        int rounded = (int) direction;
                        degreeText.setText(rounded + "\u00B0");

                        // The double becomes a float by way of its decimal string. The compass
                        // gets the full bearing, not the truncated value shown.
                        float rotationAngle =  Float.parseFloat(String.valueOf(direction));
                        compassSensor.offset = rotationAngle;
                    }
                }
            };
            Task<Location> taskImpl = task;
            // The listener is tied to this activity, so the Tasks API removes it when the activity
            // stops, and a later result is not delivered.
            taskImpl.addOnSuccessListener(this, listener);
        }
    }

    /**
     * Only "Gelap" gets white labels with a tan degree value. Every other code, known or not, gets
     * black labels with a red degree value.
     */
    public void applyTextColors(String appTheme){
        if (appTheme.equalsIgnoreCase("Gelap")){
            degreeText.setTextColor(Color.rgb(172,149,115));
            cityText.setTextColor(Color.rgb(255,255,255));
            regionText.setTextColor(Color.rgb(255, 255, 255));
            qiblaText.setTextColor(Color.rgb(255,255,255));
        } else {
            degreeText.setTextColor(Color.rgb(206, 0, 0));
            cityText.setTextColor(Color.rgb(0,0,0));
            regionText.setTextColor(Color.rgb(0,0,0));
            qiblaText.setTextColor(Color.rgb(0, 0, 0));
        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * The remaining LocationListener callbacks are empty as well: GPS being switched on or off is
     * noticed only at the next updateBearing call.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
