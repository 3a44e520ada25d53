/*
 * Holds the shared wake lock manager, created lazily on the first getInstance call.
 */
package com.evberel.mobileflow_plugin;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

public final class WakeLockManager {
    public PowerManager.WakeLock wakeLock;

    public static WakeLockManager instance;

    public static WakeLockManager getInstance() {
        if (instance == null) {
            instance = new WakeLockManager();
        }
        return instance;
    }

    public WakeLockManager() {
    }

    public void acquireWakeLock(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, Build.MANUFACTURER.equalsIgnoreCase("Huawei") ? "LocationManagerService" : "com.example.hands.free.geofence:LOCK");
        // Each call replaces the field with a new partial wake lock whose tag depends on the
        // manufacturer; acquire(424) releases it by itself after 424 milliseconds.
        wakeLock.acquire(424);
    }
}
