/*
 * Sets the record's connected timestamp to the current wall-clock millis and returns the same
 * object.
 */
package com.evberel.mobileflow_plugin

import com.evberel.mobileflow_plugin.`object`.dto.logging.ConnectionDto

object ConnectedStamper : (ConnectionDto) -> ConnectionDto {
    override fun invoke(dto: ConnectionDto): ConnectionDto {
        dto.connectedTimestamp = System.currentTimeMillis()
        return dto
    }
}
