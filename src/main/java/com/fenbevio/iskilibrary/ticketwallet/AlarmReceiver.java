/*
 * Handles the reminder broadcast. It reads the ticket number extra, makes sure the notification
 * channel exists, and posts a notification. Tapping that notification opens TicketWalletActivity
 * with the ticket number as its "psnr" extra.
 */
package com.fenbevio.iskilibrary.ticketwallet;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.fenbevio.iskilibrary.R;

/**
 * The reminder one hour before a ticket becomes valid: a notification that opens the wallet at that ticket.
 */
public class AlarmReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "ticketReminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The sender must supply "ticketNumber", because its hashCode serves below as both the
        // request code and the notification id.
        final String ticketNumber = intent.getStringExtra("ticketNumber");
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists keeps that channel's settings and only
        // updates its name, so repeating this on every broadcast is allowed.
        notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
              context.getString(R.string.ticketReminder), NotificationManager.IMPORTANCE_DEFAULT));

        final Intent walletIntent = new Intent(context, TicketWalletActivity.class);
        walletIntent.putExtra("psnr", ticketNumber);
        // Using the ticket number's hashCode as the request code keeps one PendingIntent per
        // ticket. FLAG_UPDATE_CURRENT refreshes the extra when the same code comes again.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, ticketNumber.hashCode(), walletIntent,
              PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
              .setSmallIcon(R.drawable.icon_loading)
              .setContentTitle(context.getString(R.string.ticketReminder))
              .setContentText(context.getString(R.string.yourTicketIsValidInOneHour, ticketNumber))
              .setContentIntent(pendingIntent)
              .setAutoCancel(true);
        // The id matches the request code, so a second reminder for the same ticket replaces the
        // first instead of stacking.
        notificationManager.notify(ticketNumber.hashCode(), builder.build());
    }
}
