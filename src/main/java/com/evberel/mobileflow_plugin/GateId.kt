/*
 * Key pairing company and device ids, equal when both match.
 */
package com.evberel.mobileflow_plugin

data class GateId(val companyId: String, val deviceId: String)
