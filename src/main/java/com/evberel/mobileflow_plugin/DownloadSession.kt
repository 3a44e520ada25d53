/*
 * The passage state lives in concurrent maps and synchronized sets: start fills the pending
 * antennas and active gates, and recordGattEvent stamps the per-antenna connection logs through
 * putDeviceConnection. Timers on timeoutManager tie the steps together. A passed threshold
 * evaluation arms a passage timeout for that antenna. A passed ticket cancels that timeout and
 * arms a global timer that keeps start refused until SetFlagTask runs. A Hylo3 trigger from a
 * reader evaluation can open one more connection to a top antenna.
 */
package com.evberel.mobileflow_plugin

import android.content.Context
import android.os.BatteryManager
import com.evberel.mobileflow_plugin.enums.ConnectionStatus
import com.evberel.mobileflow_plugin.enums.InfoEvent
import com.evberel.mobileflow_plugin.enums.LogLevel
import com.evberel.mobileflow_plugin.enums.MobileFlowError
import com.evberel.mobileflow_plugin.enums.MobileFlowEvent
import com.evberel.mobileflow_plugin.`object`.dto.logging.ConnectionDto
import com.evberel.mobileflow_plugin.`object`.dto.logging.ReaderEvaluationResult
import java.time.LocalDate
import java.time.LocalTime
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The gate passage: start connects to the antennas of a gate and hands them the ticket; the gate's
 * answers come back through DeviceEventHandler to recordGattEvent, which turns them into the
 * MobileFlowEvent or MobileFlowError broadcast to the host app.
 */
