/*
 * Drives MobileFlowPlugin.mock() the way a host app would, with a single listener registered for
 * errors, events and states. The listener appends everything it receives to seen, so the order
 * across the three kinds is kept. The mock's deliveries are released by advancing Robolectric's
 * main looper, either in fixed steps or, through received, by one second in one go.
 */
package com.evberel.mobileflow_plugin.mock

import com.evberel.mobileflow_plugin.MockErrorWrapper
import com.evberel.mobileflow_plugin.MockEventWrapper
import com.evberel.mobileflow_plugin.MobileFlowPlugin
import com.evberel.mobileflow_plugin.MockStateWrapper
import com.evberel.mobileflow_plugin.callback.ErrorUpdateCallback
import com.evberel.mobileflow_plugin.callback.EventUpdateCallback
import com.evberel.mobileflow_plugin.callback.StateUpdateCallback
import com.evberel.mobileflow_plugin.enums.MobileFlowError
import com.evberel.mobileflow_plugin.enums.MobileFlowError.*
import com.evberel.mobileflow_plugin.enums.MobileFlowEvent
import com.evberel.mobileflow_plugin.enums.MobileFlowEvent.*
import com.evberel.mobileflow_plugin.enums.MobileFlowState
import com.evberel.mobileflow_plugin.enums.MobileFlowState.*
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** A host app's side: listeners registered, each mock call, then what reached the callbacks. */
@RunWith(RobolectricTestRunner::class)
class MobileFlowMockTest {
    /**
     * Cleared by received before each call; the timing test reads it directly.
     */
    private val seen = mutableListOf<Any>()
    /**
     * One object serves all three callbacks, so registerListeners gets the same listener three
     * times.
     */
    private val listener = object : ErrorUpdateCallback, EventUpdateCallback, StateUpdateCallback {
        override fun onErrorUpdate(error: MobileFlowError) { seen += error }
        override fun onEventUpdate(event: MobileFlowEvent) { seen += event }
        override fun onStateUpdate(state: MobileFlowState) { seen += state }
    }
    private lateinit var mock: MobileFlowMock
    /**
     * With these delays the n-th holder, counting from 0, arrives 10 + 5n ms after the call, as
     * customSendsEachHolderToItsCallbackAtItsDelay checks at 10, 15 and 20 ms.
     */
    private val fast = DelayConfig(initialDelayMillis = 10, delayBetweenMillis = 5)

    @Before
    fun registerListeners() {
        // init runs before registerListeners and mock(), and runs again for each test on
        // Robolectric's new application.
        MobileFlowPlugin.init(RuntimeEnvironment.getApplication(), "host-app-token")
        MobileFlowPlugin.registerListeners(listener, listener, listener)
        mock = MobileFlowPlugin.mock()
    }

    /**
     * Clears seen, runs the mock call, then runs the main looper one second ahead, which covers
     * every delay here: six items at these delays finish at 35 ms. It returns a copy, so a later
     * clear does not empty the result.
     */
    private fun received(call: (MobileFlowMock) -> Unit): List<Any> {
        seen.clear()
        call(mock)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        return seen.toList()
    }

    @Test
    fun customSendsEachHolderToItsCallbackAtItsDelay() {
        mock.custom(listOf(MockStateWrapper(PREPARING), MockEventWrapper(GATE_IN_USE), MockErrorWrapper(PASSAGE_TIMEOUT)), fast)
        val looper = ShadowLooper.shadowMainLooper()
        // At 9 ms nothing is due yet; the next 1 ms reaches the 10 ms initial delay.
        looper.idleFor(Duration.ofMillis(9))
        assertEquals(emptyList<Any>(), seen)
        looper.idleFor(Duration.ofMillis(1))
        assertEquals(listOf<Any>(PREPARING), seen)
        // Each further 5 ms step releases exactly one more holder.
        looper.idleFor(Duration.ofMillis(5))
        assertEquals(listOf(PREPARING, GATE_IN_USE), seen)
        looper.idleFor(Duration.ofMillis(5))
        assertEquals(listOf(PREPARING, GATE_IN_USE, PASSAGE_TIMEOUT), seen)
    }

    @Test
    fun typedCustomCallsSendTheirListsInOrder() {
        assertEquals(listOf(TICKET_INVALID, DEVICE_OFFLINE), received { it.customErrors(listOf(TICKET_INVALID, DEVICE_OFFLINE), fast) })
        assertEquals(listOf(TICKET_PASSED, GATE_IN_USE), received { it.customEvents(listOf(TICKET_PASSED, GATE_IN_USE), fast) })
        assertEquals(listOf(RUNNING, OFF), received { it.customStates(listOf(RUNNING, OFF), fast) })
    }

    @Test
    fun scenariosSendThePluginsSequences() {
        assertEquals(listOf(PREPARING, RUNNING), received { it.startup(fast) })
        // Errors and states arrive mixed in one list, in the order the scenario sends them.
        assertEquals(listOf(PREPARING, DEVICE_OFFLINE, RUNNING_WITH_ISSUES), received { it.offlineStartup(fast) })
        assertEquals(listOf(TICKET_INVALID), received { it.ticketInvalid(fast) })
        assertEquals(listOf(TICKET_VALID, TICKET_PASSED, GATE_ACCESS_COMPLETED), received { it.cleanPassage(fast) })
        assertEquals(
            listOf(PREPARING, RUNNING, TICKET_VALID, TICKET_PASSED, GATE_ACCESS_COMPLETED, OFF),
            received { it.fullLifecycleWithPassage(fast) }
        )
    }
}
