package com.evberel.mobileflow_plugin

/**
 * The gate passage as GateEvent.saveAndSend starts it.
 */
interface MobileFlowServiceInterface {
    fun start(companyId: String, deviceId: String, ticketId: String)
}
