/*
 * Pairs one connection life-cycle step with the company, device and gatt ids.
 */
package com.evberel.mobileflow_plugin

data class LifeCycleEvent(
    val companyId: String,
    val deviceId: String,
    val gattId: String,
    val gattConnectionLifeCycleEvent: ConnectionLifeCycleStep
) : BaseLifeCycleEvent()
