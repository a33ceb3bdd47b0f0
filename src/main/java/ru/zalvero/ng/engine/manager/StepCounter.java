/*
 * Listens to the platform step-counter sensor and keeps its latest reading in steps, logging each
 * reading as it arrives. Callers check isStepSensorAvailable, which requires API 19 or newer and a
 * step counter, before calling start.
 */
package ru.zalvero.ng.engine.manager;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public class StepCounter implements SensorEventListener {

    public static final String TAG = StepCounter.class.getSimpleName();

    private final SensorManager sensorManager;
    private Sensor sensor;
    /**
     * The value stays -1 until the first sensor event arrives.
     */
    private int steps = -1;

    public StepCounter(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public boolean isStepSensorAvailable() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) &&
                (sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null);
    }

    public void start() {
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor != null) {
            // Sampling period of 25 seconds, given in microseconds.
            sensorManager.registerListener(this, sensor, (int) TimeUnit.SECONDS.toMicros(25));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The step counter reports a cumulative count since boot as a float in values[0], and the
        // cast truncates it to int.
        steps = (int) event.values[0];
        Log.d(TAG, String.format("Steps since last boot: %d", steps));
    }
}
