package com.evberel.mobileflow_plugin

/**
 * Vibrates through the notification service and asks the plugin callback to
 * disconnect the other connections for this beacon id.
 */
class SessionStartAction(
    private val session: DownloadSession,
    private val credentials: GateId,
    private val gattBeaconId: String,
) : () -> Unit {
    override fun invoke() {
        session.notificationService.vibrate(MobileFlowPlugin.getContext())
        // The beacon key is built from the company id, the credentials' device id, then the
        // constructor's gattBeaconId, in that order.
        session.bleManager.disconnectOthers(TicketCodec.formatBeaconId(credentials.companyId, credentials.deviceId, gattBeaconId))
    }
}
