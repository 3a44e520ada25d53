/*
 * Lifecycle event pairing a StatusCode response with its company, device and gatt ids.
 */
package com.evberel.mobileflow_plugin

data class GattResponse(
    val companyId: String,
    val deviceId: String,
    val gattId: String,
    val response: StatusCode,
    val attachedToReaderEvaluation: Boolean,
    val readerSendId: Int?
) : BaseLifeCycleEvent()
