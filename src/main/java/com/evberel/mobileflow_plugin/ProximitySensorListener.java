/*
 * Tracks whether something is near the phone from sensor events. Devices whose manufacturer string
 * contains the checked name use the light sensor and all others use the proximity sensor. isNear
 * starts false and flips only when a reading crosses to the other side.
 */
package com.evberel.mobileflow_plugin;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Build;

import java.util.Locale;

public final class ProximitySensorListener implements SensorEventListener {
    public static ProximitySensorListener instance = null;
    public boolean isNear;

    public ProximitySensorListener() {
        isNear = false;
    }

    public static ProximitySensorListener getInstance() {
        if (instance == null) {
            instance = new ProximitySensorListener();
        }
        return instance;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        //Samsung devices are checked with the light sensor
        if (Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains("samsung")) {
            if (event.sensor.getType() != Sensor.TYPE_LIGHT) {
                return;
            }
            // Light below 4 counts as near: a reading of 2.5 sets isNear, a later 10 clears it,
            // and repeated readings on the same side change nothing.
            if (event.values[0] < 4) {
                if (isNear)
                    return;
                else
                    isNear = true;
            } else {
                if (!isNear)
                    return;
                else
                    isNear = false;
            }
        } else {
            if (event.sensor.getType() != Sensor.TYPE_PROXIMITY) {
                return;
            }
            // A proximity value from -1 to 1 inclusive counts as near; 0 sets isNear and 5 clears
            // it.
            if (event.values[0] >= -1 && event.values[0] <= 1) {
                if (isNear)
                    return;
                else
                    isNear = true;
            } else {
                if (!isNear)
                    return;
                else
                    isNear = false;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
