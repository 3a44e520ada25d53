/*
 * Status for a 0x6C ticket response with status byte 0x02, holding the threshold.
 */
package com.evberel.mobileflow_plugin

data class ThresholdEvaluationForceDisconnect(val threshold: Int?): StatusCode(
    startByte = 0x6C,
    statusCode = 0x02,
    firstByte = 0x00
)
