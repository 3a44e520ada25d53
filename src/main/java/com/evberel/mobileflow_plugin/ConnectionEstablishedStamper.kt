/*
 * Sets the record's connection-established timestamp to the current wall-clock millis and returns
 * the same mutated object.
 */
package com.evberel.mobileflow_plugin

import com.evberel.mobileflow_plugin.`object`.dto.logging.ConnectionDto

object ConnectionEstablishedStamper : (ConnectionDto) -> ConnectionDto {
    override fun invoke(dto: ConnectionDto): ConnectionDto {
        dto.connectionEstablishedTimestamp = System.currentTimeMillis()
        return dto
    }
}
