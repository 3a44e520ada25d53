/*
 * Serves as a flow error callback that logs a failure through the manager's logger, tagged with
 * company, device and gatt ids; a null error returns without logging anything.
 */
package com.evberel.mobileflow_plugin

import kotlinx.coroutines.flow.FlowCollector

class FlowErrorLogger(
    private val manager: BleGattManager,
    private val companyId: String,
    private val deviceId: String,
    private val gattId: String,
) : suspend (FlowCollector<*>, Throwable?) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<*>,
        error: Throwable?
    ) {
        manager.logger.e(error ?: return) { "notification flow failed: companyId=$companyId deviceId=$deviceId gattId=$gattId error=$error" }
    }
}
