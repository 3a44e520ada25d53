package com.evberel.mobileflow_plugin

import android.content.Context
import android.os.BatteryManager
import com.evberel.mobileflow_plugin.enums.ConnectionStatus
import com.evberel.mobileflow_plugin.enums.LogLevel
import com.evberel.mobileflow_plugin.`object`.dto.logging.ConnectionDto
import java.time.LocalDate
import java.time.LocalTime
import java.util.Collections

/** What the plug-in's stop closes: the session's Bluetooth connections. */
fun interface ConnectionHandler {
    fun close()
}

/**
 * The gate passage that GateEvent.saveAndSend starts: one Bluetooth connection per antenna of the
 * gate, each sending the ticket; the lifecycle events come back through DeviceEventHandler.
 * Built once by MobileFlowServiceFactory; the plug-in's stop resets it.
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
    val settings: ReaderSettings
) : MobileFlowServiceInterface {
    val logger = LoggerFactory.forTag("DownloadSession")

    val pluginCallback: BleGattManager get() = bleManager
    val connection: ConnectionHandler = ConnectionHandler { bleManager.disconnectAll() }
    val requestScheduler: TimeoutService get() = timeoutManager

    val receivedEventsPerGateSet: MutableMap<GateId, Set<GattEventId>> = Collections.synchronizedMap(mutableMapOf())
    val deviceConnectionMap: MutableMap<Triple<String, String, String>, ConnectionDto> = Collections.synchronizedMap(mutableMapOf())
    val pendingAntennas: MutableSet<GateAntennaId> = Collections.synchronizedSet(mutableSetOf())
    val antennaSet: MutableSet<GateAntennaId> = Collections.synchronizedSet(mutableSetOf())
    val activeGates: MutableSet<GateId> = Collections.synchronizedSet(mutableSetOf())
    val possibleSlowPassagesCountMap: MutableMap<GateAntennaId, Int> = Collections.synchronizedMap(mutableMapOf())
    val receivedResponses: MutableList<StatusCode> = Collections.synchronizedList(mutableListOf())

    // The same state under the names the plug-in's stop resets.
    val pendingRequests get() = pendingAntennas
    val downloadedTickets get() = deviceConnectionMap
    val failedDownloads get() = possibleSlowPassagesCountMap
    val processedIds get() = antennaSet
    val retryQueue get() = receivedEventsPerGateSet
    val scheduledRetries get() = hylo3Manager.hylo3InputsPerGateMutableMap
    val activeTransfers get() = activeGates

    /** The send counter of the ticket (one byte). */
    @Volatile var requestCounter: SendId = 0
    @Volatile var flag = false
    @Volatile var stopped = false

    init {
        bleManager.setEventCallback(DeviceEventHandler(this))
    }

    /** Connects to every antenna of the gate that is not already connecting, sending the ticket. */
    override fun start(companyId: String, deviceId: String, ticketId: String) {
        stopped = false
        activeGates.add(GateId(companyId, deviceId))
        val connectionParameter = (pluginStateService as PluginStateServiceImpl).getInitParameters().connectionParameter
        val context: Context = MobileFlowPlugin.getContext()
        val battery = (context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager?)
            ?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: 0
        requestCounter = (requestCounter + 1) and 0xFF
        for (gattId in allGattIds) {
            val antenna = GateAntennaId(companyId, deviceId, gattId)
            if (!pendingAntennas.add(antenna)) continue
            antennaSet.add(antenna)
            bleManager.startConnection(
                SendTicketData(
                    companyId, deviceId, gattId, requestCounter, ticketId,
                    connectionParameter.connectRssi, connectionParameter.disconnectRssi,
                    (if (flag) 1 else 0).toByte(), LocalDate.now(), LocalTime.now(), battery
                )
            )
        }
    }

    /** A gate response of one antenna: kept for the session and logged. */
    fun recordGattEvent(companyId: String, deviceId: String, gattId: String, response: StatusCode, readerSendId: Int?, gattEvent: GattEventId?) {
        receivedResponses.add(response)
        logEvent(
            LogLevel.DEBUG,
            "Response | $companyId/$deviceId/${parseReaderCode(gattId)} | ${response.code}/${response.subCode} | sendId: ${readerSendId ?: "-"}",
            companyId,
            deviceId
        )
    }

    fun logEvent(logLevel: LogLevel, message: String, companyId: String, deviceId: String) =
        Companion.logEvent(logLevel, message, companyId, deviceId)

    companion object {
        const val TICKET_RESPONSE_TIMEOUT_MS = 5000L

        /** The antennas of a gate, by their GATT beacon id (see ReaderCodeParser). */
        val allGattIds = listOf("0", "18", "19", "20", "22")

        val instance: Lazy<MobileFlowServiceInterface> = lazy(MobileFlowServiceFactory.instance)

        @JvmStatic
        fun getInstance(): DownloadSession = instance.value as DownloadSession

        /** Stamps the antenna's connection entry, creating it on first use. */
        fun putDeviceConnection(
            map: MutableMap<Triple<String, String, String>, ConnectionDto>,
            key: Triple<String, String, String>,
            stamper: (ConnectionDto) -> ConnectionDto
        ) {
            map.compute(key) { _, dto -> stamper(dto ?: ConnectionDto()) }
        }

        fun logEvent(logLevel: LogLevel, message: String, companyId: String, deviceId: String) {
            DataLoggerServiceImpl.getInstance().logGate(
                logLevel, message, (PluginStateServiceImpl.getInstance() as PluginStateServiceImpl).getGate(companyId, deviceId)
            )
        }
    }
}

/** Sets the antenna's connection status (with its response time). */
fun updateStatus(service: DownloadSession, companyId: String, deviceId: String, gattId: String, status: ConnectionStatus) {
    DownloadSession.putDeviceConnection(service.deviceConnectionMap, Triple(companyId, deviceId, gattId), ConnectionStatusUpdater(status))
}
