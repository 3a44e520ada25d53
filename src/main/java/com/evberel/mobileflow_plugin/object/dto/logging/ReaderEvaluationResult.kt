package com.evberel.mobileflow_plugin.`object`.dto.logging

/**
 * What a reader reported for the phone: the signal value (RSSI, dBm) it measured.
 */
data class ReaderEvaluationResult(val value: Int)
