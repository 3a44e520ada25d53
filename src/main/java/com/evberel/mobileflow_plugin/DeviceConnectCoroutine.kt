/*
 * Connects to one gate antenna over BLE and starts the jobs that follow the link and take in
 * ticket notifications. run first emits a ready-state event, then waits up to 2200 ms for a GATT
 * connection. Once connected, it launches a connection-state collector and a challenge-timeout
 * action in the caller's scope, and a notification flow in manager.scope. The notification job
 * reaches the timeout action through a shared Ref holder. Both jobs are stored on the manager
 * keyed by device address, and failures other than cancellation end in closeAfterTimeout for the
 * target.
 */
package com.evberel.mobileflow_plugin

import com.evberel.mobileflow_plugin.BleGattManager.Companion.logTicketEvent
import com.evberel.mobileflow_plugin.enums.LogLevel
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import no.nordicsemi.android.kotlin.ble.core.errors.DeviceDisconnectedException
import no.nordicsemi.android.kotlin.ble.core.errors.GattOperationException

class DeviceConnectCoroutine(
    private val manager: BleGattManager,
    private val target: GateAntennaId,
    private val companyId: String,
    private val deviceId: String,
    private val gattBeaconId: String,
    private val deviceAddress: String,
    private val ticketData: SendTicketData
) {
    suspend fun CoroutineScope.run() {
        try {
            manager.emitDeviceEvent(target, ReadyStateHandler)
            // Connection attempt timeout in milliseconds
            val gatt = withTimeout(2200L) {
                GattConnectCoroutine(
                    manager,
                    companyId,
                    deviceId,
                    gattBeaconId,
                    deviceAddress,
                    target
                ).connect()
            }

            val stateJob = launch {
                ConnectionStateCollector(gatt, manager, companyId, deviceId, gattBeaconId).collectStates()
            }

            // The holder starts empty so the timeout action can get it before the notification job
            // exists. The action only sees the job once it is assigned below.
            val ticketCollectionJob: Ref.ObjectRef<Job?> = Ref.ObjectRef()

            launch {
                ChallengeTimeoutAction(
                    manager, companyId, deviceId, gattBeaconId, ticketData, ticketCollectionJob,
                    target
                ).invoke(this)
            }

            // takeWhile ends the flow once ConnectedCheck fails. onCompletion then runs
            // FlowErrorHandler on any ending. catch, placed after onEach, also receives exceptions
            // thrown by the notification handler. launchIn manager.scope ties this job to the
            // manager's scope, not to this one.
            ticketCollectionJob.element = gatt.readCharacteristic.getNotifications()
                .takeWhile(ConnectedCheck(gatt))
                .onCompletion(
                    FlowErrorHandler(manager, companyId, deviceId, gattBeaconId)
                )
                .onEach(GattNotificationHandler(manager, deviceAddress, ticketData, gatt))
                .catch(
                    NotificationFlowErrorHandler(
                        manager,
                        companyId,
                        deviceId,
                        gattBeaconId,
                        target
                    )
                )
                .launchIn(manager.scope)


            // The !! holds because element was assigned on the statement just above.
            manager.timeoutJobs[deviceAddress] = ticketCollectionJob.element!!
            manager.monitorJobs[deviceAddress] = stateJob
        } catch (e: TimeoutCancellationException) {
            // The timeout is logged at debug level with the reader code before the target is
            // closed.
            logTicketEvent(
                manager,
                LogLevel.DEBUG,
                "Connection timeout fired | $companyId/$deviceId/${parseReaderCode(gattBeaconId)}",
                ticketData
            )
            manager.closeAfterTimeout(
                target,
                "Connection timeout fired for $companyId/$deviceId/${parseReaderCode(gattBeaconId)}"
            )
        } catch (e: DeviceDisconnectedException) {
            // A disconnect during connect closes the target without writing a ticket log.
            manager.closeAfterTimeout(
                target,
                "DeviceDisconnectedException for $companyId/$deviceId/${parseReaderCode(gattBeaconId)}"
            )
        } catch (e: GattOperationException) {
            logTicketEvent(
                manager,
                LogLevel.WARNING,
                "GattOperationException exception with status ${e.status} for $companyId/$deviceId/${
                    parseReaderCode(
                        gattBeaconId
                    )
                }",
                ticketData
            )
            manager.closeAfterTimeout(
                target,
                "GattOperationException with status ${e.status} for $companyId/$deviceId/${
                    parseReaderCode(
                        gattBeaconId
                    )
                }"
            )
        } catch (e: Throwable) {
            // Cancellation of this coroutine skips closing the target. Any other Throwable closes
            // it with its message.
            if (e !is CancellationException) {
                manager.closeAfterTimeout(
                    target,
                    "Failed with exception ${e.message} for $companyId/$deviceId/${parseReaderCode(gattBeaconId)}"
                )
            }
        }
    }
}
