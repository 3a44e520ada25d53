/*
 * Runs when a passage times out. It logs a warning both locally and as a session event, then
 * disconnects every BLE connection and marks the antenna FAILED_WITH_ERROR. Last, it broadcasts
 * PASSAGE_TIMEOUT. The task is a no-argument function object, so whatever schedules it just calls
 * invoke.
 */
package com.evberel.mobileflow_plugin

import com.evberel.mobileflow_plugin.NotificationBroadcaster.broadcastMessage
import com.evberel.mobileflow_plugin.enums.ConnectionStatus
import com.evberel.mobileflow_plugin.enums.LogLevel
import com.evberel.mobileflow_plugin.enums.MobileFlowError

class PassageTimeoutTask(
    val service: DownloadSession,
    val companyId: String,
    val deviceId: String,
    val gattBeaconId: String
) : () -> Unit {
    override fun invoke() {
        service.logger.warning(
            "Passage timeout fired for $companyId/$deviceId/${parseReaderCode(
                gattBeaconId
            )}"
        )
        service.logEvent(
            LogLevel.WARNING,
            "Passage timeout fired for $companyId/$deviceId/${parseReaderCode(gattBeaconId)}",
            companyId,
            deviceId
        )
        // Drops all devices, not only this gate, before the status is updated.
        service.bleManager.disconnectAll()

        updateStatus(
            service,
            companyId,
            deviceId,
            gattBeaconId,
            ConnectionStatus.FAILED_WITH_ERROR
        )

        // Sent last, after the status change, using the plugin's static context.
        broadcastMessage(MobileFlowError.PASSAGE_TIMEOUT, MobileFlowPlugin.getContext(), "NO_LOG")
    }
}
