/*
 * Holder subtype that wraps a single MobileFlowState.
 */
package com.evberel.mobileflow_plugin

import com.evberel.mobileflow_plugin.enums.MobileFlowState

data class MockStateWrapper(val mobileFlowState: MobileFlowState) : BaseHolder()
