package com.evberel.mobileflow_plugin

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.evberel.mobileflow_plugin.enums.MobileFlowError
import com.evberel.mobileflow_plugin.enums.MobileFlowEvent
import com.evberel.mobileflow_plugin.enums.MobileFlowState

/**
 * Receives what NotificationBroadcaster sends ("com.evberel.mobileflow.MESSAGE") and hands it, on
 * the main thread, to the listeners registered on the plugin. A state goes through updateState.
 */
class ScanReceiver(private val plugin: MobileFlowPluginImpl) : BroadcastReceiver() {

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "com.evberel.mobileflow.MESSAGE") return
        (intent.getSerializableExtra("mobileflow_error") as? MobileFlowError)?.let { error ->
            val message = intent.getStringExtra("mobileflow_error_internal_message")
            // Errors broadcast with "NO_LOG" reach the listener but not the log.
            if (message != "NO_LOG") {
                val logger = DataLoggerServiceImpl.getInstance()
                if (message == null) logger.logObjects(error) else logger.logObjects(error, message)
            }
            plugin.errorCallback?.onErrorUpdate(error)
        }
        (intent.getSerializableExtra("mobileflow_event") as? MobileFlowEvent)?.let { event ->
            plugin.eventCallback?.onEventUpdate(event)
        }
        (intent.getSerializableExtra("mobileflow_state") as? MobileFlowState)?.let { state ->
            plugin.updateState(state)
        }
    }
}
