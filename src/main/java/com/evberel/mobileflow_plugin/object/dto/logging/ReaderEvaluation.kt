package com.evberel.mobileflow_plugin.`object`.dto.logging

/**
 * One reader's evaluation of the phone's signal, appended to the connection when it arrives.
 * readerIndex is the parsed reader code, addedAt the arrival time in epoch milliseconds.
 */
data class ReaderEvaluation(
    val readerIndex: Int,
    val evaluationResult: ReaderEvaluationResult,
    val addedAt: Long
) {
    /** The signal value the reader measured, compared with the HyLo3 RSSI bounds. */
    val value: Int get() = evaluationResult.value

    val timestamp: Long get() = addedAt
}
