/*
 * Reacts to GATT lifecycle events for one DownloadSession. Each GattResponse is recorded, and when
 * it carries a send id it is also added to a per-gate set of received events. LifeCycleEvent steps
 * update the connection record keyed by (companyId, deviceId, gattId) through stamper functions,
 * start or cancel timeouts, and write logs. Timeout ids have the form
 * PREFIX/companyId/deviceId/gattId, so a cancel only matches a schedule that used the same prefix
 * and the same three values. All state is read from and written to the manager and
 * DownloadSession's static members; the class keeps none of its own.
 */
package com.evberel.mobileflow_plugin

import com.evberel.mobileflow_plugin.enums.InfoEvent
import com.evberel.mobileflow_plugin.enums.LogLevel
import com.evberel.mobileflow_plugin.`object`.dto.logging.LogDto

class DeviceEventHandler(
    private val manager: DownloadSession
) : (BaseLifeCycleEvent) -> Unit {


    // event handler for all gattEvents
    override fun invoke(lifeCycleEvent: BaseLifeCycleEvent) {
        // Several branches below map to Unit and change nothing; they exist only so those events
        // are handled explicitly.
        when (lifeCycleEvent) {
            is GattResponse -> {
                // gattEvent is null whenever readerSendId is null; the response is then still
                // recorded below, but nothing is added to receivedEventsPerGateSet. E.g. code 1,
                // subCode 2 and sendId 5 give GattEventId(1, 2, 5).
                val gattEvent: GattEventId? = lifeCycleEvent.let {
                    it.readerSendId?.let { sendId ->
                        val gattResult = it.response
                        GattEventId(gattResult.code, gattResult.subCode, sendId.toInt())
                    }
                }
                // Called for every GattResponse, whether or not a GattEventId could be built.
                manager.recordGattEvent(
                    lifeCycleEvent.companyId,
                    lifeCycleEvent.deviceId,
                    lifeCycleEvent.gattId,
                    lifeCycleEvent.response,
                    lifeCycleEvent.readerSendId,
                    gattEvent
                )
                gattEvent?.let {
                    val gateId = GateId(
                        lifeCycleEvent.companyId,
                        lifeCycleEvent.deviceId
                    )
                    // The stored sets are replaced rather than mutated, so the read, the plus and
                    // the write must happen under one lock on the map. Without the lock, two
                    // concurrent responses for the same gate could both read the old set, and one
                    // addition would be lost. Adding an event equal to one already stored leaves
                    // the set unchanged.
                    synchronized(manager.receivedEventsPerGateSet) {
                        manager.receivedEventsPerGateSet[gateId] =
                            manager.receivedEventsPerGateSet[gateId]?.plus(it) ?: setOf(it)
                    }
                }
            }

            is LifeCycleEvent -> {
                val companyId = lifeCycleEvent.companyId
                val deviceId = lifeCycleEvent.deviceId
                val gattId = lifeCycleEvent.gattId
                when (val event = lifeCycleEvent.gattConnectionLifeCycleEvent) {
                    ReadyStateHandler -> {
                        val stateKey = Triple(companyId, deviceId, gattId)
                        // The record is keyed by the same triple used for every connection record
                        // in this class; the disconnect branch later reads it under that key.
                        DownloadSession.putDeviceConnection(manager.deviceConnectionMap, stateKey, ScanTimestampStamper)

                        val reader = parseReaderCode(gattId)
                        // E.g. companyId "C1" and deviceId "D2" give "Connecting | C1/D2/"
                        // followed by the parsed reader code.
                        val readerInfo = buildString {
                            append(companyId).append('/')
                            append(deviceId).append('/')
                            append(reader)
                        }

                        DownloadSession.logEvent(
                            LogLevel.DEBUG,
                            "Connecting | $readerInfo",
                            companyId,
                            deviceId
                        )
                    }

                    ZeroStateHandler -> {
                        val stateKey = Triple(companyId, deviceId, gattId)
                        DownloadSession.putDeviceConnection(manager.deviceConnectionMap, stateKey, ConnectedStamper)
                    }

                    // No state change for this step.
                    MtuNegotiatedHandler -> Unit

                    ServicesDiscoveredHandler -> Unit

                    is ReadyForTicketTransmission -> {
                        // If a timeout with id TIMER_ID_TICKET_SENT is still present in
                        // idToFutureMap, the device is disconnected instead of being marked as
                        // established.
                        val timeoutRunning = (manager.timeoutManager as TimeoutManager).idToFutureMap.containsKey("TIMER_ID_TICKET_SENT")
                        if (timeoutRunning) {
                            // Ticket-sent timer is running: disconnect the device
                            val beaconId = TicketCodec.formatBeaconId(companyId, deviceId, gattId)
                            manager.bleManager.disconnectDevice(beaconId)
                        } else {
                            // state updates
                            val stateKey = Triple(companyId, deviceId, gattId)
                            DownloadSession.putDeviceConnection(manager.deviceConnectionMap, stateKey, ConnectionEstablishedStamper)
                            // Logging
                            val dataLogger = DataLoggerServiceImpl.getInstance()
                            val gate = (PluginStateServiceImpl.getInstance() as PluginStateServiceImpl).getGate(companyId, deviceId).gateType
                            val readerId = parseReaderCode(gattId)
                            // A null fwVersion or gateType is appended as the text "null", e.g. "
                            // | C1/D2/<reader> | fw: null | type: null".
                            val logMessage = buildString {
                                append(" | ")
                                append(companyId).append('/')
                                append(deviceId).append('/')
                                append(readerId)
                                append(" | fw: ").append(event.fwVersion)
                                append(" | type: ").append(event.gateType)
                            }
                            // When INFO is not loggable, refreshState, the entry lookup and the
                            // pendingLogs add are all skipped.
                            if (dataLogger.isLoggable(LogLevel.INFO)) {
                                try {
                                    dataLogger.refreshState()
                                    val entries = GateResolveServiceImpl.getInstance().getRecentEntries()
                                    // The message is the event's formatted string followed by
                                    // logMessage, logged at the event's own level.
                                    val logDto = LogDto(
                                        dataLogger.phone,
                                        dataLogger.buildSession(),
                                        dataLogger.createGateEvent(InfoEvent.CONNECTION_READY_FOR_TICKET_TRANSMISSION.logLevel, InfoEvent.CONNECTION_READY_FOR_TICKET_TRANSMISSION.formattedString + logMessage, companyId, deviceId, gate),
                                        entries
                                    )
                                    // The ticket is reread from settings on each call; when it is
                                    // null, logDto.ticket is left unset.
                                    dataLogger.mobileTicket = (dataLogger.settings as PluginStateServiceImpl).ticket
                                    dataLogger.mobileTicket?.let { mobileTicket ->
                                        logDto.ticket = DataLoggerServiceImpl.toTicketDto(mobileTicket, (dataLogger.settings as PluginStateServiceImpl).getInitParameters().companies)
                                    } ?: Unit

                                    // This line is reached only if every step above succeeded; an
                                    // exception anywhere in the try leaves pendingLogs unchanged.
                                    dataLogger.pendingLogs.add(logDto)
                                } catch (e: Exception) {
                                    null
                                }
                            }
                        }
                    }

                    ResponseTimeoutHandler -> {
                        // Uses the same id format as the schedule under WriteSuccessStatus, e.g.
                        // "RESPONSE_TIMEOUT_ID/C1/D2/G1"; this cancels the pending
                        // TicketResponseTimeoutTask for that antenna.
                        val timeoutId = buildString {
                            append("RESPONSE_TIMEOUT_ID/")
                            append(companyId).append('/')
                            append(deviceId).append('/')
                            append(gattId)
                        }
                        manager.timeoutManager.cancelTimeout(timeoutId)
                    }

                    ReaderEvaluationStartHandler -> {
                        val stateKey = Triple(companyId, deviceId, gattId)
                        // Stamps the acknowledgement time before the evaluation timeout is armed.
                        DownloadSession.putDeviceConnection(manager.deviceConnectionMap, stateKey, AckTimestampStamper)
                        val timeoutId = buildString {
                            append("READER_EVALUATION_TIMEOUT_ID/")
                            append(companyId).append('/')
                            append(deviceId).append('/')
                            append(gattId)
                        }
                        val timeoutTask = ReaderEvaluationTimeoutTask(
                            manager,
                            companyId,
                            deviceId,
                            gattId
                        )

                        // ReaderEvaluationTimeoutTask runs after 4000 unless the DisconnectedState
                        // branch cancels the same id first.
                        manager.timeoutManager.scheduleTimeout(
                            id = timeoutId,
                            withTimeout = 4000,
                            callback = timeoutTask
                        )
                    }

                    // The ticket was written: the gate's ticket response is awaited under the id
                    // that ResponseTimeoutHandler cancels.
                    WriteSuccessStatus -> {
                        // A string template is used here while the cancel side uses buildString;
                        // both produce the same text, and changing either format alone would stop
                        // the cancel from matching.
                        manager.timeoutManager.scheduleTimeout(
                            "RESPONSE_TIMEOUT_ID/$companyId/$deviceId/$gattId",
                            DownloadSession.TICKET_RESPONSE_TIMEOUT_MS,
                            TicketResponseTimeoutTask(manager, companyId, deviceId, gattId)
                        )
                    }

                    DisconnectPendingState -> Unit
                    is DisconnectedState -> {
                        // Removal from pendingAntennas and antennaSet depends on GateAntennaId
                        // equality for the same three ids.
                        val antennaId = GateAntennaId(companyId, deviceId, gattId)
                        manager.pendingAntennas.remove(antennaId)

                        val timeoutId = buildString {
                            append("READER_EVALUATION_TIMEOUT_ID/")
                            append(companyId).append('/')
                            append(deviceId).append('/')
                            append(gattId)
                        }
                        // Stops a ReaderEvaluationTimeoutTask still pending for this antenna, so
                        // it cannot fire after the disconnect.
                        manager.timeoutManager.cancelTimeout(timeoutId)

                        // remove the device from the in-memory state
                        manager.antennaSet.remove(antennaId)

                        // check if other devices within this gate are still active
                        val otherAntennas = DownloadSession.allGattIds
                            .filter { it != gattId }

                        // Checks every other id in DownloadSession.allGattIds, not only connected
                        // ones. E.g. with allGattIds [G1, G2]: when G1 disconnects and G2 is idle,
                        // the list is empty and the gate is dropped; if G2 is not idle, the gate
                        // stays active.
                        val activeAntennas = otherAntennas.filter { otherDevice ->
                            !manager.bleManager.isIdle(companyId, deviceId, otherDevice)
                        }
                        // If there are no other gatt ids at all, the list is also empty and the
                        // gate is removed.
                        if (activeAntennas.isEmpty()) {
                            // no other antenna of this gate is active
                            manager.activeGates.remove(GateId(companyId, deviceId))
                            val hylo3Manager = manager.hylo3Manager
                            hylo3Manager.hylo3InputsPerGateMutableMap.remove(
                                antennaId.toGateKey()
                            )
                        }
                        // Reads the record stamped by the earlier steps under the same triple; it
                        // is not removed from the map.
                        val logDto =
                            manager.deviceConnectionMap[Triple(companyId, deviceId, gattId)]
                        // A null reason is logged as "-", e.g. "Disconnected | C1/D2/<reader> |
                        // reason: -".
                        val gate = (PluginStateServiceImpl.getInstance() as PluginStateServiceImpl).getGate(companyId, deviceId)
                        // Log the disconnect
                        DataLoggerServiceImpl.getInstance().logConnection(
                            LogLevel.INFO,
                            logDto,
                            "Disconnected | $companyId/$deviceId/${parseReaderCode(gattId)} | reason: ${event.reason ?: "-"}",
                            gate.primaryValue,
                            gate.secondaryValue,
                            gate.gateType
                        )
                    }
                }
            }

            // Idle events change nothing.
            IdleLifeCycleEvent -> Unit
        }
    }
}
