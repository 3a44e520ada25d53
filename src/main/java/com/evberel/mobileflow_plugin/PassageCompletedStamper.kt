/*
 * Sets the record's passage-completed timestamp to the current wall-clock millis and returns the
 * same object.
 */
package com.evberel.mobileflow_plugin

import com.evberel.mobileflow_plugin.`object`.dto.logging.ConnectionDto

object PassageCompletedStamper : (ConnectionDto) -> ConnectionDto {
    override fun invoke(dto: ConnectionDto): ConnectionDto {
        dto.passageCompletedTimestamp = System.currentTimeMillis()
        return dto
    }
}
