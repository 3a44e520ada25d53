package com.evberel.mobileflow_plugin

import com.evberel.mobileflow_plugin.mock.MobileFlowMock
import com.evberel.mobileflow_plugin.mock.MobileFlowMockImpl

/**
 * Holds the one mock that MobileFlowPlugin.mock() returns.
 */
object MockPluginHolder {
    val instance: MobileFlowMock = MobileFlowMockImpl()
}
