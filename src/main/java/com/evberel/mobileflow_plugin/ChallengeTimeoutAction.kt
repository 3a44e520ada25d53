/*
 * Suspends on the owner's timeout manager under an id built from company, device and beacon. A
 * normal resume ends quietly, while a MobileFlowException marks the challenge as timed out.
 */
package com.evberel.mobileflow_plugin

import com.evberel.mobileflow_plugin.enums.LogLevel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ChallengeTimeoutAction(
    private val owner: BleGattManager,
    private val companyId: String,
    private val deviceId: String,
    private val gattBeaconId: String,
    private val ticketData: SendTicketData,
    private val timeoutJob: Ref.ObjectRef<Job?>,
    private val antenna: GateAntennaId,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val id = "WAIT_FOR_CHALLENGE_TIMEOUT_ID/$companyId/$deviceId/$gattBeaconId"
            // A later wait or cancelTimeout on this id resumes normally; the 500 ms expiry throws
            // instead.
            owner.timeoutManager.waitForTimeout(id)
        } catch (e: MobileFlowException) {
            owner.logger.d { "Timeout manager already running" }
            val msg = "Challenge timeout fired for $companyId/$deviceId/${gattBeaconId.parseReaderCode()}"
            BleGattManager.logTicketEvent(owner, LogLevel.WARNING, msg, ticketData)
            // The job is read from the ref only now, so one stored after construction is the one
            // cancelled.
            timeoutJob.element?.cancel()
            owner.closeAfterTimeout(antenna, msg)
        }
    }
}
