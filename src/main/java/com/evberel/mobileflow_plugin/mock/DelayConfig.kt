package com.evberel.mobileflow_plugin.mock

/**
 * Delays of one mock call: the first item is sent initialDelayMillis after the call, each further
 * item delayBetweenMillis after the one before it.
 */
data class DelayConfig @JvmOverloads constructor(
    val initialDelayMillis: Long = 0L,
    val delayBetweenMillis: Long = 1000L
)
