/*
 * Identifies one antenna beacon of a gate by company, device and beacon id.
 */
package com.evberel.mobileflow_plugin

data class GateAntennaId(
    val companyId: String,
    val deviceId: String,
    val gattBeaconId: String
)
