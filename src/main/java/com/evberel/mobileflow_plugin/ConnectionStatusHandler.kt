package com.evberel.mobileflow_plugin

import kotlinx.coroutines.flow.FlowCollector
import no.nordicsemi.android.kotlin.ble.core.data.GattConnectionState
import no.nordicsemi.android.kotlin.ble.core.data.GattConnectionStateWithStatus

/**
 * Receives the connection states of one antenna: when the link drops, the session is told
 * (DisconnectedState with the reason) and the antenna's connection is released.
 */
class ConnectionStatusHandler(
    private val manager: BleGattManager,
    private val companyId: String,
    private val deviceId: String,
    private val gattBeaconId: String,
) : FlowCollector<GattConnectionStateWithStatus?> {
    override suspend fun emit(value: GattConnectionStateWithStatus?) {
        if (value?.state == GattConnectionState.STATE_DISCONNECTED) {
            manager.emitDeviceEvent(GateAntennaId(companyId, deviceId, gattBeaconId), DisconnectedState(value.status.toString()))
            manager.removeDevice(TicketCodec.formatBeaconId(companyId, deviceId, gattBeaconId))
        }
    }
}
