/*
 * Bundles an Android context with an access token as one value with structural equality.
 */
package com.evberel.mobileflow_plugin

import android.content.Context

data class MobileFlowInitData(
    val applicationContext: Context,
    val accessToken: String,
)
