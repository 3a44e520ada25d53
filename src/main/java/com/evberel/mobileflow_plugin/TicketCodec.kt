package com.evberel.mobileflow_plugin

import java.math.BigInteger
import java.nio.ByteBuffer
import java.time.temporal.ChronoField
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object TicketCodec {
    /**
     * Encodes the given ticket data using AES encryption and a provided salt value.
     *
     * @param ticketData The data of the ticket.
     * @param salt The salt value used in the encryption process.
     * @return The encrypted ticket data.
     */
    fun encryptTicket(ticketData: SendTicketData, salt: ByteArray): ByteArray {
        fun Int.mask(): Byte = toByte()
        val k1k2 = ByteBuffer.allocate(4)
            .putInt(
                (ticketData.triggerTimestamp.hour.toString().padStart(2, '0') +
                        ticketData.triggerTimestamp.minute.toString().padStart(2, '0') +
                        ticketData.triggerTimestamp.second.toString().padStart(2, '0') +
                        ticketData.triggerTimestamp.get(ChronoField.MILLI_OF_SECOND).toString().padStart(3, '0'))
                    .toInt()
            )
            .array()
        // Mask the device key bytes with the timestamp bytes, and the device key
        // and the timestamp bytes with the salt, index by index
        val deviceKeyBeforeXor = encodeDecimalToBytes(ticketData.companyId) + encodeDecimalToBytes(
            ticketData.deviceId
        )
        val deviceKeyXored = fun(keyIdx: Int, plain: Byte): Byte {
            return plain.toInt().xor(k1k2[keyIdx].toInt()).mask()
        }
        val deviceKeyXor: ByteArray =
            deviceKeyBeforeXor.mapIndexed(deviceKeyXored).toByteArray()

        val k1: ByteArray = deviceKeyBeforeXor.mapIndexed { idx, byte ->
            byte.toInt().xor(salt[idx].toInt()).mask()
        }.toByteArray()
        val k2: ByteArray = k1k2.mapIndexed { idx, byte ->
            byte.toInt().xor(salt[idx].toInt()).mask()
        }.toByteArray()
        val aesKey = byteArrayOf(
            salt[0],
            k2[0],
            salt[2],
            k1[2],
            deviceKeyXor[2],
            deviceKeyXor[0],
            k2[2],
            salt[3],
            deviceKeyXor[1],
            k2[3],
            k1[1],
            salt[1],
            deviceKeyXor[3],
            k2[1],
            k1[3],
            k1[0],
        )
        val secretKey = SecretKeySpec(aesKey, "AES")
        val initialVector = IvParameterSpec(ByteArray(16))
        val encryptCipher = Cipher.getInstance("AES/CBC/NoPadding")
        encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey, initialVector)
        val counterB = ticketData.sendId.mask()
        val deviceKey = (encodeDecimalToBytes(ticketData.companyId)
                + encodeDecimalToBytes(ticketData.deviceId))
        val utid: ByteArray = when {
            ticketData.ticketId.isNotEmpty() && ticketData.ticketId.all {
                it.isDigit()
            } -> hexStringToBytes(BigInteger(ticketData.ticketId, 10).toString(16))

            else -> hexStringToBytes(ticketData.ticketId)
        }
        val counterLen = (4 + 2 + deviceKey.count() + utid.count()).mask()
        val utidLen = utid.count().mask()
        val data: ByteArray = byteArrayOf(counterLen) +
                counterB +
                deviceKey +
                utidLen + utid +
                ticketData.evaluationThreshold.mask() +
                ticketData.disconnectThreshold.mask() +
                ticketData.flags +
                ticketData.batteryLevelPercent.mask()
        //Padding the data with zeros up to 32 bytes
        val d = data + ByteArray(32 - data.size)
        val enc = byteArrayOf('t'.code.mask()) + encryptCipher.doFinal(d)
        //Appending 4 bytes of k1k2
        return enc + k1k2
    }

    /**
     * Converts a decimal string representation to a byte array.
     *
     * @param decimalInput The decimal string representation.
     * @return The converted byte array.
     * @throws NumberFormatException If the decimal string representation is invalid.
     */
    private fun encodeDecimalToBytes(decimalInput: String): ByteArray {
        var bil = BigInteger(decimalInput, 10).toString(2)
        if (bil.length < 16) bil = bil.padStart(16, '0')
        var mostSignificantByte =
            BigInteger(bil.substring(0, 8), 2).toString(16)
        if (mostSignificantByte.length != 2) mostSignificantByte = "0$mostSignificantByte"
        var leastSignificantByte =
            BigInteger(bil.substring(8, 16), 2).toString(16)
        if (leastSignificantByte.length != 2) leastSignificantByte = "0$leastSignificantByte"
        val ms = mostSignificantByte[0].let { value ->
            value.digitToIntOrNull(16)
                ?: error("Invalid Hexadecimal Character: $value")
        }.shl(4).plus(
            mostSignificantByte[1].let { value ->
                value.digitToIntOrNull(16)
                    ?: error("Invalid Hexadecimal Character: $value")
            }
        ).toByte()
        val ls = leastSignificantByte[0].let { value ->
            value.digitToIntOrNull(16)
                ?: error("Invalid Hexadecimal Character: $value")
        }.shl(4).plus(
            leastSignificantByte[1].let { value ->
                value.digitToIntOrNull(16)
                    ?: error("Invalid Hexadecimal Character: $value")
            }
        ).toByte()
        return listOf(ms, ls).toByteArray()
    }

    /**
     * This function formats a beacon id from company ID, device ID, and gatt Beacon ID.
     * The company ID and device ID are integers, and they are converted to hexadecimal
     * and zero-padded to four digits.
     * The gatt Beacon ID is an integer, and it is converted to uppercase hexadecimal
     * and zero-padded to two digits.
     * The result is a string in the format required for GATT Beacon ID, that is
     * "E1:{gattBeaconId}:{companyId1}:{companyId2}:{deviceId1}:{deviceId2}".
     *
     * @param companyId The company ID.
     * @param deviceId The device ID.
     * @param gattBeaconId The gatt beacon ID.
     * @return The formatted gatt beacon ID.
     */
    fun formatBeaconId(companyId: String, deviceId: String, gattBeaconId: String): String {
        val ciRaw = companyId.toInt().toString(16).padStart(4, '0')
        val diRaw = deviceId.toInt().toString(16).padStart(4, '0')
        val gattBeaconIdRaw = gattBeaconId.toInt().toString(16).padStart(2, '0')
            .uppercase()
        val ci = ciRaw.chunked(2).joinToString(":") { it.uppercase() }
        val di = diRaw.chunked(2).joinToString(":") { it.uppercase() }
        return "E1:$gattBeaconIdRaw:$ci:$di"
    }

    /**
     * Converts given ticket string to a ByteArray.
     *
     * @param ticketString The string representing the ticket.
     * @return The converted ByteArray.
     */
    fun hexStringToBytes(ticketString: String): ByteArray {
        var ticketString = ticketString
        var len = ticketString.length
        if (len % 2 != 0) {
            ticketString = "0$ticketString"
            len++
        }
        val data = ByteArray(len / 2)
        for (i in 0 until len step 2) {
            data[i / 2] =
                ((ticketString[i].digitToIntOrNull(16)!! shl 4) + ticketString[i + 1].digitToIntOrNull(16)!!).toByte()
        }
        return data
    }

    val HEX_DIGITS = "0123456789abcdef".toCharArray()

}
