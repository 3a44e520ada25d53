/*
 * Collects the connection-state flow of one gate antenna and forwards only the two disconnect
 * steps to BleGattManager, keyed by that antenna; any other state, and a null value, is dropped.
 */
package com.evberel.mobileflow_plugin

import kotlinx.coroutines.flow.FlowCollector
import no.nordicsemi.android.kotlin.ble.core.data.GattConnectionState
import no.nordicsemi.android.kotlin.ble.core.data.GattConnectionStateWithStatus

/**
 * Turns the link's state changes into lifecycle events: disconnecting, and disconnected with the
 * status as reason.
 */
class ConnectionStatusHandler(
    private val manager: BleGattManager,
    private val companyId: String,
    private val deviceId: String,
    private val gattBeaconId: String,
) : FlowCollector<GattConnectionStateWithStatus?> {
    override suspend fun emit(value: GattConnectionStateWithStatus?) {
        // The antenna key is rebuilt on each emission from the constructor's three ids.
        val target = GateAntennaId(companyId, deviceId, gattBeaconId)
        when (value?.state) {
            GattConnectionState.STATE_DISCONNECTING -> manager.emitDeviceEvent(target, DisconnectPendingState)
            GattConnectionState.STATE_DISCONNECTED -> manager.emitDeviceEvent(target, DisconnectedState(value.status.toString()))
            else -> Unit
        }
    }
}
