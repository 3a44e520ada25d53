package com.evberel.mobileflow_plugin

import android.content.Context

internal class DisconnectOthersTask(
    val session: DownloadSession,
    val credentials: GateId,
    val gattBeaconId: String
) : () -> Unit {
    /**
     * This needs init, because getContext throws otherwise. It vibrates first, then asks the
     * callback to disconnect others, naming the target by the beacon id built from the company,
     * device and gatt beacon id.
     */
    override fun invoke() {
        val gateCompanyId = credentials.companyId
        val gateDeviceId = credentials.deviceId
        val context: Context = MobileFlowPlugin.getContext()
        session.notificationService.vibrate(context)
        session.bleManager.disconnectOthers(
            TicketCodec.formatBeaconId(
                gateCompanyId,
                gateDeviceId,
                gattBeaconId
            )
        )
    }
}
