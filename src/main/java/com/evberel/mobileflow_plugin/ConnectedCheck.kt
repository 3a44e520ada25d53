/*
 * Ignores the incoming packet and returns whether the wrapped GATT connection currently reports
 * itself connected.
 */
package com.evberel.mobileflow_plugin

import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray

 class ConnectedCheck(private val connection: SuccessfulGattConnectionDataWrapper) : suspend (DataByteArray) -> Boolean {
    override suspend fun invoke(packet: DataByteArray): Boolean {
        return connection.connectedGatt.isConnected
    }
}
