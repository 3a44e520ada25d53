@file:JvmName("ReaderCodeParser")

package com.evberel.mobileflow_plugin

/**
 * Any code not listed maps to -1.
 */
fun String.parseReaderCode(): Int = when (this) {
    "0" -> 0
    "18" -> 2
    "19" -> 3
    "20" -> 4
    "22" -> 6
    else -> -1
}

/**
 * The same mapping called with the code as argument.
 */
@JvmName("parseReaderCodeOf")
fun parseReaderCode(code: String): Int = code.parseReaderCode()
