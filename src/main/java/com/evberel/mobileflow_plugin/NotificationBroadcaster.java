/*
 * Turns a MobileFlowError, MobileFlowEvent or MobileFlowState into a broadcast on the
 * com.evberel.mobileflow.MESSAGE action, with the value stored under its own extra key. Errors can
 * also carry an internal message taken from the trailing strings.
 */
package com.evberel.mobileflow_plugin;

import android.content.Context;
import android.content.Intent;

import com.evberel.mobileflow_plugin.enums.MobileFlowError;
import com.evberel.mobileflow_plugin.enums.MobileFlowEvent;
import com.evberel.mobileflow_plugin.enums.MobileFlowState;

/**
 * Sends intent broadcast messages
 */
public abstract class NotificationBroadcaster {


    // Broadcasts an intent with error message, event or state
    public static void broadcastMessage(Object object, Context context, String... strings) {
        Intent intent = new Intent();

        // Setting the package limits delivery to receivers in the host app's own package.
        intent.setPackage(context.getPackageName());

        if (object instanceof MobileFlowError) {
            intent.putExtra("mobileflow_error", (MobileFlowError) object);
            if (strings.length > 0) {
                // With two or more strings and the second equal to "NO_LOG", that marker itself
                // becomes the internal message. Otherwise the first string is sent, and with no
                // strings no message is added.
                if (strings.length > 1 && strings[1].equals("NO_LOG")) {
                    intent.putExtra("mobileflow_error_internal_message", strings[1]);
                } else {
                    intent.putExtra("mobileflow_error_internal_message", strings[0]);
                }
            }
            intent.setAction("com.evberel.mobileflow.MESSAGE");
        } else if (object instanceof MobileFlowEvent) {
            intent.putExtra("mobileflow_event", (MobileFlowEvent) object);
            intent.setAction("com.evberel.mobileflow.MESSAGE");
        } else if (object instanceof MobileFlowState) {
            intent.putExtra("mobileflow_state", (MobileFlowState) object);
            intent.setAction("com.evberel.mobileflow.MESSAGE");
        }
        // An object of any other type is still broadcast, but with no action and no extras.
        context.sendBroadcast(intent);
    }
}
