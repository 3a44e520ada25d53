/*
 * Bundles a connected Nordic BLE client GATT with its write and read characteristics, kept
 * together after a connection succeeds.
 */
package com.evberel.mobileflow_plugin

import no.nordicsemi.android.kotlin.ble.client.main.callback.ClientBleGatt
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattCharacteristic

data class SuccessfulGattConnectionDataWrapper(
    val connectedGatt: ClientBleGatt,
    val writeCharacteristic: ClientBleGattCharacteristic,
    val readCharacteristic: ClientBleGattCharacteristic
)
