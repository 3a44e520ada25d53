/*
 * Sets a ConnectionDto's ackTimestamp to current epoch milliseconds, mutating and returning the
 * same instance.
 */
package com.evberel.mobileflow_plugin

import com.evberel.mobileflow_plugin.`object`.dto.logging.ConnectionDto

object AckTimestampStamper : (ConnectionDto) -> ConnectionDto {
    override fun invoke(dto: ConnectionDto): ConnectionDto {
        dto.ackTimestamp = System.currentTimeMillis()
        return dto
    }
}
