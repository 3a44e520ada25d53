package com.fenbevio.iskilibrary.base;

import android.app.Application;

/**
 * The app's application class; its screens read their styling from here.
 */
public class BaseApplication extends Application {
    /**
     * 0 means no action bar color is configured.
     */
    protected int actionBarBackgroundColor;

    public int getActionBarBackgroundColor() {
        return actionBarBackgroundColor;
    }
}
