package com.evberel.mobileflow_plugin.object.dto.parameter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gate connection settings. These defaults stay for any key missing from the JSON; a
 * reconnectionTimeout of 0 or less turns the Hylo3 evaluation off.
 */
public class InitParameterConnectionDto implements Serializable {
    @SerializedName("connectRssi") private int connectRssi = -70;
    @SerializedName("disconnectRssi") private int disconnectRssi = -80;
    @SerializedName("reconnectionTimeout") private int reconnectionTimeout = 5000;

    public int getConnectRssi() {
        return connectRssi;
    }

    public int getDisconnectRssi() {
        return disconnectRssi;
    }

    public int getReconnectionTimeout() {
        return reconnectionTimeout;
    }
}
