/*
 * Streams one connected GATT client's connection-state-with-status flow into a
 * ConnectionStatusHandler until that flow ends.
 */
package com.evberel.mobileflow_plugin

import kotlinx.coroutines.flow.onCompletion

class ConnectionStateCollector(
    private val source: SuccessfulGattConnectionDataWrapper,
    private val manager: BleGattManager,
    private val companyId: String,
    private val deviceId: String,
    private val gattBeaconId: String,
) {
// Collect connection state changes from the source and forward them to the handler
    suspend fun collectStates() {
        // onCompletion runs FlowErrorLogger when the flow ends normally, with an error or by
        // cancellation, before collect returns or throws.
        source.connectedGatt
            .connectionStateWithStatus
            .onCompletion(FlowErrorLogger(manager, companyId, deviceId, gattBeaconId))
            .collect(
                ConnectionStatusHandler(manager, companyId, deviceId, gattBeaconId)
            )
    }
}
