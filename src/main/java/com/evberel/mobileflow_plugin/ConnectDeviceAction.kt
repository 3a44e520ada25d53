package com.evberel.mobileflow_plugin

internal class ConnectDeviceAction(
    private val service: DownloadSession,
    private val device: GateId,
    private val gattBeaconId: String
) : () -> Unit {
    override fun invoke() {
        val companyId = device.companyId
        val deviceId = device.deviceId

        // Vibrate, then pass the formatted beacon id to the BLE manager.
        service.notificationService.vibrate(MobileFlowPlugin.getContext())
        service.bleManager.disconnectOthers(
            TicketCodec.formatBeaconId(companyId, deviceId, gattBeaconId)
        )
    }
}
