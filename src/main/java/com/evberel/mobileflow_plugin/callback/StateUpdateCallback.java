package com.evberel.mobileflow_plugin.callback;

import com.evberel.mobileflow_plugin.enums.MobileFlowState;

/**
 * Host app listener, registered through MobileFlowPlugin.registerListeners.
 */
public interface StateUpdateCallback {
    void onStateUpdate(MobileFlowState mobileFlowState);
}
