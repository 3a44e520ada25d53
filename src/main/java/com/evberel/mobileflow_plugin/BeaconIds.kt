/*
 * Splits a colon-separated key into exactly six parts and reads parts 1 to 5 as hex, returning
 * major, minor and company id as decimal strings, or null otherwise.
 */
@file:JvmName("BeaconIds")

package com.evberel.mobileflow_plugin

import java.math.BigInteger

fun String.parseBeaconIds(): Triple<String, String, String>? {
    val split = this.split(":")
    if (split.size == 6) {
        // Example: parts "01" and "02" join to hex 0102, so major is 258.
        val major = BigInteger(split[2] + split[3], 16).toInt()
        val minor = BigInteger(split[4] + split[5], 16).toInt()
        val companyId = BigInteger(split[1], 16).toInt()
        return Triple(major.toString(), minor.toString(), companyId.toString())
    }
    return null
}

// Parses the key; the resulting ids are not used any further
fun String.checkBeaconId() {
    parseBeaconIds()
        ?.let {
            (major, minor, cmpId) ->
        }
}
