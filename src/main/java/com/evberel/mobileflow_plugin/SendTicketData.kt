package com.evberel.mobileflow_plugin

import java.time.LocalDate
import java.time.LocalTime

/** The send counter put into the encrypted ticket (one byte). */
typealias SendId = Int

/**
 * As a data class, equals and hashCode cover all eleven fields, including trigger date and time.
 */
data class SendTicketData(
    val companyId: String,
    val deviceId: String,
    val gattBeaconId: String,
    val sendId: SendId,
    val ticketId: String,
    val evaluationThreshold: Int,
    val disconnectThreshold: Int,
    val flags: Byte,
    val triggerDate: LocalDate,
    val triggerTimestamp: LocalTime,
    val batteryLevelPercent: Int
)
