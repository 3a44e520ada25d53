package com.evberel.mobileflow_plugin

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.BatteryManager
import android.os.Looper
import com.evberel.mobileflow_plugin.enums.GateType
import com.evberel.mobileflow_plugin.enums.MobileFlowError
import com.evberel.mobileflow_plugin.enums.MobileFlowEvent
import com.evberel.mobileflow_plugin.`object`.MobileFlowTicket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.GateStub
import java.nio.ByteBuffer
import java.time.LocalDate
import java.time.LocalTime
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class GatePassageTest {
    private val context = RuntimeEnvironment.getApplication()
    private val errors = CopyOnWriteArrayList<MobileFlowError>()
    private val events = CopyOnWriteArrayList<MobileFlowEvent>()
    private val barcode = "123456789012"

    @Before
    fun setUp() {
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // Each test has a new application: the plug-in is initialised anew with it.
        MobileFlowPlugin::class.java.getDeclaredField("initData").apply { isAccessible = true }.set(null, null)
        MobileFlowPluginImpl.instance = null
        MobileFlowPlugin.init(context, "token")
        (PluginStateServiceImpl.getInstance() as PluginStateServiceImpl).ticket =
            MobileFlowTicket.Builder().build(barcode, listOf("17"))
        if (!warm) {
            // A first passage loads the Bluetooth and coroutine classes, which in a cold test JVM
            // takes longer than the connection and challenge timeouts allow.
            warm = true
            GateStub(TicketCodec.formatBeaconId("17", "200", "0"))
            passGate("17", "200")
            awaitUntil(30_000) { DownloadSession.allGattIds.all { DownloadSession.getInstance().bleManager.isIdle("17", "200", it) } }
        }
        MobileFlowPlugin.registerListeners({ errors += it }, { events += it }, { })
        DownloadSession.getInstance().apply {
            flag = true
            sendCounter.set(0)
            timeoutManager.cancelTimeout("TIMER_ID_TICKET_SENT")
        }
    }

    /** Antennas no gate answers time out; their disconnects are handled before the next test resets the plug-in state. */
    @After
    fun closeConnections() {
        DownloadSession.getInstance().bleManager.disconnectAll()
        awaitUntil { DownloadSession.getInstance().activeGates.isEmpty() }
    }

    companion object {
        var warm = false
    }

    /** The beacon service has resolved the phone to this gate: GateResolution.saveAndSend. */
    private fun passGate(companyId: String, deviceId: String) {
        val gate = GateResolveServiceImpl.getInstance().getOrCreate(GateType.UNKNOWN, companyId, deviceId) as GateResolution
        gate.primaryValue = companyId
        gate.secondaryValue = deviceId
        gate.algorithmCache.state = true
        gate.saveAndSend()
    }

    private fun awaitUntil(millis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** What the gate checks: the write (its clock HHmmssSSS as an int) is TicketCodec's encryption of this ticket for antenna "0" with its salt. */
    private fun assertEncryptedTicket(written: ByteArray, companyId: String, deviceId: String, salt: ByteArray) {
        val clock = ByteBuffer.wrap(written, 33, 4).int.toString().padStart(9, '0')
        val battery = (context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
            .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        val time = LocalTime.of(clock.take(2).toInt(), clock.substring(2, 4).toInt(), clock.substring(4, 6).toInt(),
            clock.substring(6).toInt() * 1_000_000)
        val ticket = SendTicketData(companyId, deviceId, "0", 1, barcode, -25, -60, 0, LocalDate.now(), time, battery)
        assertTrue(TicketCodec.encryptTicket(ticket, salt).contentEquals(written))
    }

    @Test
    fun passedTicketReachesTheListenerAsTicketPassed() {
        val gate = GateStub(TicketCodec.formatBeaconId("17", "201", "0"))

        passGate("17", "201")

        awaitUntil { MobileFlowEvent.TICKET_PASSED in events }
        assertEncryptedTicket(gate.written.first(), "17", "201", gate.salt)
        // The reader packet is acknowledged with "a", its family and its send id.
        assertTrue(gate.written.any { it.contentEquals(byteArrayOf('a'.code.toByte(), 0x72, 1)) })
        assertEquals(emptyList<MobileFlowError>(), errors)
    }

    @Test
    fun refusedTicketReachesTheListenerAsTicketInvalid() {
        val gate = GateStub(TicketCodec.formatBeaconId("17", "202", "0")).apply { passes = false }

        passGate("17", "202")

        awaitUntil { MobileFlowError.TICKET_INVALID in errors }
        assertEncryptedTicket(gate.written.first(), "17", "202", gate.salt)
        assertFalse(MobileFlowEvent.TICKET_PASSED in events)
    }

    @Test
    fun weakReadingAndPlainStatusAreAcknowledgedButReachNoListener() {
        val gate = GateStub(TicketCodec.formatBeaconId("17", "204", "0")).apply {
            responseStatus = 0x01
            threshold = (-90).toByte()
            passes = false
            refusalCode = 0x00
        }

        passGate("17", "204")

        // The status code is acknowledged with "a", its family and its send id.
        awaitUntil { gate.written.any { it.contentEquals(byteArrayOf('a'.code.toByte(), 0x65, 1)) } }
        val connection = DownloadSession.getInstance().deviceConnectionMap[Triple("17", "204", "0")]!!
        assertEquals(listOf(-90), connection.readerEvaluationResults.map { it.value })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<MobileFlowError>(), errors)
        assertEquals(emptyList<MobileFlowEvent>(), events)
    }

    @Test
    fun gateWithoutChallengeIsClosedByTheChallengeTimeout() {
        val mac = TicketCodec.formatBeaconId("17", "203", "0")
        val gate = GateStub(mac).apply { sendsChallenge = false }

        passGate("17", "203")

        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
        awaitUntil { shadowOf(device).bluetoothGatts.isNotEmpty() }
        awaitUntil { shadowOf(shadowOf(device).bluetoothGatts.last()).isClosed }
        awaitUntil { DownloadSession.getInstance().bleManager.isIdle("17", "203", "0") }
        // Only the keep-alive ("d") before closing was written, no ticket.
        assertEquals(listOf("64"), gate.written.map { HexUtils.toHexString(it) })
        // The closed gate is no longer held as active, so a later timeout elsewhere sees no other gate.
        awaitUntil { GateId("17", "203") !in DownloadSession.getInstance().activeGates }
        assertTrue(DownloadSession.getInstance().pendingAntennas.none { it.deviceId == "203" })
    }
}
