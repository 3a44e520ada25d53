/*
 * The interface through which services read and control plugin state: host app name and version,
 * device id, notification contents, the current MobileFlowState, init parameters and gate lookup.
 */
package com.evberel.mobileflow_plugin;

import android.content.Context;

import com.evberel.mobileflow_plugin.enums.MobileFlowState;
import com.evberel.mobileflow_plugin.object.NotificationContents;
import com.evberel.mobileflow_plugin.object.dto.parameter.InitParameterDto;

/**
 * The plugin's state as its services read it; PluginStateServiceImpl holds it.
 */
public interface PluginStateService {
    String getHostAppVersion();

    String getUuid();

    NotificationContents getNotificationContents();

    void setNotificationContents(NotificationContents notificationContents);

    String getHostAppName();

    void startLogLevelPolling();

    MobileFlowState getState();

    /**
     * The Context varargs let callers pass a context or leave it out.
     */
    InitParameterDto getInitParameters(Context... context);

    boolean checkFlag(String systemCode);

    GateEvent getGate(String companyId, String deviceId);
}
