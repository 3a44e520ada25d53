/*
 * Holds the WakeLockManager singleton, fetched once when a SettingsProvider is constructed.
 */
package com.evberel.mobileflow_plugin;

public final class SettingsProvider {

        public static SettingsProvider instance;
        public final WakeLockManager settings;

        public SettingsProvider(){
            this.settings = WakeLockManager.getInstance();
        }

}
