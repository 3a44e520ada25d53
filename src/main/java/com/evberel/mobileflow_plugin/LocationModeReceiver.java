package com.evberel.mobileflow_plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.evberel.mobileflow_plugin.enums.MobileFlowError;

/**
 * Registered by the running LocalizationBeaconServiceImpl: when the location services go off, the
 * listeners get LOCATION_SERVICES_DISABLED; when they are on again, the plugin's state.
 */
public final class LocationModeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!LocationManager.MODE_CHANGED_ACTION.equals(intent.getAction())) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            NotificationBroadcaster.broadcastMessage(PluginStateServiceImpl.getInstance().getState(), context);
        } else {
            NotificationBroadcaster.broadcastMessage(MobileFlowError.LOCATION_SERVICES_DISABLED, context);
        }
    }
}