class DownloadSession(
    val bleManager: BleGattManager,
    val hylo3Manager: Hylo3ManagerImpl,
    val timeoutManager: TimeoutService,
    val pluginStateService: PluginStateService,
    val systemCheckService: SystemCheckServiceImpl,
    val gateResolveService: GateResolveServiceImpl,
    val notificationService: NotificationHelper,
    val dataLogger: DataLoggerServiceImpl,
    val settings: SettingsHolder
) : MobileFlowServiceInterface {
    val logger = LoggerFactory.forTag("DownloadSession")

    /**
     * Per gate, the event ids that recordGattEvent drops as already handled.
     */
    val receivedEventsPerGateSet: MutableMap<GateId, Set<GattEventId>> = ConcurrentHashMap()
    /**
     * One connection log per antenna, keyed by company, device and gatt beacon id; every write in
     * this code goes through putDeviceConnection.
     */
    val deviceConnectionMap: MutableMap<Triple<String, String, String>, ConnectionDto> = ConcurrentHashMap()
    val pendingAntennas: MutableSet<GateAntennaId> = Collections.synchronizedSet(mutableSetOf())
    val antennaSet: MutableSet<GateAntennaId> = Collections.synchronizedSet(mutableSetOf())
    val activeGates: MutableSet<GateId> = Collections.synchronizedSet(mutableSetOf())
    val possibleSlowPassagesCountMap: MutableMap<GateAntennaId, Int> = ConcurrentHashMap()

    /** False from a passed ticket until the TIMER_ID_TICKET_SENT timer (SetFlagTask) ends. */
    @Volatile
    var flag = true

    /**
     * start masks each value to 0..255, so the 256th send gets id 0 (256 and 0xFF = 0).
     */
    val sendCounter = AtomicInteger()

    /**
     * Binds BleGattManager's callbacks to this session before start can open any connection.
     */
    init {
        bleManager.setEventCallback(DeviceEventHandler(this))
    }

    /** Connects to every idle antenna of the gate and sends the ticket to each once it asks. */
    override fun start(companyId: String, deviceId: String, ticketId: String) {
        // While flag is false the call does nothing at all, not even marking the gate active.
        if (!flag) {
            logger.debug("Ticket sent recently, not starting $companyId/$deviceId")
            return
        }
        activeGates.add(GateId(companyId, deviceId))
        val parameters = pluginStateService.getInitParameters().pluginParameters
        // Each of the five antennas gets its own connection; an antenna that BleGattManager
        // reports busy is skipped and not marked pending.
        for (gattId in allGattIds) {
            if (!bleManager.isIdle(companyId, deviceId, gattId)) continue
            pendingAntennas.add(GateAntennaId(companyId, deviceId, gattId))
            // Every antenna gets the same ticket id but a fresh send id, the threshold and battery
            // level read at this moment, and the server's disconnect RSSI.
            bleManager.startConnection(
                SendTicketData(
                    companyId, deviceId, gattId, sendCounter.incrementAndGet() and 0xFF, ticketId,
                    evaluationThreshold(), parameters.disconnectRssi, 0, LocalDate.now(), LocalTime.now(),
                    batteryLevel(MobileFlowPlugin.getContext())
                )
            )
        }
    }

    fun logEvent(logLevel: LogLevel, message: String, companyId: String, deviceId: String) =
        Companion.logEvent(logLevel, message, companyId, deviceId)

    /** One decoded answer of an antenna; a message the gate repeats (same code and send id) counts once. */
    fun recordGattEvent(
        companyId: String, deviceId: String, gattId: String, response: StatusCode, readerSendId: Int?,
        gattEvent: GattEventId?
    ) {
        val gateId = GateId(companyId, deviceId)
        // A null event id never counts as a repeat; a repeat returns before antennaSet is touched.
        if (gattEvent != null && receivedEventsPerGateSet[gateId]?.contains(gattEvent) == true) return
        val antenna = GateAntennaId(companyId, deviceId, gattId)
        val key = Triple(companyId, deviceId, gattId)
        // Reader label for the log, e.g. C/D/2 for company C, device D and gatt id 18, going by
        // the reader codes listed at allGattIds.
        val reader = "$companyId/$deviceId/${gattId.parseReaderCode()}"
        val context = MobileFlowPlugin.getContext()
        antennaSet.add(antenna)
        logger.d { "Gate response $response | $reader" }
        when (response) {
            is ThresholdEvaluationPassed, is ThresholdEvaluationFailed, is ThresholdEvaluationForceDisconnect -> {
                // Any threshold answer means the gate replied, so the response timeout step is
                // reported and the log is stamped before the outcome is looked at.
                bleManager.eventListener?.invoke(LifeCycleEvent(companyId, deviceId, gattId, ResponseTimeoutHandler))
                putDeviceConnection(deviceConnectionMap, key, TicketValidationResponseStamper)
                when (response) {
                    is ThresholdEvaluationPassed -> {
                        // On a pass the reading is logged and may trigger Hylo3; then the
                        // evaluation step is reported and a passage timeout is armed under a key
                        // unique to this antenna, which TicketPassed or a refusal later cancels.
                        readerEvaluation(antenna, response.threshold)
                        bleManager.eventListener?.invoke(LifeCycleEvent(companyId, deviceId, gattId, ReaderEvaluationStartHandler))
                        timeoutManager.scheduleTimeout(
                            "PASSAGE_TIMEOUT_ID/$companyId/$deviceId/$gattId", PASSAGE_TIMEOUT_MS,
                            PassageTimeoutTask(this, companyId, deviceId, gattId)
                        )
                    }
                    is ThresholdEvaluationFailed -> readerEvaluation(antenna, response.threshold)
                    else -> bleManager.disconnectDevice(TicketCodec.formatBeaconId(companyId, deviceId, gattId))
                }
            }

            is TicketPassed -> {
                timeoutManager.cancelTimeout("PASSAGE_TIMEOUT_ID/$companyId/$deviceId/$gattId")
                putDeviceConnection(deviceConnectionMap, key, PassageCompletedStamper)
                // flag drops before its reset timer is armed, so start refuses new gates for
                // TICKET_SENT_MS after a passed ticket.
                flag = false
                timeoutManager.scheduleTimeout("TIMER_ID_TICKET_SENT", TICKET_SENT_MS, SetFlagTask(this))
                logEvent(InfoEvent.TICKET_PASSED.logLevel, InfoEvent.TICKET_PASSED.formattedString + " | $reader", companyId, deviceId)
                NotificationBroadcaster.broadcastMessage(MobileFlowEvent.TICKET_PASSED, context)
                // The host app is told TICKET_PASSED before the connections are torn down.
                bleManager.disconnectAll()
            }

            is ReaderStatusEvent -> NotificationBroadcaster.broadcastMessage(MobileFlowEvent.TICKET_VALID, context)
            is ProtocolCode114x2 -> NotificationBroadcaster.broadcastMessage(MobileFlowEvent.GATE_IN_USE, context)
            is ProtocolCode114x6 -> NotificationBroadcaster.broadcastMessage(MobileFlowEvent.GATE_ACCESS_COMPLETED, context)

            is InvalidResponse, is UnknownResponse, is UnknownError, is HexStringEvent ->
                logEvent(LogLevel.WARNING, "Invalid gate response $response | $reader", companyId, deviceId)

            else -> if (response.code == 101 && response.subCode != 0 && response !is ReaderModeEvent) {
                // Any other status code of the gate refuses the ticket.
                timeoutManager.cancelTimeout("PASSAGE_TIMEOUT_ID/$companyId/$deviceId/$gattId")
                // The log is marked FAILED_WITH_ERROR first, then the host app gets TICKET_INVALID
                // with the code pair: 101/15 refuses, while 101/8 (ReaderModeEvent) and a 114 code
                // outside the branches above pass with no action.
                updateStatus(this, companyId, deviceId, gattId, ConnectionStatus.FAILED_WITH_ERROR)
                NotificationBroadcaster.broadcastMessage(
                    MobileFlowError.TICKET_INVALID, context, "Gate status ${response.code}/${response.subCode} | $reader"
                )
            }
        }
    }

    /** The antenna's reading of the phone goes into its connection log and to the Hylo3 trigger. */
    private fun readerEvaluation(antenna: GateAntennaId, threshold: Int?) {
        val key = Triple(antenna.companyId, antenna.deviceId, antenna.gattBeaconId)
        // A null threshold returns before anything is logged; otherwise the reading is appended
        // under the antenna's reader code.
        putDeviceConnection(deviceConnectionMap, key, ReaderEvaluationAppender(antenna.gattBeaconId.parseReaderCode(), ReaderEvaluationResult(threshold ?: return)))
        // The Hylo3 input is the last evaluation in the log just updated.
        val evaluation = deviceConnectionMap[key]?.readerEvaluationResults?.lastOrNull() ?: return
        if (!pluginStateService.getInitParameters().pluginParameters.isHylo3Active) return
        // The top RSSI bound is the same threshold that start sends; a null result means no extra
        // connection.
        val trigger = hylo3Manager.evaluate(Hylo3Input(antenna, evaluation), HyLo3Parameter(topRSSIBound = evaluationThreshold()))
            ?: return
        // TOP_TRIGGER_ANTENNA_4 selects gatt id 20 (reader code 4); any other reason selects 19
        // (reader code 3).
        val gattId = if (trigger.reason == TriggerAntennaPosition.TOP_TRIGGER_ANTENNA_4) "20" else "19"
        ConnectDeviceAction(this, antenna.toGateKey(), gattId).invoke()
    }

    /** The RSSI the phone must reach at a reader: the saved setting, else the server's parameter. */
    private fun evaluationThreshold(): Int = settings.getHylo2Threshold()
        ?: pluginStateService.getInitParameters().pluginParameters.hylo2Threshold

    /**
     * Battery percentage sent with the ticket; 100 when the battery service is unavailable.
     */
    private fun batteryLevel(context: Context): Int =
        (context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager?)
            ?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: 100

    companion object {
        /** The antennas of a gate, as gatt beacon ids (reader codes 0, 2, 3, 4, 6). */
        val allGattIds = listOf("0", "18", "19", "20", "22")

        const val TICKET_RESPONSE_TIMEOUT_MS = 3000L
        /**
         * Time after a passed threshold evaluation before PassageTimeoutTask runs, unless a passed
         * ticket or a refusal cancels it.
         */
        const val PASSAGE_TIMEOUT_MS = 8000L
        /**
         * How long flag stays false after a passed ticket.
         */
        const val TICKET_SENT_MS = 5000L

        val instance: Lazy<MobileFlowServiceInterface> = lazy(MobileFlowServiceFactory.instance)

        /**
         * The cast throws ClassCastException if the factory yields another
         * MobileFlowServiceInterface.
         */
        @JvmStatic
        fun getInstance(): DownloadSession = instance.value as DownloadSession

        fun putDeviceConnection(
            map: MutableMap<Triple<String, String, String>, ConnectionDto>, key: Triple<String, String, String>,
            stamper: (ConnectionDto) -> ConnectionDto
        ) {
            // Read, stamp and write happen under the map's monitor, so two stampers on the same
            // antenna cannot overwrite each other's change; a missing entry starts from an empty
            // ConnectionDto.
            synchronized(map) { map[key] = stamper(map[key] ?: ConnectionDto()) }
        }

        fun logEvent(logLevel: LogLevel, message: String, companyId: String, deviceId: String) {
            DataLoggerServiceImpl.getInstance()
                .logGate(logLevel, message, PluginStateServiceImpl.getInstance().getGate(companyId, deviceId))
        }
    }
}

/** Sets the status of one antenna's connection log, with the time of the response. */
fun updateStatus(service: DownloadSession, companyId: String, deviceId: String, gattId: String, status: ConnectionStatus) =
    DownloadSession.putDeviceConnection(service.deviceConnectionMap, Triple(companyId, deviceId, gattId), ConnectionStatusUpdater(status))
