package com.evberel.mobileflow_plugin

import kotlinx.coroutines.flow.FlowCollector

internal class FlowErrorHandler(
    private val owner: BleGattManager,
    private val companyId: String,
    private val deviceId: String,
    private val gattBeaconId: String
) : suspend (FlowCollector<*>, Throwable?) -> Unit {
    /**
     * Only logs the cause with the gate and gatt beacon ids. It never rethrows it.
     */
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        owner.logger.d { "Flow failed for $companyId/$deviceId/$gattBeaconId: ${cause?.message}" }
    }
}
