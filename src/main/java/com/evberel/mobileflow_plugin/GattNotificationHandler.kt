/*
 * Dispatches each incoming notification packet on its first byte. Codes 0x72 and 0x65 go back to
 * the manager's send methods. 0x6C ticket responses become threshold events. 0x6B challenges store
 * a 4-byte signature in the manager's pendingWrites under this handler's key and write it back.
 * Anything else is reported as invalid. Missing bytes mostly come through getOrNull as null, so
 * short packets reach the manager with null arguments rather than failing.
 */
package com.evberel.mobileflow_plugin

import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray

class GattNotificationHandler(
    private val gattManager: BleGattManager,
    private val key: String,
    private val ticketData: SendTicketData,
    private val connection: SuccessfulGattConnectionDataWrapper
) : suspend (DataByteArray) -> Unit {
     override suspend operator fun invoke(packet: DataByteArray) {
        // Every branch below inspects this one array.
        val value = packet.value
        gattManager.logger.d { "[handleIncomingPacket] Incoming value from ${ticketData.companyId}/${ticketData.deviceId}/${ticketData.gattBeaconId}: ${HexUtils.toHexString(packet.value)}" }

        when {
            value.getOrNull(0) == 0x72.toByte() -> {
                // Byte 6 and byte 7 (widened to Int) are passed on; either is null when the packet
                // is too short to contain it.
                gattManager.sendPacket(value, value.getOrNull(6), ticketData, value.getOrNull(7)?.toInt(), connection, false)
            }

            value.getOrNull(0) == 0x65.toByte() -> {
               gattManager.sendResponseByCode(value.getOrNull(6), ticketData, value.getOrNull(7)?.toInt(), connection, false)
            }

            // TICKET RESPONSE
            value.getOrNull(0) == 0x6C.toByte() -> {
                // Byte 6 selects the outcome, and byte 7 is the threshold, sign-extended by toInt,
                // so 0xC8 arrives as -56.
                val statusCode = value.getOrNull(6)
                gattManager.logger.d {
                    "[handleIncomingPacket] 0x6C Ticket response from ${ticketData.companyId}/${ticketData.deviceId}/${ticketData.gattBeaconId} (${value.getOrNull(0)}): ${
                        HexUtils.toHexString(
                            value
                        )
                    } threshold:${value.getOrNull(7)}"
                }
                when (statusCode) {
                    0x00.toByte() -> {
                        gattManager.emitTicketEvent(
                            ticketData,
                            ThresholdEvaluationPassed(
                                value.getOrNull(7)?.toInt()
                            ),
                            false,
                            null
                        )


                        // Only the passed and failed outcomes are also forwarded to
                        // handleIncomingPacket; force disconnect and unknown codes just emit their
                        // event.
                        gattManager.handleIncomingPacket(value, ticketData, connection)
                    }

                    0x01.toByte() -> {
                        gattManager.emitTicketEvent(
                            ticketData,
                            ThresholdEvaluationFailed(
                                value.getOrNull(7)?.toInt()
                            ),
                            false,
                            null
                        )

                        gattManager.handleIncomingPacket(value, ticketData, connection)
                    }

                    0x02.toByte() -> {
                        gattManager.emitTicketEvent(
                            ticketData,
                            ThresholdEvaluationForceDisconnect(
                                value.getOrNull(7)?.toInt()
                            ),
                            false,
                            null
                        )
                    }
                    else -> {
                        gattManager.emitTicketEvent(
                            ticketData,
                            UnknownResponse(
                                HexUtils.toHexString(value)
                            ),
                            false,
                            null
                        )
                    }
                }
            }

            // TICKET CHALLENGE
            value.getOrNull(0) == 0x6B.toByte() -> {
                // Reading Challenge
                gattManager.logger.d { "[handleIncomingPacket] 0x6B Challenge response from ${ticketData.companyId}/${ticketData.deviceId}/${ticketData.gattBeaconId} (${value.getOrNull(0)}): ${value.getOrNull(6)}" }

                // A signature already pending for this key means a repeated challenge. It returns
                // before cancelling the timeout, storing or sending anything.
                if (gattManager.pendingWrites.containsKey(key)) {
                    key.checkBeaconId()
                    gattManager.logger.d {
                        "[handleIncomingPacket] Found pending writes for '$key'."
                    }
                    return
                }

                // The challenge has arrived, so stop waiting for it
                gattManager.timeoutManager.cancelTimeout(
                    "WAIT_FOR_CHALLENGE_TIMEOUT_ID/${ticketData.companyId}/${ticketData.deviceId}/${ticketData.gattBeaconId}"
                )

                // Bytes 5 to 8 are indexed directly, so a challenge shorter than nine bytes throws
                // IndexOutOfBoundsException here.
                val ticketSignature = byteArrayOf(value[5], value[6], value[7], value[8]) // Size of 4
                // Byte.toString(10) is signed, so byte 0x81 becomes "-127".
                val valA = value.getOrNull(9)?.toString(10)
                val valB = value.getOrNull(10)?.toString(10)
                val valC = value.getOrNull(11)?.toString(10)
                // The dotted value exists only when bytes 9, 10 and 11 are all present. For
                // example, bytes 1, 2, 3 give "1.2.3". It is saved on the resolved gate entry with
                // the current time.
                val gateType = if (valA != null && valB != null && valC != null) {
                    buildString {
                        append("$valA.")
                        append("$valB.")
                        append(valC)
                    }.let { gateTypeValue ->
                        gattManager.logger.d { "[handleIncomingPacket]: gate type: $gateTypeValue for ${ticketData.companyId}/${ticketData.deviceId}" }
                        GateResolveServiceImpl.getInstance()
                            .getOrCreate(null, ticketData.companyId, ticketData.deviceId)?.apply {
                                extraValue = gateTypeValue
                                timestamp = System.currentTimeMillis()
                            }
                        gateTypeValue
                    }
                } else {
                    null
                }

                // Stored before sending, so any later challenge for the same key takes the early
                // return above.
                gattManager.pendingWrites[key] = ticketSignature

                // The dotted value is passed as fwVersion, while gateType comes from a second
                // lookup of the same company and device.
                val lifeCycleEvent = LifeCycleEvent(
                    companyId = ticketData.companyId,
                    deviceId = ticketData.deviceId,
                    gattId = ticketData.gattBeaconId,
                    gattConnectionLifeCycleEvent = ReadyForTicketTransmission(
                        fwVersion = gateType,
                        gateType = GateResolveServiceImpl.getInstance().getOrCreate(null, ticketData.companyId, ticketData.deviceId)?.gateType
                    )
                )
                // With no listener set, the lifecycle event is dropped silently.
                gattManager.eventListener?.invoke(lifeCycleEvent)

                // Returns the 4 signature bytes on the connection's write characteristic.
                gattManager.sendEncodedData(ticketData, ticketSignature, connection.writeCharacteristic)
            }

            else -> {
                // Also reached by an empty packet, since getOrNull(0) is then null and matches no
                // byte; the whole packet is reported as hex.
                gattManager.emitTicketEvent(
                    ticketData,
                    InvalidResponse(
                        HexUtils.toHexString(value)
                    ),
                    false,
                    null
                )
            }
        }
    }
}
