/*
 * Acts only on the two settled Bluetooth states; the turning-on and turning-off states change
 * nothing. The service it was built with owns the notification that gets swapped, and
 * PluginStateServiceImpl supplies both the not-ready texts and the state sent once the adapter is
 * back.
 */
package com.evberel.mobileflow_plugin;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.evberel.mobileflow_plugin.enums.MobileFlowError;
import com.evberel.mobileflow_plugin.object.NotificationContents;
import com.evberel.mobileflow_plugin.service.LocalizationBeaconServiceImpl;

/**
 * Registered by the running LocalizationBeaconServiceImpl: when Bluetooth goes off, the notification
 * turns to its not-ready contents and the listeners get BLUETOOTH_NOT_ACTIVE; when it is on again,
 * the ready notification returns and the listeners get the plugin's state.
 */
public final class BluetoothStateReceiver extends BroadcastReceiver {
    public final LocalizationBeaconServiceImpl service;

    public BluetoothStateReceiver(LocalizationBeaconServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        // A missing extra yields BluetoothAdapter.ERROR, which matches neither branch below, so
        // such an intent changes nothing.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        PluginStateServiceImpl pluginState = (PluginStateServiceImpl) PluginStateServiceImpl.getInstance();
        if (state == BluetoothAdapter.STATE_OFF) {
            NotificationContents contents = pluginState.getNotificationContents();
            // The not-ready notification is drawn in red and keeps the click destination taken
            // from the same contents.
            service.showNotification(service.notificationFactory.buildNotification(service,
                    contents.getNotificationTitleMobileflowNotReady(), contents.getNotificationMessageMobileflowNotReady(),
                    Color.RED, contents.getClickDestination()));
            NotificationBroadcaster.broadcastMessage(MobileFlowError.BLUETOOTH_NOT_ACTIVE, context, "Bluetooth state is off");
        } else if (state == BluetoothAdapter.STATE_ON) {
            service.showNotification(service.buildNotification());
            // On STATE_ON the listeners get the current plugin state rather than an event, which
            // replaces the error sent when Bluetooth went off.
            NotificationBroadcaster.broadcastMessage(pluginState.getState(), context);
        }
    }
}
