package com.evberel.mobileflow_plugin.callback;

import com.evberel.mobileflow_plugin.enums.MobileFlowEvent;

/**
 * Host app listener, registered through MobileFlowPlugin.registerListeners.
 */
public interface EventUpdateCallback {
    void onEventUpdate(MobileFlowEvent mobileFlowEvent);
}
