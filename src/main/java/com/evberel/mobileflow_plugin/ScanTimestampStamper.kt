/*
 * Sets the record's scan timestamp to the current wall-clock millis and returns the same object.
 */
package com.evberel.mobileflow_plugin

import com.evberel.mobileflow_plugin.`object`.dto.logging.ConnectionDto

object ScanTimestampStamper : (ConnectionDto) -> ConnectionDto {
    override fun invoke(dto: ConnectionDto): ConnectionDto {
        dto.scanTimestamp = System.currentTimeMillis()
        return dto
    }
}
