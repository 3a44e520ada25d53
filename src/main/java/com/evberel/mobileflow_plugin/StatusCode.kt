package com.evberel.mobileflow_plugin

/**
 * A decoded answer of the gate: startByte is the message family (101 status code, 108 ticket
 * response, 114 reader packet, -1 invalid), statusCode the code within it.
 */
open class StatusCode(val startByte: Int, val statusCode: Int, val firstByte: Int = 0) {
    val code: Int get() = startByte
    val subCode: Int get() = statusCode
}

object SubtypeSix : StatusCode(101, 6)
object SubtypeSeven : StatusCode(101, 7)
object SubtypeNine : StatusCode(101, 9)
object SubtypeTen : StatusCode(101, 10)
object SubtypeEleven : StatusCode(101, 11)
object SubtypeTwelve : StatusCode(101, 12)
object SubtypeThirteen : StatusCode(101, 13)
object SubtypeFourteen : StatusCode(101, 14)
object ProtocolCode101x16 : StatusCode(101, 16)
object ProtocolCode101x17 : StatusCode(101, 17)
object ProtocolCode101x33 : StatusCode(101, 33)
object ProtocolCode114x2 : StatusCode(114, 2)

/** A reader packet with a code not listed; the raw bytes are kept as hex. */
data class HexStringEvent(val attachedToReaderEvaluation: Boolean, val hexStringResponse: String?) : StatusCode(114, -4)

/** A ticket response (0x6C) with a status not listed; the raw bytes are kept as hex. */
data class UnknownResponse(val hexStringResponse: String?) : StatusCode(108, -4)
