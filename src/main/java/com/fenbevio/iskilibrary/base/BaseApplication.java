package com.fenbevio.iskilibrary.base;

import android.app.Application;

import androidx.core.content.ContextCompat;

import com.fenbevio.iskilibrary.R;
import com.fenbevio.iskilibrary.storage.InternalStorageModule;
import com.evberel.mobileflow_plugin.MobileFlowPlugin;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The app: initialises the MobileFlow plugin with the access token from the settings, puts the shipped
 * ticket wallet screen configuration in place on the first start, and holds the values the screens style
 * themselves with.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        if (InternalStorageModule.openFile(this, "ticketWalletScreen", "ticketWalletScreen") == null) {
            try (InputStream inputStream = getResources().openRawResource(R.raw.ticket_wallet_screen)) {
                InternalStorageModule.saveFile(this, "ticketWalletScreen", "ticketWalletScreen",
                      new Scanner(inputStream, "UTF-8").useDelimiter("\\A").next());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        MobileFlowPlugin.init(this, getString(R.string.mobileFlowAccessToken));
    }

    public int getIconLoading() {
        return R.drawable.icon_loading;
    }

    public int getBackgroundColorLoading() {
        return ContextCompat.getColor(this, R.color.backgroundColorLoading);
    }

    public int getIconLoadingWidth() {
        return getResources().getDimensionPixelSize(R.dimen.iconLoadingSize);
    }

    public int getIconLoadingHeight() {
        return getResources().getDimensionPixelSize(R.dimen.iconLoadingSize);
    }

    public int getActionBarBackgroundColor() {
        return ContextCompat.getColor(this, R.color.actionBarBackgroundColor);
    }
}
