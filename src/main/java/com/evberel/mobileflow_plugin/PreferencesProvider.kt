/*
 * Opens the private shared-preferences file "mobile_flow_preferences" from the plugin's context,
 * which is fetched again on each call.
 */
package com.evberel.mobileflow_plugin

import android.content.Context
import android.content.SharedPreferences

object PreferencesProvider : () -> SharedPreferences {
    override fun invoke(): SharedPreferences =
        MobileFlowPlugin.getContext()
            .getSharedPreferences("mobile_flow_preferences", Context.MODE_PRIVATE)
}
