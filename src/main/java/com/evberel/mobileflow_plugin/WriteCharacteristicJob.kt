/*
 * Sends a ticket request's data over a live connection. It builds the beacon key for the request,
 * finds the connection and a fixed characteristic under a fixed service, and reads the pending
 * signature. It calls the host's sendEncodedData only when all three exist and the connection is
 * up. Each missing piece, or a connection that is down, calls checkBeaconId on the key instead.
 */
package com.evberel.mobileflow_plugin

import java.util.UUID

import kotlinx.coroutines.CoroutineScope

import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattCharacteristic

internal class WriteCharacteristicJob(
    private val request: SendTicketData,
    private val host: BleGattManager,
) {
    suspend fun execute(scope: CoroutineScope) {
        // One key looks up both gattConnections and pendingWrites: company, device, then gatt
        // beacon id.
        val key = TicketCodec.formatBeaconId(request.companyId, request.deviceId, request.gattBeaconId)
        val gatt = host.gattConnections[key]
        // services.value may still be null before discovery; any null link in the chain ends in
        // the run block.
        val characteristic: ClientBleGattCharacteristic? = gatt
            ?.services?.value
            ?.findService(UUID.fromString("70de11e0-8504-4108-b387-6ceb6ea8886e"))
            ?.findCharacteristic(UUID.fromString("70de11e2-8504-4108-b387-6ceb6ea8886e"))
            ?: run {
                key.checkBeaconId()
                null
            }
        // This is checked apart from the characteristic, so when both are missing checkBeaconId
        // runs twice.
        val signature = host.pendingWrites[key]
            ?: run {
                key.checkBeaconId()
                null
            }
        if (characteristic != null && signature != null) {
            // gatt is never null here when characteristic is non-null, so only isConnected
            // decides.
            if (gatt != null && gatt.isConnected) {
                host.sendEncodedData(request, signature, characteristic)
            } else {
                key.checkBeaconId()
            }
        }
    }
}
