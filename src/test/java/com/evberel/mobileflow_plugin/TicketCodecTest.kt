/*
 * Checks that TicketCodec.encryptTicket writes a 't', two AES blocks and a 4-byte timestamp, by
 * rebuilding the key from the salt, the device key and the written timestamp and then decrypting
 * the blocks. The other tests cover the zero padding of milliseconds, the beacon address built
 * from the ticket's ids, and hex conversion both ways.
 */
package com.evberel.mobileflow_plugin

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.nio.ByteBuffer
import java.time.LocalDate
import java.time.LocalTime
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class TicketCodecTest {
    /**
     * companyId 4660 and deviceId 43981 are 0x1234 and 0xABCD, giving the device key bytes 12 34
     * ab cd; sendId 7 becomes 07, the thresholds -25 and -60 become e7 and c4, flags become 01 and
     * battery 80 becomes 0x50.
     */
    private val ticket = SendTicketData(
        companyId = "4660", deviceId = "43981", gattBeaconId = "18", sendId = 7,
        ticketId = "123456789012", evaluationThreshold = -25, disconnectThreshold = -60, flags = 1,
        triggerDate = LocalDate.of(2024, 1, 15), triggerTimestamp = LocalTime.of(12, 34, 56, 789_000_000),
        batteryLevelPercent = 80
    )
    private val salt = byteArrayOf(0x11, 0x22, 0x33, 0x44)

    @Test
    fun encryptTicketWritesTheTicketBlockTheReaderDecrypts() {
        val encoded = TicketCodec.encryptTicket(ticket, salt)

        // 't', one AES block pair of 32 bytes, then the 4 timestamp bytes (HHmmss + millis as int)
        assertEquals(37, encoded.size)
        assertEquals('t'.code.toByte(), encoded[0])
        // Bytes 33 to 36 hold a big-endian int: 12:34:56 gives 123456, and 789 ms is appended to
        // give 123456789.
        assertArrayEquals(ByteBuffer.allocate(4).putInt(123456789).array(), encoded.copyOfRange(33, 37))

        // The reader's key: salt, device key (company 0x1234, device 0xABCD) and timestamp mixed byte by byte
        val dev = byteArrayOf(0x12, 0x34, 0xab.toByte(), 0xcd.toByte())
        val ts = encoded.copyOfRange(33, 37)
        fun x(a: ByteArray, b: ByteArray, i: Int) = (a[i].toInt() xor b[i].toInt()).toByte()
        // Salt bytes 0, 2, 3 and 1 stand unchanged at key positions 0, 2, 7 and 11; each of the
        // other twelve positions is the xor of two of the three 4-byte arrays.
        val key = byteArrayOf(
            salt[0], x(ts, salt, 0), salt[2], x(dev, salt, 2), x(dev, ts, 2), x(dev, ts, 0), x(ts, salt, 2), salt[3],
            x(dev, ts, 1), x(ts, salt, 3), x(dev, salt, 1), salt[1], x(dev, ts, 3), x(ts, salt, 1), x(dev, salt, 3), x(dev, salt, 0)
        )
        // NoPadding, because the 32 bytes are exactly two AES blocks and the sixteen trailing zero
        // bytes of the plaintext must stay in place to be compared.
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(ByteArray(16)))
        val plain = cipher.doFinal(encoded.copyOfRange(1, 33))
        // length, send id, device key, ticket id 123456789012 = 0x1CBE991A14 with its length, thresholds, flags, battery
        assertEquals(
            "0f07" + "1234abcd" + "05" + "1cbe991a14" + "e7c40150" + "00".repeat(16),
            HexUtils.toHexString(plain)
        )
    }

    @Test
    fun millisecondsBelow100KeepThreeDigitsInTheTimestamp() {
        // 7 ms is written as 007, so the timestamp is 123456007; without the padding it would be
        // 1234567.
        val encoded = TicketCodec.encryptTicket(ticket.copy(triggerTimestamp = LocalTime.of(12, 34, 56, 7_000_000)), salt)
        assertArrayEquals(ByteBuffer.allocate(4).putInt(123456007).array(), encoded.copyOfRange(33, 37))
    }

    @Test
    fun beaconIdIsTheGattMacAddressOfTheAntenna() {
        // E1, then the beacon id as one byte, then the company and device ids as two bytes each:
        // 18 gives 12, 4660 gives 12:34 and 43981 gives AB:CD.
        assertEquals("E1:12:12:34:AB:CD", TicketCodec.formatBeaconId("4660", "43981", "18"))
        assertEquals("E1:00:00:01:00:02", TicketCodec.formatBeaconId("1", "2", "0"))
    }

    @Test
    fun hexStringsRoundTripWithLowerCaseDigits() {
        // An odd number of digits is read as if it began with a 0: abc gives the bytes 0a and bc.
        val bytes = TicketCodec.hexStringToBytes("abc")
        assertArrayEquals(byteArrayOf(0x0a, 0xbc.toByte()), bytes)
        assertEquals("0abc", HexUtils.toHexString(bytes))
        // -1 is printed as ff, so each byte is turned into two hex digits as an unsigned value.
        assertEquals("ff00", HexUtils.toHexString(byteArrayOf(-1, 0)))
    }
}
