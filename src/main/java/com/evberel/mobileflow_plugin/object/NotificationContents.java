package com.evberel.mobileflow_plugin.object;

import android.content.Context;

import com.evberel.mobileflow_plugin.R;

/**
 * What the plugin's foreground notification shows while the MobileFlow scans: the plugin's own
 * texts and icon, sound on, and no activity to open on a click (NotificationHelper then uses its
 * own class).
 */
public class NotificationContents {
    private final boolean notificationSoundEnabled = true;
    private final int drawableResourceIdIcon = R.drawable.mobileflow_notification_icon;
    private final Class<?> clickDestination = null;

    public NotificationContents() {
    }

    public boolean isNotificationSoundEnabled() {
        return notificationSoundEnabled;
    }

    public int getDrawableResourceIdIcon() {
        return drawableResourceIdIcon;
    }

    public String getNotificationTitleMobileflowReady(Context context) {
        return context.getString(R.string.mobileflow_notification_title_ready);
    }

    public String getNotificationMessageMobileflowReady(Context context) {
        return context.getString(R.string.mobileflow_notification_message_ready);
    }

    /**
     * Shown when Bluetooth is off; no context is at hand there, so the text is fixed.
     */
    public String getNotificationTitleMobileflowNotReady() {
        return "MobileFlow not ready";
    }

    public String getNotificationMessageMobileflowNotReady() {
        return "Turn on Bluetooth to pass the gates hands-free.";
    }

    public Class<?> getClickDestination() {
        return clickDestination;
    }
}
