package com.evberel.mobileflow_plugin

class DisconnectRequestJob(
    private val manager: BleGattManager,
    private val identity: Triple<String, String, String>,
    private val beaconId: String,
) {
    suspend fun execute() {
        try {
            manager.closeAfterTimeout(GateAntennaId(identity.first, identity.second, identity.third), "App disconnect request")
        } catch (e: Throwable) {
            // If closing by antenna id throws anything, the device is removed by the given beacon id
            // instead.
            manager.removeDevice(beaconId)
        }
    }
}
