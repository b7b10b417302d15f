/*
 * Tests the qibla compass. With both location permissions granted and an accelerometer and a
 * magnetometer installed, a known GPS fix yields the shown bearing. Sensor events then turn
 * arrowView to the bearing minus the device heading, and pausing unregisters the sensor listener.
 * With GPS off, the activity shows a dialog whose positive button opens the location source
 * settings.
 */
package com.dravitix.qurotayun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {

    /**
     * The system services come from the same application the activity runs in, so shadow changes
     * made through them are what the activity sees.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    private final SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);

    @Before
    public void setUp() {
        // Granted in setUp, before each test builds its activity.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The shadow SensorManager starts with no sensors, so getDefaultSensor, both here and in
        // the activity, needs these two added.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
    }

    /**
     * Builds one three-axis event for the default sensor of the given type and delivers it to
     * every registered listener.
     */
    private void reading(int type, float x, float y, float z) {
        SensorEvent event = SensorEventBuilder.newBuilder(sensorManager.getDefaultSensor(type), new float[] {x, y, z}).build();
        shadowOf(sensorManager).sendSensorEventToListeners(event);
    }

    @Test
    public void showsTheBearingToTheKaabaAndTurnsTheNeedle() {
        // The provider is enabled and given a last known fix before setup; with the provider off,
        // setup shows the GPS dialog instead, as the next test checks.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location jakarta = new Location(LocationManager.GPS_PROVIDER);
        jakarta.setLatitude(-6.2088);
        jakarta.setLongitude(106.8456);
        jakarta.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, jakarta);

        ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class).setup();
        CompassActivity compass = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        // Jakarta's qibla is about 295 degrees from north
        assertEquals("295\u00B0", ((TextView) compass.findViewById(R.id.degre)).getText().toString());
        // lying flat, its top to magnetic north: the needle points at the bearing itself
        reading(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f);
        // The rotation is asserted only after this second reading, once both sensors have
        // reported.
        reading(Sensor.TYPE_MAGNETIC_FIELD, 0f, 30f, -40f);
        // Heading 0, so the rotation is 295.1 − 0 = 295.1; the 0.5 tolerance covers the rounding
        // in the shown 295.
        assertEquals(295.1, compass.arrowView.getRotation(), 0.5);
        // turned so that its top points west, the needle turns 90 degrees the other way
        reading(Sensor.TYPE_MAGNETIC_FIELD, 30f, 0f, -40f);
        // The horizontal field now lies along +x, giving a heading of 270 degrees, so the rotation
        // is 295.1 − 270 = 25.1.
        assertEquals(25.1, compass.arrowView.getRotation(), 0.5);

        controller.pause();
        // compassSensor is the listener the activity registered; after pause the shadow holds no
        // registration for it.
        assertFalse(shadowOf(sensorManager).hasListener(compass.compassSensor));
    }

    @Test
    public void withGpsOffItOffersTheLocationSettings() {
        // With the provider off, setup shows the prompt instead of reading a fix.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);

        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Your GPS seems to be disabled, do you want to enable it?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog's button handler runs through the main looper, so the looper is idled before
        // the started intent is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(compass).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.getAction());
    }
}
