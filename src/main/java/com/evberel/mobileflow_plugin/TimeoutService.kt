package com.evberel.mobileflow_plugin

/**
 * Named timeouts: a callback scheduled under an id, cancelled by the same id.
 */
interface TimeoutService {
    fun scheduleTimeout(id: String, withTimeout: Long, callback: () -> Unit)

    fun cancelTimeout(id: String)
}
