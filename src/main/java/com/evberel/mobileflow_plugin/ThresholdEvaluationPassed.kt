/*
 * Status for a 0x6C ticket response with status byte 0x00, holding the threshold.
 */
package com.evberel.mobileflow_plugin

data class ThresholdEvaluationPassed(val threshold: Int?): StatusCode(
    startByte = 0x6C,
    statusCode = 0x0,
    firstByte = 0x0
)
