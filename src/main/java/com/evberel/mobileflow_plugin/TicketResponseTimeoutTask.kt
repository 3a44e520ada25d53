/*
 * Runs when a ticket response does not arrive in time. It logs the warning locally and as a
 * session event, disconnects every BLE connection, refreshes all gates through gateResolveService
 * and then marks the antenna DISCONNECTED_WITH_ERROR.
 */
package com.evberel.mobileflow_plugin

import com.evberel.mobileflow_plugin.enums.ConnectionStatus
import com.evberel.mobileflow_plugin.enums.LogLevel

class TicketResponseTimeoutTask(
    val service: DownloadSession,
    val companyId: String,
    val deviceId: String,
    val gattBeaconId: String
) : () -> Unit {
    override fun invoke() {
        service.logger.warning(
            "Ticket response timeout fired for $companyId/$deviceId/${parseReaderCode(
                gattBeaconId
            )}"
        )
        service.logEvent(
            LogLevel.WARNING,
            "Ticket response timeout fired for $companyId/$deviceId/${parseReaderCode(gattBeaconId)}",
            companyId,
            deviceId
        )
        service.bleManager.disconnectAll()

        // Runs after the disconnect and before the status update.
        service.gateResolveService.refreshAll()

        updateStatus(
            service,
            companyId,
            deviceId,
            gattBeaconId,
            ConnectionStatus.DISCONNECTED_WITH_ERROR
        )
    }
}
