/*
 * Builds a logging snapshot of one gate from a GateEvent. The event's key prefix and suffix are
 * parsed as the company and device numbers, and its gate type, timestamp and extra value are
 * copied. The remaining fields are boxed so they can hold null, and nothing in this class assigns
 * them after construction, so their getters always return null.
 */
package com.evberel.mobileflow_plugin.object.dto.logging;

import com.evberel.mobileflow_plugin.enums.GateType;
import com.evberel.mobileflow_plugin.GateEvent;

public class GateDto {
    private int companyID;
    private int deviceID;
    private GateType gateType;
    private long timestamp;
    private String firmwareVersion;
    private Integer clusterID;
    private Boolean isGateway;
    private Boolean isConnected;
    private Boolean autoDiscovery;
    private Integer detectedReaders;
    private Integer connectedReaders;
    private Integer connectedPhones;
    private Integer averageRSSI;

    public GateDto(GateEvent gateEvent) {
        // Integer.parseInt throws NumberFormatException when the prefix or suffix is not a decimal
        // integer, e.g. "12" gives 12 but "A1" fails, so a bad key aborts building the whole DTO.
        this.companyID = Integer.parseInt(gateEvent.getKeyPrefix());
        this.deviceID = Integer.parseInt(gateEvent.getKeySuffix());
        this.gateType = gateEvent.getGateType();
        this.timestamp = gateEvent.getTimestamp();
        // The extra value is stored as the firmware version exactly as received, and a null
        // reference stays null.
        this.firmwareVersion = gateEvent.getExtraValue();
        clusterID = null;
        isGateway = null;
        isConnected = null;
        autoDiscovery = null;
        detectedReaders = null;
        connectedReaders = null;
        connectedPhones = null;
        averageRSSI = null;
    }


    public Integer getAverageRSSI() {
        return averageRSSI;
    }

    public Integer getClusterID() {
        return clusterID;
    }

    public int getCompanyID() {
        return companyID;
    }

    public Integer getConnectedPhones() {
        return connectedPhones;
    }

    public Integer getConnectedReaders() {
        return connectedReaders;
    }

    public Integer getDetectedReaders() {
        return detectedReaders;
    }

    public int getDeviceID() {
        return deviceID;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public GateType getGateType() {
        return gateType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Boolean isAutoDiscovery() {
        return autoDiscovery;
    }

    public Boolean isConnected() {
        return isConnected;
    }

    public Boolean isGateway() {
        return isGateway;
    }
}
