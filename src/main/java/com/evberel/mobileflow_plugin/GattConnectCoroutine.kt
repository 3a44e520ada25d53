/*
 * Opens a BLE GATT connection to one device address and returns the client together with its read
 * and write characteristics. The steps run in a fixed order: connect, register the client, request
 * MTU and priority, discover services, then look up the characteristics. After the connect step,
 * the MTU/priority step and the discovery step, a matching lifecycle step is emitted for the
 * antenna through the manager.
 */
package com.evberel.mobileflow_plugin

import java.util.UUID

import no.nordicsemi.android.kotlin.ble.client.main.callback.ClientBleGatt
import no.nordicsemi.android.kotlin.ble.core.data.BleGattConnectOptions
import no.nordicsemi.android.kotlin.ble.core.data.BleGattConnectionPriority
import no.nordicsemi.android.kotlin.ble.core.data.BleGattPhy

class GattConnectCoroutine(
    private val manager: BleGattManager,
    private val companyId: String,
    private val deviceId: String,
    private val gattBeaconId: String,
    private val deviceAddress: String,
    private val antenna: GateAntennaId,
) {
    suspend fun connect(): SuccessfulGattConnectionDataWrapper {
        val client = ClientBleGatt.connect(
            context = manager.context,
            macAddress = deviceAddress,
            scope = manager.scope,
            options = BleGattConnectOptions(
                phy = BleGattPhy.PHY_LE_2M,
                bufferSize = 10
            )
        )
        // The client is stored by address right after connecting, before the rest of the setup, so
        // the manager can reach it while setup continues.
        manager.gattConnections[deviceAddress] = client
        manager.emitDeviceEvent(antenna, ZeroStateHandler)

        client.requestMtu(48)
        client.requestConnectionPriority(BleGattConnectionPriority.BALANCED)
        manager.emitDeviceEvent(antenna, MtuNegotiatedHandler)

        val services = client.discoverServices()
        manager.emitDeviceEvent(antenna, ServicesDiscoveredHandler)

        val serviceUuid = UUID.fromString("70de11e0-8504-4108-b387-6ceb6ea8886e")
        val service = services.findService(serviceUuid)

        val readCharUuid = UUID.fromString("70de11e2-8504-4108-b387-6ceb6ea8886e")
        // checkNotNull throws IllegalStateException when the service or either characteristic is
        // absent, so no wrapper is returned for a device that lacks them.
        val readChar = checkNotNull(service?.findCharacteristic(readCharUuid)) { "Must not be null at this point" }

        val writeCharUuid = UUID.fromString("70de11e1-8504-4108-b387-6ceb6ea8886e")
        val writeChar = checkNotNull(service?.findCharacteristic(writeCharUuid)) { "Must not be null at this point" }

        return SuccessfulGattConnectionDataWrapper(
            connectedGatt = client,
            readCharacteristic = readChar,
            writeCharacteristic = writeChar
        )
    }
}
