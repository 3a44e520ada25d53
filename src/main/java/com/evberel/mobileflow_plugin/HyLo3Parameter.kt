/*
 * An immutable set of integer thresholds; only topRSSIBound has no default, so every caller must
 * supply it.
 */
package com.evberel.mobileflow_plugin;

data class HyLo3Parameter(
        val minValue: Int = 3,
        val topRSSIBound: Int,
        val lowerRSSIBound: Int = -30,
        val diffIndividualLow: Int = 2,
        val diffIndividualMiddle: Int = 8,
        val diffIndividualHigh: Int = 14,
        val antennaDiff_3_4: Int = 6
    )
