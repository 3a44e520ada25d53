/*
 * Lazily creates the single shared instance on the first ensureInstance call; later calls keep it.
 */
package com.evberel.mobileflow_plugin;

public final class SingletonHolder {
    public static SingletonHolder instance = null;

    public static void ensureInstance() {
        if (instance == null) {
            instance = new SingletonHolder();
        }
    }
}
