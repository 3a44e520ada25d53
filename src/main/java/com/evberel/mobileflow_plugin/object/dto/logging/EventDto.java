/*
 * Carries one log entry's event data and renders it as tab-separated text. The shorter constructor
 * fills only the common fields. The longer one calls it first and then sets the gate and session
 * fields. Those six fields are boxed, so a plain event leaves them null.
 */
package com.evberel.mobileflow_plugin.object.dto.logging;

import com.evberel.mobileflow_plugin.enums.GateType;
import com.evberel.mobileflow_plugin.enums.LogLevel;

/**
 * One logged event: who logged it (host app, plugin, OS), its level and message, and, for an
 * event at a gate, the gate and the session. Gate fields stay null for a plain event.
 */
public class EventDto {
    private final String hostAppName;
    private final String hostAppVersion;
    private final String pluginVersion;
    private final String osVersion;
    private final String locale;
    private final LogLevel logLevel;
    private final String message;
    private final int batteryLevel;
    private final long timestamp;
    private Integer gateId;
    private Long deviceId;
    private GateType gateType;
    private String sessionId;
    private Boolean verbose;
    private Boolean sandbox;

    public EventDto(String hostAppName, String hostAppVersion, String pluginVersion, String osVersion,
                    String locale, LogLevel logLevel, String message, int batteryLevel, long timestamp) {
        this.hostAppName = hostAppName;
        this.hostAppVersion = hostAppVersion;
        this.pluginVersion = pluginVersion;
        this.osVersion = osVersion;
        this.locale = locale;
        this.logLevel = logLevel;
        this.message = message;
        this.batteryLevel = batteryLevel;
        this.timestamp = timestamp;
    }

    /**
     * The primitive parameters are boxed on assignment, so on this path gateId, deviceId, verbose
     * and sandbox are never null. gateType and sessionId still can be.
     */
    public EventDto(String hostAppName, String hostAppVersion, String pluginVersion, String osVersion,
                    String locale, LogLevel logLevel, String message, int batteryLevel, long timestamp,
                    int gateId, long deviceId, GateType gateType, String sessionId, boolean verbose,
                    boolean sandbox) {
        this(hostAppName, hostAppVersion, pluginVersion, osVersion, locale, logLevel, message, batteryLevel,
                timestamp);
        this.gateId = gateId;
        this.deviceId = deviceId;
        this.gateType = gateType;
        this.sessionId = sessionId;
        this.verbose = verbose;
        this.sandbox = sandbox;
    }

    @Override
    public String toString() {
        // Each field is written as a tab, its label and colon, a tab and its value. Host app name
        // and version share one entry, joined by a space. For a plain event, every entry from
        // gateId through sandbox reads null.
        return " - EventDto:" +
                "\thostApp:\t" + hostAppName + " " + hostAppVersion +
                "\tpluginVersion:\t" + pluginVersion +
                "\tosVersion:\t" + osVersion +
                "\tlocale:\t" + locale +
                "\tlogLevel:\t" + logLevel +
                "\tmessage:\t" + message +
                "\tbatteryLevel:\t" + batteryLevel +
                "\ttimestamp:\t" + timestamp +
                "\tgateId:\t" + gateId +
                "\tdeviceId:\t" + deviceId +
                "\tgateType:\t" + gateType +
                "\tsessionId:\t" + sessionId +
                "\tverbose:\t" + verbose +
                "\tsandbox:\t" + sandbox;
    }
}
