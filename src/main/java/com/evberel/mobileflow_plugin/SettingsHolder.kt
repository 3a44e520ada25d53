package com.evberel.mobileflow_plugin

import android.content.SharedPreferences

/**
 * Keeps the reader settings in the plugin's shared preferences ("mobile_flow_preferences").
 */
class SettingsHolder : ReaderSettings {
    val sharedPreferences: Lazy<SharedPreferences> = lazy(PreferencesProvider)

    /**
     * The stored hylo2 threshold, or null while none is stored.
     */
    fun getHylo2Threshold(): Int? =
        if (sharedPreferences.value.contains(KEY_HYLO2_THRESHOLD)) sharedPreferences.value.getInt(KEY_HYLO2_THRESHOLD, 0) else null

    fun saveHylo2Threshold(threshold: Int) {
        sharedPreferences.value.edit().putInt(KEY_HYLO2_THRESHOLD, threshold).apply()
    }

    companion object {
        private const val KEY_HYLO2_THRESHOLD = "SHARED_PREFERENCES_KEY_HYLO2_THRESHOLD"

        val settings: Lazy<SettingsHolder> = lazy(DefaultInstanceFactory)

        @JvmStatic
        fun getInstance(): SettingsHolder = settings.value
    }
}
