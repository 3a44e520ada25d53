/*
 * Declares what a plugin front end offers around a MobileFlowTicket: starting a flow with optional
 * flags, stopping it, and reading or changing its state.
 */
package com.evberel.mobileflow_plugin

import com.evberel.mobileflow_plugin.enums.MobileFlowState
import com.evberel.mobileflow_plugin.`object`.MobileFlowTicket

import java.util.Optional

interface PluginObserver {
    val isReadyToStart: Boolean

    fun startMobileFlow(ticket: MobileFlowTicket, vararg enabled: Boolean?): Optional<String>

    fun stopMobileFlow()

    fun getCurrentTicket(): Optional<MobileFlowTicket>

    fun updateState(newState: MobileFlowState)
}
