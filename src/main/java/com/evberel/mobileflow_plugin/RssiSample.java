package com.evberel.mobileflow_plugin;

/**
 * One RSSI reading of a gate's beacon and the time it was first seen in its scan cycle.
 */
public final class RssiSample {
    public final int rssi;
    public final long timestamp;

    public RssiSample(int rssi, long timestamp) {
        this.rssi = rssi;
        this.timestamp = timestamp;
    }
}
