/*
 * Status code that carries a gatt id, with fixed code values 114, 5 and 0.
 */
package com.evberel.mobileflow_plugin

internal data class TicketPassed(val gattId: String) : StatusCode(114, 5, 0)
