/*
 * Mutates a connection log record in place, stamping the current time and setting the given
 * status, then returns that same record.
 */
package com.evberel.mobileflow_plugin

import com.evberel.mobileflow_plugin.enums.ConnectionStatus
import com.evberel.mobileflow_plugin.`object`.dto.logging.ConnectionDto

class ConnectionStatusUpdater(private val status: ConnectionStatus): (ConnectionDto) -> ConnectionDto {
    override fun invoke(dto: ConnectionDto): ConnectionDto {
        dto.ticketValidationResponseTimestamp = System.currentTimeMillis()
        dto.status = status
        return dto
    }
}
