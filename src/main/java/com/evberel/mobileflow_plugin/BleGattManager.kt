/*
 * Keeps per-device state for Bluetooth LE gate connections, keyed by the string from
 * TicketCodec.formatBeaconId, and turns device traffic into events for one listener.
 * startConnection marks a key busy and launches a DeviceConnectCoroutine on the manager's scope.
 * Incoming packets go through handleIncomingPacket, which picks sendPacket or sendResponseByCode;
 * these may write a short reply and then emit a GattResponse. The connection, busy, job and
 * pending-write maps all share that key, and removeDevice clears every one of them, so a key
 * counts as idle again only after it runs.
 */
package com.evberel.mobileflow_plugin

import android.content.Context
import com.evberel.mobileflow_plugin.enums.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import no.nordicsemi.android.kotlin.ble.client.main.callback.ClientBleGatt
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattCharacteristic
import no.nordicsemi.android.kotlin.ble.core.data.BleWriteType
import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray
import java.util.Collections
import java.util.UUID

class BleGattManager(
    val context: Context,
    val timeoutManager: TimeoutManager
) : PluginCallback {
    companion object {
        /**
         * Logs against the gate that the plugin state service returns for the ticket's company and
         * device ids.
         */
        fun logTicketEvent(manager: BleGattManager, logLevel: LogLevel, message: String, sendTicketData: SendTicketData) {
            DataLoggerServiceImpl.getInstance().logGate(logLevel, message, PluginStateServiceImpl.getInstance().getGate(sendTicketData.companyId, sendTicketData.deviceId))
        }
    }

    /**
     * Stays null until setEventCallback runs; until then both emit methods drop their events.
     */
    var eventListener: DeviceEventHandler? = null


    val scope = CoroutineScope(Dispatchers.Default + Job())
    val logger = LoggerFactory.forTag("NrfGattManager")

    /**
     * Wrapped as a synchronized map, whose lock is the map itself, so code that iterates the keys
     * must hold that lock.
     */
    val gattConnections = Collections.synchronizedMap(mutableMapOf<String, ClientBleGatt>())

    /**
     * Holds a key from the moment startConnection runs until removeDevice, so isIdle reports the
     * key as busy even before a GATT client is stored.
     */
    private val busyKeys = Collections.synchronizedSet(mutableSetOf<String>())

    private val connectJobs = Collections.synchronizedMap(mutableMapOf<String, Job>())
    val timeoutJobs = Collections.synchronizedMap(mutableMapOf<String, Job>())
    val monitorJobs = Collections.synchronizedMap(mutableMapOf<String, Job>())

    val pendingWrites = Collections.synchronizedMap(mutableMapOf<String, ByteArray>())

    fun emitDeviceEvent(parsed: GateAntennaId, status: ConnectionLifeCycleStep) {
        eventListener?.invoke(LifeCycleEvent(parsed.companyId, parsed.deviceId, parsed.gattBeaconId, status))
    }

    fun emitTicketEvent(data: SendTicketData, status: StatusCode, fromTicket: Boolean, sendId: Int?) {
        eventListener?.invoke(
            GattResponse(
                data.companyId,
                data.deviceId,
                data.gattBeaconId,
                status,
                fromTicket,
                sendId
            )
        )
    }

    /**
     * Builds the one-byte encoding of "a", then the header parsed as hex, then the low 8 bits of
     * value. For example, header "72" with value 3 gives a 3-byte command ending 0x72, 0x03, and a
     * value of 300 is cut to 44. Write failures are swallowed, so callers go on to emit their
     * event anyway.
     */
    private suspend fun writeCommand(characteristic: ClientBleGattCharacteristic, header: String, value: Int) {
        val dataHeader = "a".toByteArray()
        val body = byteArrayOf(header.toInt(16).toByte(), value.toByte())
        val command = dataHeader + body
        HexUtils.toHexString(command)
        try {
            characteristic.write(DataByteArray(command), BleWriteType.NO_RESPONSE)
        } catch (e: Throwable) {
        }
    }

    /**
     * Returns quietly if the client, its discovered services, the service or the characteristic is
     * missing, and it also swallows write failures.
     */
    private suspend fun sendKeepAlive(gatt: ClientBleGatt?) {
        val command = "d".toByteArray()
        HexUtils.toHexString(command)
        try {
            gatt
                ?.services
                ?.value
                ?.findService(UUID.fromString("70de11e0-8504-4108-b387-6ceb6ea8886e"))
                ?.findCharacteristic(UUID.fromString("70de11e2-8504-4108-b387-6ceb6ea8886e"))
                ?.write(DataByteArray(command), BleWriteType.NO_RESPONSE)
        } catch (e: Throwable) {
        }
    }

    /**
     * If encryption or the write throws, the exception reaches the caller and no
     * WriteSuccessStatus event is sent.
     */
    suspend fun sendEncodedData(data: SendTicketData, header: ByteArray, characteristic: ClientBleGattCharacteristic) {
        val encrypted = TicketCodec.encryptTicket(data, header)
        characteristic.write(DataByteArray(encrypted), BleWriteType.NO_RESPONSE)
        eventListener?.invoke(LifeCycleEvent(data.companyId, data.deviceId, data.gattBeaconId, WriteSuccessStatus))
    }

    /**
     * Clears every per-key structure for this id: it cancels the children of the connect job,
     * cancels the timeout and monitor jobs, closes the GATT client and drops the busy flag and any
     * pending write.
     */
    fun removeDevice(beaconId: String) {
        beaconId.checkBeaconId()
        connectJobs[beaconId]?.cancelChildren()
        timeoutJobs.remove(beaconId)?.cancel()
        monitorJobs.remove(beaconId)?.cancel()
        gattConnections.remove(beaconId)?.close()
        busyKeys.remove(beaconId)
        pendingWrites.remove(beaconId)
    }

    /**
     * Returns true only when the key has neither a stored client nor a busy flag.
     */
    fun isIdle(companyId: String, deviceId: String, gattId: String): Boolean {
        val key = TicketCodec.formatBeaconId(companyId, deviceId, gattId)
        return !gattConnections.containsKey(key) && !busyKeys.contains(key)
    }

    /**
     * Synchronized on the manager, so two callers cannot interleave adding the busy key and
     * storing the launched job.
     */
    @Synchronized
    fun startConnection(sendTicketData: SendTicketData) {
        val parsed = GateAntennaId(sendTicketData.companyId, sendTicketData.deviceId, sendTicketData.gattBeaconId)
        val key = TicketCodec.formatBeaconId(sendTicketData.companyId, sendTicketData.deviceId, sendTicketData.gattBeaconId)
        // Added before the launch so that an isIdle check made while the coroutine starts already
        // sees the key as busy.
        busyKeys.add(key)

        val job = scope.launch {
            with(DeviceConnectCoroutine(this@BleGattManager, parsed , sendTicketData.companyId, sendTicketData.deviceId, sendTicketData.gattBeaconId, key, sendTicketData)) { run() }
        }

        connectJobs[key] = job
    }

    /**
     * Cancels the challenge timeout first, so that it cannot fire during teardown.
     */
    suspend fun closeAfterTimeout(parsed: GateAntennaId, beaconId: String) {

        val key = "WAIT_FOR_CHALLENGE_TIMEOUT_ID/${parsed.companyId}/${parsed.deviceId}/${parsed.gattBeaconId}"
        timeoutManager.cancelTimeout(key)
        val beaconIdRaw = TicketCodec.formatBeaconId(parsed.companyId, parsed.deviceId, parsed.gattBeaconId)
        try {
            val gatt = gattConnections[beaconIdRaw]
            // A connected client gets a keep-alive and then at most 500 ms of AwaitConnectionJob
            // before it is closed. A disconnected or missing client is simply closed, if present.
            if (gatt?.isConnected == true) {
                sendKeepAlive(gatt)
                withTimeoutOrNull(500L) {
                 AwaitConnectionJob(this@BleGattManager, gatt, parsed).execute()
                }
                gatt.close()
            } else {
                gatt?.close()
            }
        } catch (_: Throwable) {}

        timeoutJobs.remove(beaconIdRaw)?.cancel()
        monitorJobs.remove(beaconIdRaw)?.cancel()

        removeDevice(beaconIdRaw)
        emitDeviceEvent(parsed, ConnectionStatusTimeout(beaconId))
    }

    fun disconnectAll() {
        // Iterating under the map's lock is required for a synchronized map, and disconnectDevice
        // only launches a coroutine, so the map is not changed inside this loop.
        synchronized(gattConnections) {
            gattConnections.keys.forEach { disconnectDevice(it) }
        }
    }

    /**
     * Maps a reply code to a status, for example 0x0a to SubtypeTen. Codes with no branch, such as
     * 0x02, become UnknownError carrying the two-digit hex "02", and a null code carries null.
     */
    suspend fun sendResponseByCode(code: Byte?, data: SendTicketData, sendId: Int?, connection: SuccessfulGattConnectionDataWrapper, fromTicket: Boolean) {
        val status = when (code) {
            0x00.toByte() -> SubtypeZero
            0x01.toByte() -> SubtypeOne
            0x05.toByte() -> ProtocolCode101x5
            0x07.toByte() -> SubtypeSeven
            0x0a.toByte() -> SubtypeTen
            0x0f.toByte() -> ProtocolCode101x15
            0x10.toByte() -> ProtocolCode101x16
            0x20.toByte() -> ProtocolCode101x32
            0x21.toByte() -> ProtocolCode101x33
            0x03.toByte() -> ProtocolCode101x3
            0x06.toByte() -> SubtypeSix
            0x08.toByte() -> ReaderModeEvent
            0x09.toByte() -> SubtypeNine
            0x0b.toByte() -> SubtypeEleven
            0x0c.toByte() -> SubtypeTwelve
            0x0d.toByte() -> SubtypeThirteen
            0x0e.toByte() -> SubtypeFourteen
            0x11.toByte() -> ProtocolCode101x17
            else -> UnknownError(fromTicket, code?.let { String.format("%02x", it) })
        }
        // Writes a reply with header "65" only for calls that are not from a ticket and that have
        // a send id.
        if (!fromTicket && sendId != null) {
            writeCommand(connection.writeCharacteristic, "65", sendId)
        }
        emitTicketEvent(data, status, fromTicket, sendId)
    }
    /**
     * Each code decides whether a "72" reply is written before the event. Code 0x00 never writes
     * one. Codes 0x01 and 0x02 write one whenever sendId is present. Codes 0x05, 0x06 and any
     * other code write one only when fromTicket is false and sendId is present.
     */
    suspend fun sendPacket(bytes: ByteArray, code: Byte?, data: SendTicketData, sendId: Int?, connection: SuccessfulGattConnectionDataWrapper, fromTicket: Boolean) {
        when (code) {
            0x00.toByte() -> emitTicketEvent(data, ReaderConnectEvent, fromTicket, sendId)
            0x01.toByte() -> {
                if (sendId != null) {
                    writeCommand(connection.writeCharacteristic, "72", sendId)
                }
                emitTicketEvent(data, ReaderStatusEvent, fromTicket, sendId)
            }

            0x05.toByte() -> {
                if (!fromTicket && sendId != null) {
                    writeCommand(connection.writeCharacteristic, "72", sendId)
                }
                emitTicketEvent(data, TicketPassed(data.gattBeaconId), fromTicket, sendId)
            }
            0x02.toByte() -> {
                if (sendId != null) {
                    writeCommand(connection.writeCharacteristic, "72", sendId)
                }
                emitTicketEvent(data, ProtocolCode114x2, fromTicket, sendId)
            }
            0x06.toByte() -> {
                if (!fromTicket && sendId != null) {
                    writeCommand(connection.writeCharacteristic, "72", sendId)
                }
                emitTicketEvent(data, ProtocolCode114x6, fromTicket, sendId)
            }

            else -> {
                if (!fromTicket && sendId != null) {
                    writeCommand(connection.writeCharacteristic, "72", sendId)
                }
                // Codes that no branch matches are passed on as the hex of the whole packet.
                emitTicketEvent(data, HexStringEvent(fromTicket, HexUtils.toHexString(bytes)), fromTicket, sendId)
            }
        }
    }

    /**
     * A packet shorter than 10 bytes has no code and is ignored. One of exactly 10 bytes has no
     * send id, so no reply is written for it. Any family other than the two checked here is
     * dropped.
     */
    suspend fun handleIncomingPacket(bytes: ByteArray, data: SendTicketData, connection: SuccessfulGattConnectionDataWrapper){
        // byte 8 is the message family, byte 9 the code, byte 10 the send id
        val code = bytes.getOrNull(9)
        val family = bytes.getOrNull(8)
        val sendId = bytes.getOrNull(10)?.toInt()
        if (family == 0x72.toByte() && code != null) {
            sendPacket(bytes, code, data, sendId, connection, true)
        } else if (family == 0x65.toByte() && code != null) {
            sendResponseByCode(code, data, sendId, connection, true)
        }
    }

    fun disconnectDevice(macAddress: String) {
        macAddress.checkBeaconId()
        // Ids that parseBeaconIds cannot parse are ignored without any event.
        val parsed = macAddress.parseBeaconIds() ?: return
        scope.launch { DisconnectRequestJob(this@BleGattManager, parsed, macAddress).execute() }
    }

    fun disconnectOthers(macAddress: String) {
        macAddress.checkBeaconId()
        // Holds the map lock while iterating, for the same reason as disconnectAll, and skips only
        // the key that exactly equals macAddress.
        synchronized(gattConnections) {
            gattConnections.keys.forEach { key ->
                if (key != macAddress) disconnectDevice(key)
            }
        }
    }

    fun setEventCallback(eventCallback: DeviceEventHandler) {
        eventListener = eventCallback
    }

}
