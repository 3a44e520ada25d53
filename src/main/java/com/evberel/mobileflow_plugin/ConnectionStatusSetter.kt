/*
 * Marks a connection record with a preset status and the current time, as a reusable function.
 */
package com.evberel.mobileflow_plugin

import com.evberel.mobileflow_plugin.enums.ConnectionStatus
import com.evberel.mobileflow_plugin.`object`.dto.logging.ConnectionDto

class ConnectionStatusSetter(private val status: ConnectionStatus) : Function1<ConnectionDto, ConnectionDto> {
    override fun invoke(dto: ConnectionDto): ConnectionDto {
        // Wall-clock milliseconds, taken at each call.
        dto.ticketValidationResponseTimestamp = System.currentTimeMillis()
        dto.status = status
        return dto
    }

}
