/*
 * Replays scripted sequences of states, errors and events to the host app's listeners, each item
 * delayed by its position in the list. Every public method builds or picks a list of BaseHolder
 * wrappers and hands it to custom, which posts one delayed runnable per item on a main-looper
 * Handler. The three listener fields set by registerListeners are read when each runnable runs,
 * not when it is posted. The predefined sequences in the companion are fixed lists reused on every
 * call.
 */
package com.evberel.mobileflow_plugin.mock

import android.os.Handler
import android.os.Looper

import com.evberel.mobileflow_plugin.BaseHolder
import com.evberel.mobileflow_plugin.MockErrorWrapper
import com.evberel.mobileflow_plugin.MockEventWrapper
import com.evberel.mobileflow_plugin.MockStateWrapper
import com.evberel.mobileflow_plugin.callback.ErrorUpdateCallback
import com.evberel.mobileflow_plugin.callback.EventUpdateCallback
import com.evberel.mobileflow_plugin.callback.StateUpdateCallback
import com.evberel.mobileflow_plugin.enums.MobileFlowError
import com.evberel.mobileflow_plugin.enums.MobileFlowEvent
import com.evberel.mobileflow_plugin.enums.MobileFlowState

/**
 * Sends simulated sequences to the registered listeners on the main thread, where the plug-in's
 * broadcast receiver delivers the real ones.
 */
class MobileFlowMockImpl : MobileFlowMock {
    /**
     * Tied to the main looper, so every posted item runs on the main thread, whatever thread
     * called custom.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null until registerListeners runs; an item that fires while its listener is null is dropped
     * through the safe call.
     */
    private var errorCallback: ErrorUpdateCallback? = null
    private var eventCallback: EventUpdateCallback? = null
    private var stateCallback: StateUpdateCallback? = null

    /**
     * A later call replaces all three listeners, and items already posted go to the new ones.
     */
    override fun registerListeners(
        errorCallback: ErrorUpdateCallback,
        eventCallback: EventUpdateCallback,
        stateChangeCallback: StateUpdateCallback
    ) {
        this.errorCallback = errorCallback
        this.eventCallback = eventCallback
        this.stateCallback = stateChangeCallback
    }

    override fun custom(errorEventStateWrapperItems: List<BaseHolder>, delayConfig: DelayConfig) {
        // Item i is posted initialDelayMillis + i * delayBetweenMillis after this call; with the
        // defaults 0 and 1000, a three-item list fires at 0, 1000 and 2000 ms. An empty list posts
        // nothing.
        errorEventStateWrapperItems.forEachIndexed { index, item ->
            handler.postDelayed({
                // The when has no else branch, so a BaseHolder that is none of the three wrappers
                // is skipped without error.
                when (item) {
                    is MockErrorWrapper -> errorCallback?.onErrorUpdate(item.mobileFlowError)
                    is MockEventWrapper -> eventCallback?.onEventUpdate(item.mobileFlowEvent)
                    is MockStateWrapper -> stateCallback?.onStateUpdate(item.mobileFlowState)
                }
            }, delayConfig.initialDelayMillis + index * delayConfig.delayBetweenMillis)
        }
    }

    override fun customErrors(errors: List<MobileFlowError>, delayConfig: DelayConfig) =
        custom(errors.map { MockErrorWrapper(it) }, delayConfig)

    override fun customEvents(events: List<MobileFlowEvent>, delayConfig: DelayConfig) =
        custom(events.map { MockEventWrapper(it) }, delayConfig)

    override fun customStates(states: List<MobileFlowState>, delayConfig: DelayConfig) =
        custom(states.map { MockStateWrapper(it) }, delayConfig)

    override fun startup(delayConfig: DelayConfig) = custom(STARTUP, delayConfig)

    override fun offlineStartup(delayConfig: DelayConfig) = custom(OFFLINE_STARTUP, delayConfig)

    override fun ticketInvalid(delayConfig: DelayConfig) = custom(TICKET_INVALID, delayConfig)

    /**
     * The concatenation gives six items: two states, three events, then OFF; with the default
     * delays OFF fires at 5000 ms.
     */
    override fun fullLifecycleWithPassage(delayConfig: DelayConfig) =
        custom(STARTUP + CLEAN_PASSAGE + MockStateWrapper(MobileFlowState.OFF), delayConfig)

    override fun cleanPassage(delayConfig: DelayConfig) = custom(CLEAN_PASSAGE, delayConfig)

    companion object {
        // startMobileFlow sets PREPARING; the beacon service reports getState() once scanning runs.
        private val STARTUP = listOf(
            MockStateWrapper(MobileFlowState.PREPARING),
            MockStateWrapper(MobileFlowState.RUNNING)
        )

        // Without the server the cached parameters are used, DEVICE_OFFLINE is reported and the
        // state the beacon service reports is RUNNING_WITH_ISSUES.
        private val OFFLINE_STARTUP = listOf(
            MockStateWrapper(MobileFlowState.PREPARING),
            MockErrorWrapper(MobileFlowError.DEVICE_OFFLINE),
            MockStateWrapper(MobileFlowState.RUNNING_WITH_ISSUES)
        )

        // The gate answers the ticket with a failed evaluation (0x6C status 01).
        private val TICKET_INVALID = listOf<BaseHolder>(MockErrorWrapper(MobileFlowError.TICKET_INVALID))

        // Ticket response passed (0x6C status 00), reader reports the passage (0x72 05), then the
        // gate access is completed.
        private val CLEAN_PASSAGE = listOf(
            MockEventWrapper(MobileFlowEvent.TICKET_VALID),
            MockEventWrapper(MobileFlowEvent.TICKET_PASSED),
            MockEventWrapper(MobileFlowEvent.GATE_ACCESS_COMPLETED)
        )
    }
}
