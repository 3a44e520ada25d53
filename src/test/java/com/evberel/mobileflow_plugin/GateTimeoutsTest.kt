/*
 * Tests the timeouts around a gate passage in two ways. The first two tests call TimeoutManager
 * directly to pair waits with cancels. The other two send LifeCycleEvent and GattResponse objects
 * into the DownloadSession's BLE event listener. Every test starts from a freshly initialised
 * plug-in whose error listener appends to errors. The timeouts run in real time, so the helpers
 * poll the session's connection map and idle the Robolectric main looper between checks, letting
 * work posted there run.
 */
package com.evberel.mobileflow_plugin

import android.os.Looper
import com.evberel.mobileflow_plugin.enums.ConnectionStatus
import com.evberel.mobileflow_plugin.enums.GateType
import com.evberel.mobileflow_plugin.enums.MobileFlowError
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/** The timeouts of a passage, driven through the session's DeviceEventHandler as BleGattManager drives it. */
@RunWith(RobolectricTestRunner::class)
class GateTimeoutsTest {
    /**
     * Filled by the error listener registered in setUp. It is a thread-safe list, so awaitUntil
     * can read it while the listener appends.
     */
    private val errors = CopyOnWriteArrayList<MobileFlowError>()
    private lateinit var session: DownloadSession

    @Before
    fun setUp() {
        // Nulls the static initData by reflection so the init below is not ignored as a second
        // call; MobileFlowPluginTest shows that only the first init counts.
        MobileFlowPlugin::class.java.getDeclaredField("initData").apply { isAccessible = true }.set(null, null)
        MobileFlowPluginImpl.instance = null
        MobileFlowPlugin.init(RuntimeEnvironment.getApplication(), "token")
        MobileFlowPlugin.registerListeners({ errors += it }, { }, { })
        session = DownloadSession.getInstance()
        // The session comes from getInstance and outlives a single test, so gates left active by
        // an earlier test are removed first.
        session.activeGates.clear()
    }

    /**
     * Calls the BLE manager's listener directly, as BleGattManager would. The first id is always
     * "17", so each test's device and gatt ids choose the antenna.
     */
    private fun event(deviceId: String, gattId: String, status: ConnectionLifeCycleStep) =
        session.bleManager.eventListener!!.invoke(LifeCycleEvent("17", deviceId, gattId, status))

    /**
     * Null when the session holds no entry for that antenna; the response-timeout test asserts
     * exactly that for gatt 18.
     */
    private fun statusOf(deviceId: String, gattId: String) = session.deviceConnectionMap[Triple("17", deviceId, gattId)]?.status

    /**
     * Polls for up to 12 s, which covers the 8 s passage timeout in the last test, and fails once
     * the deadline passes with the condition still false. Each round idles the main looper so
     * callbacks posted there run.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 12_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun challengeWaitFailsWhenItsTimeoutFiresAndEndsWhenTheChallengeCancelsIt() = runBlocking {
        val timeouts = TimeoutManager.instance
        // UNDISPATCHED runs the coroutine up to its first suspension inside waitForTimeout before
        // async returns, so the wait is registered before the cancelTimeout on the next line ends
        // it.
        val answered = async(start = CoroutineStart.UNDISPATCHED) { timeouts.waitForTimeout("WAIT_FOR_CHALLENGE_TIMEOUT_ID/17/1/0") }
        timeouts.cancelTimeout("WAIT_FOR_CHALLENGE_TIMEOUT_ID/17/1/0")
        answered.await()

        // Nothing cancels this id, so the wait must end with MobileFlowException from the
        // challenge timeout. If it lasted longer than 5 s, withTimeout would throw its own
        // cancellation instead and the assertion would fail.
        val silent = runCatching { withTimeout(5_000) { timeouts.waitForTimeout("WAIT_FOR_CHALLENGE_TIMEOUT_ID/17/2/0") } }
        assertTrue(silent.exceptionOrNull() is MobileFlowException)
    }

    @Test
    fun aWaitOnAScheduledIdTakesOverItsTimeout() = runBlocking {
        val timeouts = TimeoutManager.instance
        val fired = AtomicBoolean()
        // Schedules a 200 ms action on the id, then a wait joins the same id. The cancel must end
        // the wait and also drop the scheduled action.
        timeouts.scheduleTimeout("TIMER_ID_SHARED", 200) { fired.set(true) }
        val waiting = async(start = CoroutineStart.UNDISPATCHED) { timeouts.waitForTimeout("TIMER_ID_SHARED") }
        timeouts.cancelTimeout("TIMER_ID_SHARED")
        waiting.await()
        // Sleeps past the 200 ms, so the action would have set fired if the cancel had left it
        // scheduled.
        Thread.sleep(400)
        assertFalse(fired.get())
    }

    @Test
    fun ticketResponseTimeoutMarksOnlyTheAntennaThatGotNoAnswer() {
        // Writes succeed on two antennas of device 301, then only gatt 18 receives the
        // response-timeout event.
        event("301", "18", WriteSuccessStatus)
        event("301", "19", WriteSuccessStatus)
        event("301", "18", ResponseTimeoutHandler)

        // Gatt 19 ends DISCONNECTED_WITH_ERROR, while gatt 18, the one named in the timeout event,
        // has no entry left in the map.
        awaitUntil { statusOf("301", "19") == ConnectionStatus.DISCONNECTED_WITH_ERROR }
        assertNull(statusOf("301", "18"))
    }

    @Test
    fun acceptedTicketWithoutPassageCountsASlowPassageThenTimesOutThePassage() {
        // Resolves a gate for device 302 and puts it in the plug-in state cache, so the
        // GattResponse below belongs to a gate the plug-in knows.
        val gate = GateResolveServiceImpl.getInstance().getOrCreate(GateType.UNKNOWN, "17", "302") as GateResolution
        gate.primaryValue = "17"
        gate.secondaryValue = "302"
        (PluginStateServiceImpl.getInstance() as PluginStateServiceImpl).setCache(gate)
        // The gate accepts the ticket (status 00) but never reports the passage.
        session.bleManager.eventListener!!.invoke(GattResponse("17", "302", "0", ThresholdEvaluationPassed(-50), false, null))

        // After 4 s without an evaluation, and no other gate connected, a possible slow passage.
        awaitUntil { session.possibleSlowPassagesCountMap[GateAntennaId("17", "302", "0")] == 1 }
        // By now only the slow-passage count has moved; the passage has not timed out yet.
        assertFalse(MobileFlowError.PASSAGE_TIMEOUT in errors)
        // After 8 s the passage times out: the listener hears it and the antenna is marked failed.
        awaitUntil { MobileFlowError.PASSAGE_TIMEOUT in errors }
        // Antenna gatt 0 of device 302 is the one whose response was accepted, and it ends
        // FAILED_WITH_ERROR.
        assertEquals(ConnectionStatus.FAILED_WITH_ERROR, statusOf("302", "0"))
    }
}
