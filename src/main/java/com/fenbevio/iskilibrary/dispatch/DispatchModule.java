/*
 * Maps a Dispatch's type to an Intent: a view intent on the parsed URL for url, the callback
 * activity with the login-screen flag for login, and the ticket wallet activity for ticketWallet.
 * Type names match regardless of case, and any given extras are added to the built intent.
 */
package com.fenbevio.iskilibrary.dispatch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.fenbevio.iskilibrary.model.Dispatch;
import com.fenbevio.iskilibrary.oauth.CallbackActivity;
import com.fenbevio.iskilibrary.ticketwallet.TicketWalletActivity;

/**
 * Turns a {@link Dispatch} into the intent that opens it.
 */
public class DispatchModule {
    private static DispatchModule instance;
    private final Context context;

    private DispatchModule(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls create one instance; later calls ignore the
     * context they pass.
     */
    public static synchronized DispatchModule getInstance(Context context) {
        if (instance == null) {
            instance = new DispatchModule(context);
        }
        return instance;
    }

    /**
     * Returns null for a type this app does not know.
     */
    public Intent getIntent(Dispatch dispatch, Bundle extras) {
        final Intent intent;
        if ("url".equalsIgnoreCase(dispatch.getType())) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dispatch.getUrl()));
        } else if ("login".equalsIgnoreCase(dispatch.getType())) {
            intent = new Intent(context, CallbackActivity.class);
            intent.putExtra("showLoginScreen", true);
        } else if ("ticketWallet".equalsIgnoreCase(dispatch.getType())) {
            intent = new Intent(context, TicketWalletActivity.class);
        } else {
            return null;
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }
}
