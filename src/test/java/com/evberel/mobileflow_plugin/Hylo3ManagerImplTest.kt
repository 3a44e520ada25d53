/*
 * Tests how Hylo3ManagerImpl decides a trigger from RSSI readings on one gate's antennas. evaluate
 * returns a result carrying a TriggerAntennaPosition once it decides, and null before that. Every
 * test uses its own device id, so the readings build up in separate per-gate lists inside the
 * single hylo3 instance, and topRSSIBound stays at -60 throughout.
 */
package com.evberel.mobileflow_plugin

import com.evberel.mobileflow_plugin.`object`.dto.logging.ReaderEvaluation
import com.evberel.mobileflow_plugin.`object`.dto.logging.ReaderEvaluationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The trigger on the antennas' readings (gatt ids 18, 19, 20, 22 are antennas 2, 3, 4, 6). */
@RunWith(RobolectricTestRunner::class)
class Hylo3ManagerImplTest {
    private val hylo3 = Hylo3ManagerImpl(PluginStateServiceImpl.getInstance())
    private val parameter = HyLo3Parameter(topRSSIBound = -60)

    /**
     * Builds a reading stamped with the current time, with the reader code parsed from the gatt
     * id, and returns whatever evaluate decides.
     */
    private fun reading(deviceId: String, gattId: String, rssi: Int) = hylo3.evaluate(
        Hylo3Input(GateAntennaId("17", deviceId, gattId), ReaderEvaluation(parseReaderCode(gattId), ReaderEvaluationResult(rssi), System.currentTimeMillis())),
        parameter
    )

    @Test
    fun peaksOnAntenna3OverTheOthersTriggerAntenna3() {
        repeat(3) { reading("401", "22", -80) }
        repeat(3) { reading("401", "19", -50) }
        // Two readings of antenna 2 are not enough yet; the third decides.
        assertNull(reading("401", "18", -70))
        assertNull(reading("401", "18", -70))
        // Antenna 3 peaks at -50, which is 20 above antenna 2's -70 and 30 above antenna 6's -80,
        // so it triggers alone.
        assertEquals(TriggerAntennaPosition.TOP_TRIGGER_ANTENNA_3, reading("401", "18", -70)?.reason)
    }

    @Test
    fun peaksOnBothTopAntennasTriggerBothOnlyWellAboveTheFloor() {
        // Peaks of -50 on antennas 3 and 4, neither 8 above antenna 2 on its own.
        repeat(3) { reading("402", "22", -80); reading("402", "19", -50); reading("402", "20", -50) }
        repeat(2) { reading("402", "18", -55) }
        // Antenna 2 at -55: the peaks are not 6 above it.
        assertNull(reading("402", "18", -55))
        // The same peaks on a new gate, but antenna 2 at -57. Both -50 peaks are now 7 above it:
        // enough for the two top antennas together (at least 6), yet under the 8 each would need
        // alone.
        repeat(3) { reading("403", "22", -80); reading("403", "19", -50); reading("403", "20", -50) }
        repeat(2) { reading("403", "18", -57) }
        assertEquals(TriggerAntennaPosition.TOP_TRIGGER_ANTENNA_3_4, reading("403", "18", -57)?.reason)
    }

    @Test
    fun readingsOlderThanTheWindowAreDropped() {
        // One reading for antenna 2 is stamped a second in the past, followed by a current one.
        // Only one entry remains in the gate's list, so readings a second old already fall outside
        // the window.
        hylo3.evaluate(Hylo3Input(GateAntennaId("17", "404", "18"), ReaderEvaluation(2, ReaderEvaluationResult(-70), System.currentTimeMillis() - 1_000)), parameter)
        reading("404", "18", -70)
        assertEquals(1, hylo3.hylo3InputsPerGateMutableMap[GateId("17", "404")]?.size)
    }
}
