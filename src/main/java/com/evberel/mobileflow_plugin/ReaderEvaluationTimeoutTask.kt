/*
 * Handles a reader evaluation that timed out for one antenna of a gate. If activeGates holds any
 * gate other than this one, it logs the timeout, marks the antenna DISCONNECTED_WITH_ERROR and
 * disconnects only that beacon. Otherwise it logs, counts a possible slow passage for the antenna
 * and schedules a new copy of itself 4000 ms later under the same key, so while no other gate is
 * active it keeps firing.
 */
package com.evberel.mobileflow_plugin

import com.evberel.mobileflow_plugin.enums.ConnectionStatus
import com.evberel.mobileflow_plugin.enums.LogLevel

class ReaderEvaluationTimeoutTask(
    val service: DownloadSession,
    val companyId: String,
    val deviceId: String,
    val gattBeaconId: String
) : () -> Unit {
    override fun invoke() {
        val gateAccess = service.activeGates
        // find returns the first element of activeGates not equal to this gate's GateId, or null
        // if there is none.
        val otherConnectedGates =
            gateAccess.find({ it != GateId(companyId, deviceId) })
        if (otherConnectedGates != null) {
            // "other connected gate existing"
            service.logger.warning("Reader evaluation timeout fired for $companyId/$deviceId/${parseReaderCode(
                gattBeaconId
            )} and connected to at least one other gate")
            service.logEvent(
                LogLevel.WARNING,
                "Reader evaluation timeout fired for $companyId/$deviceId/${parseReaderCode(gattBeaconId)}" +
                    " and connected to at least one other gate",
                companyId,
                deviceId
            )
            updateStatus(
                service,
                companyId,
                deviceId,
                gattBeaconId,
                ConnectionStatus.DISCONNECTED_WITH_ERROR
            )
            // The beacon to drop is addressed by the id that TicketCodec builds from the three
            // parts.
            service.bleManager.disconnectDevice(
                TicketCodec.formatBeaconId(
                    companyId,
                    deviceId,
                    gattBeaconId
                )
            )
        } else {
            // no other connected gate existing
            service.logger.warning("Reader evaluation timeout fired for $companyId/$deviceId/${parseReaderCode(
                gattBeaconId
            )} and not connected to any other gate")
            service.logEvent(
                LogLevel.WARNING,
                "Reader evaluation timeout fired for $companyId/$deviceId/${parseReaderCode(gattBeaconId)}" +
                    " and not connected to any other gate",
                companyId,
                deviceId
            )
            // Counted per antenna, since the key includes the beacon id; a missing entry starts at
            // 0, so the first timeout stores 1.
            service.possibleSlowPassagesCountMap[GateAntennaId(
                companyId,
                deviceId,
                gattBeaconId
            )] =
                service.possibleSlowPassagesCountMap.getOrDefault(
                    GateAntennaId(companyId, deviceId, gattBeaconId),
                    0
                ) + 1
            // The parts are joined with slashes, e.g. READER_EVALUATION_TIMEOUT_ID/c/d/b for
            // company c, device d and beacon b.
            val key =
                "READER_EVALUATION_TIMEOUT_ID/" + companyId + '/' + deviceId + '/' + gattBeaconId
            service.timeoutManager.scheduleTimeout(
                key,
                4000L,
                ReaderEvaluationTimeoutTask(
                    service,
                    companyId,
                    deviceId,
                    gattBeaconId
                )
            )
        }
    }
}
