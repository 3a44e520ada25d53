package com.evberel.mobileflow_plugin.callback;

import com.evberel.mobileflow_plugin.enums.MobileFlowError;

/**
 * Host app listener, registered through MobileFlowPlugin.registerListeners.
 */
public interface ErrorUpdateCallback {
    void onErrorUpdate(MobileFlowError mobileFlowError);
}
