/*
 * Handles a failed notification flow by logging the cause with company, device and gatt ids. It
 * then asks the manager to close the given antenna after a timeout, naming the reader code parsed
 * from the gatt id.
 */
package com.evberel.mobileflow_plugin

import kotlinx.coroutines.flow.FlowCollector

class NotificationFlowErrorHandler(
    private val manager: BleGattManager,
    private val companyId: String,
    private val deviceId: String,
    private val gattId: String,
    private val antenna: GateAntennaId
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<*>,
        cause: Throwable
    ) {
        manager.logger.e(cause) {
            "Collecting notification flow failed for $companyId/$deviceId/$gattId"
        }
        manager.closeAfterTimeout(
            antenna,
            "Collecting notification flow failed for $companyId/$deviceId/${gattId.parseReaderCode()}"
        )
    }
}
