/*
 * Data class wrapping one TriggerAntennaPosition as its reason.
 */
package com.evberel.mobileflow_plugin

data class Hylo3Trigger(val reason: TriggerAntennaPosition)
