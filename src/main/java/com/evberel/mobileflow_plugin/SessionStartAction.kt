package com.evberel.mobileflow_plugin

/**
 * Vibrates through the notification service and asks the plugin callback to
 * disconnect the other connections for this beacon id.
 */
class SessionStartAction(
    private val session: DownloadSession,
    private val credentials: GateId,
    private val deviceId: String,
) : () -> Unit {
    override fun invoke() {
        val region = credentials.companyId
        val id = credentials.deviceId
        val gateway = deviceId
        session.notificationService.vibrate(MobileFlowPlugin.getContext())
        // The beacon key is built from the company id, the credentials' device id, then the
        // constructor's deviceId, in that order.
        session.bleManager.disconnectOthers(TicketCodec.formatBeaconId(region, id, gateway))
    }
}
