/*
 * Keeps the latest accelerometer and magnetometer vectors. On each event from either sensor it
 * tries to build a rotation matrix, and the needle turns only when running is true, both vectors
 * exist and the matrix can be built. arrowView must be set before running is switched on.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.ImageView;

/**
 * The qibla compass's sensors: from the accelerometer's and the magnetometer's latest readings it
 * works out the phone's heading and turns the needle to offset degrees (the bearing to the Kaaba)
 * from it. The screen registers it with sensorManager while it shows and sets running.
 */
public class Compass implements SensorEventListener {

    public ImageView arrowView;
    public boolean running;
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magnetometer;
    /** The needle's direction, in degrees clockwise from north. */
    public float offset;

    private float[] gravity;
    private float[] geomagnetic;

    public Compass(Activity activity) {
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // The values are cloned because the framework may reuse an event's array for later
            // readings.
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        float[] rotation = new float[9];
        // Before both sensors have reported once, one vector is still null and the event is
        // ignored.
        if (!running || gravity == null || geomagnetic == null
                || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            return;
        }
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        float heading = (float) Math.toDegrees(orientation[0]);
        // The azimuth lies between -180 and 180, so the difference is folded into 0 to 360. Offset
        // 295 with heading -10 gives 305. Offset 10 with heading 30 gives -20, which becomes 340.
        arrowView.setRotation(((offset - heading) % 360 + 360) % 360);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
