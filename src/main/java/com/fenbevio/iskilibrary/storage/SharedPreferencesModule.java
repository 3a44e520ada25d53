/*
 * Wraps Context.getSharedPreferences in MODE_PRIVATE, so each call names both the preferences file
 * and the key. Reads fall back to a default value, and writes use apply, which returns before the
 * value reaches disk.
 */
package com.fenbevio.iskilibrary.storage;

import android.content.Context;

/**
 * Reads and writes values in the app's private shared preferences files.
 */
public class SharedPreferencesModule {

    public static String getString(Context context, String name, String key) {
        // A missing key gives null. A key stored under another type makes getString throw
        // ClassCastException.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putString(Context context, String name, String key, String value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String name, String key) {
        // A missing key gives 0, so a stored zero cannot be told apart from no value.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void putInt(Context context, String name, String key, int value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static void removeKey(Context context, String name, String key) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
