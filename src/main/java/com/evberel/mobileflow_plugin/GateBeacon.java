package com.evberel.mobileflow_plugin;

import com.evberel.mobileflow_plugin.enums.GateType;

import org.altbeacon.beacon.Beacon;

/**
 * A ranged beacon (a copy of its fields) together with the type of the gate that sends it.
 */
public final class GateBeacon extends Beacon {
    public GateType gateType;

    public GateBeacon(Beacon beacon, GateType gateType) {
        super(beacon);
        this.gateType = gateType;
    }
}
