package com.evberel.mobileflow_plugin

import com.evberel.mobileflow_plugin.enums.MobileFlowEvent

/**
 * Wraps a MobileFlowEvent in a BaseHolder so it can go wherever holders are expected.
 */
data class MockEventWrapper(val mobileFlowEvent: MobileFlowEvent) : BaseHolder()
