/*
 * A connection step carrying an optional firmware version and gate type.
 */
package com.evberel.mobileflow_plugin

import com.evberel.mobileflow_plugin.enums.GateType

data class ReadyForTicketTransmission(
    val fwVersion: String?,
    val gateType: GateType?
) : ConnectionLifeCycleStep()
