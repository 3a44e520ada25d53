/*
 * Declares the contract for a mock of the flow: one method registers error, event and state
 * callbacks, and every other method takes a DelayConfig. The generic methods take lists built by
 * the caller, while the scenario methods take nothing else, so the implementing class decides what
 * those scenarios contain.
 */
package com.evberel.mobileflow_plugin.mock

import com.evberel.mobileflow_plugin.BaseHolder
import com.evberel.mobileflow_plugin.callback.ErrorUpdateCallback
import com.evberel.mobileflow_plugin.callback.EventUpdateCallback
import com.evberel.mobileflow_plugin.callback.StateUpdateCallback
import com.evberel.mobileflow_plugin.enums.MobileFlowError
import com.evberel.mobileflow_plugin.enums.MobileFlowEvent
import com.evberel.mobileflow_plugin.enums.MobileFlowState

interface MobileFlowMock {
    // region Registration
    fun registerListeners(
        errorCallback: ErrorUpdateCallback,
        eventCallback: EventUpdateCallback,
        stateChangeCallback: StateUpdateCallback
    )
    // endregion

    // region Generic Mock
    fun custom(
        errorEventStateWrapperItems: List<BaseHolder>,
        delayConfig: DelayConfig
    )
    /**
     * This method and the two below each take a list of one kind of item, unlike custom, whose
     * BaseHolder list can mix kinds.
     */
    fun customErrors(
        errors: List<MobileFlowError>,
        delayConfig: DelayConfig
    )
    fun customEvents(
        events: List<MobileFlowEvent>,
        delayConfig: DelayConfig
    )
    fun customStates(
        states: List<MobileFlowState>,
        delayConfig: DelayConfig
    )
    // endregion

    // region Scenario Mock
    fun startup(delayConfig: DelayConfig)
    /**
     * Like startup, each scenario takes no items, so DelayConfig is the only input the caller
     * controls.
     */
    fun offlineStartup(delayConfig: DelayConfig)
    fun ticketInvalid(delayConfig: DelayConfig)
    fun fullLifecycleWithPassage(delayConfig: DelayConfig)
    fun cleanPassage(delayConfig: DelayConfig)
    // endregion
}
