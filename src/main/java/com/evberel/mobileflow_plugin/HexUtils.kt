/*
 * Renders each byte as two hex digits, high nibble first, taken from TicketCodec's digit table.
 */
package com.evberel.mobileflow_plugin

import com.evberel.mobileflow_plugin.TicketCodec.HEX_DIGITS

object HexUtils {
    fun toHexString(bytes: ByteArray): String =
        bytes.joinToString("") { "${HEX_DIGITS[(it.toInt() and 0xFF) / 16]}${HEX_DIGITS[(it.toInt() and 0xFF) % 16]}" }
}
