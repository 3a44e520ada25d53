/*
 * Suspends until the GATT connection either connects or disconnects, skipping states in between;
 * it only reads the gatt flow and returns nothing.
 */
package com.evberel.mobileflow_plugin

import kotlinx.coroutines.flow.first

import no.nordicsemi.android.kotlin.ble.client.main.callback.ClientBleGatt
import no.nordicsemi.android.kotlin.ble.core.data.GattConnectionState

internal class AwaitConnectionJob(
    private val host: BleGattManager,
    private val gatt: ClientBleGatt,
    private val identity: GateAntennaId,
) {
    suspend fun execute() {
        // first stops collecting at the earliest matching state; if the flow ends with no match it
        // throws NoSuchElementException.
        gatt.connectionState.first { state ->
            state == GattConnectionState.STATE_CONNECTED || state == GattConnectionState.STATE_DISCONNECTED
        }
    }
}
