package com.evberel.mobileflow_plugin

import com.evberel.mobileflow_plugin.enums.MobileFlowError

/**
 * Wraps a MobileFlowError in a BaseHolder so it can go wherever holders are expected.
 */
data class MockErrorWrapper(val mobileFlowError: MobileFlowError) : BaseHolder()
