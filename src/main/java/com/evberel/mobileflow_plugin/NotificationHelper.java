/*
 * Sets up two notification channels, one that plays sound and one that is silent. It builds the
 * notification posted on whichever channel matches the sound setting held in
 * PluginStateServiceImpl, and vibrates when the plugin state allows it. createChannels takes its
 * context from MobileFlowPlugin, while buildNotification and vibrate use the context they are
 * given. Both createChannels and buildNotification overwrite the shared notificationManager field.
 * On Android 12 and later, the built notification is rebuilt through the platform builder so it
 * shows at once.
 */
package com.evberel.mobileflow_plugin;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

/**
 * Implementation of the Notification Service, responsible for creating, customising and regulating
 * the notifications created by the SDK
 */
public final class NotificationHelper implements NotificationService {
    /**
     * Set lazily by getInstance; because the field is public and static, other code can also
     * replace it.
     */
    public static NotificationHelper instance;
    public final Logger logger;
    /**
     * Reassigned by both createChannels and buildNotification, so it holds the manager from
     * whichever ran last.
     */
    public NotificationManager notificationManager;

    public NotificationHelper() {
        // Log lines from this class appear under the tag "NotificationServiceImpl".
        this.logger = Logger.create("NotificationServiceImpl");
    }

    /**
     * Deletes the former channel id and creates the two channels that buildNotification posts to:
     * one with sound, one silent.
     */
    public void createChannels() {
        notificationManager = (NotificationManager) MobileFlowPlugin.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.deleteNotificationChannel("ble_notification_channel");
        NotificationChannel silentChannel = new NotificationChannel("silent_ble_notification_channel", "Scanning Active", NotificationManager.IMPORTANCE_DEFAULT);
        // A null sound and null attributes make the channel play nothing. This must be set before
        // the channel is created, because Android ignores sound changes to an existing channel.
        silentChannel.setSound(null, null);
        notificationManager.createNotificationChannel(silentChannel);
        notificationManager.createNotificationChannel(new NotificationChannel("default_ble_notification_channel", "Scanning Active", NotificationManager.IMPORTANCE_DEFAULT));
    }

    public Notification buildNotification(Context context, String title, String text, int color, Class mainActivity) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = null;
        // The sound setting picks one of the two channel ids. Re-creating an existing id keeps the
        // settings Android already stored for it, so the lights, colour and vibration below only
        // take effect the first time each id is created.
        if(((PluginStateServiceImpl)PluginStateServiceImpl.getInstance()).getNotificationContents().isNotificationSoundEnabled()){
            logger.logEF("sound");
            notificationChannel = new NotificationChannel("default_ble_notification_channel", "Scanning Active", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(color);
            notificationChannel.enableVibration(true);
        }else{
            logger.logEF("no sound");
            notificationChannel = new NotificationChannel("silent_ble_notification_channel", "Scanning Active", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(color);
            notificationChannel.setSound(null, null);
            notificationChannel.enableVibration(true);
        }
        notificationManager.createNotificationChannel(notificationChannel);

        // Create an Intent for the activity you want to start
        Intent notificationIntent = new Intent(context, mainActivity == null ? NotificationHelper.class : mainActivity);

        // SINGLE_TOP reuses the activity when it is already on top of its task instead of starting
        // a second copy.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every build reuse one PendingIntent and
        // update its extras. FLAG_IMMUTABLE is required from Android 12 when mutability is not
        // stated.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(context, 0,
                        notificationIntent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // setOnlyAlertOnce stops updates to a notification already on screen from alerting again,
        // and setAutoCancel removes the notification when it is tapped.
        Notification notification = new NotificationCompat.Builder(context, notificationChannel.getId())
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(text)
                .setColor(color)
                .setOnlyAlertOnce(true)
                .setSmallIcon(((PluginStateServiceImpl)PluginStateServiceImpl.getInstance()).getNotificationContents().getDrawableResourceIdIcon())
                .setContentIntent(resultPendingIntent)
                .build();
        // FOREGROUND_SERVICE_IMMEDIATE shows the notification at once when a foreground service
        // uses it, instead of deferring it (Android 12 on; the androidx.core in the build predates
        // NotificationCompat's setter).
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? Notification.Builder.recoverBuilder(context, notification).setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE).build()
                : notification;
    }

    /**
     * Vibration pattern handling
     * @param context
     */
    public void vibrate(Context context){
        // Vibration pattern: [delay, on, off, on] in milliseconds
        long[] pattern = {0, 50, 50, 200};
        // Nothing happens unless the plugin state allows vibration; a repeat index of -1 plays the
        // pattern once.
        if(((PluginStateServiceImpl)PluginStateServiceImpl.getInstance()).getIsVibrationEnabled()) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
        }
    }

    public static NotificationHelper getInstance() {
        // Creates the instance on the first call; later calls return that same object.
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }
}
