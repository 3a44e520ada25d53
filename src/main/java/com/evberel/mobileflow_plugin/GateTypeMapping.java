/*
 * Builds, once at class load, a table that maps each GateType ordinal to a fixed case number from
 * 1 to 22, in the order the constants are listed below, and publishes it in a static field for
 * switch-style lookups.
 */
package com.evberel.mobileflow_plugin;

import com.evberel.mobileflow_plugin.enums.GateType;

public abstract class GateTypeMapping {
    /**
     * Indexed by GateType ordinal; a slot holds 0 when its constant was not assigned, for example
     * a constant that is in the enum but not listed here.
     */
    public static final int[] $SwitchMap$com$evberel$mobileflow_plugin$enums$GateType;

    static {
        // This local four-slot table gets 1 to 4 at indexes 0 to 3; it is not stored in any field,
        // so lookups never see it.
        int[] ordinals = new int[4];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        // Sized from the live enum, so every ordinal is a valid index; each assignment sits in its
        // own try, so a NoSuchFieldError for a missing constant leaves that slot at 0 while the
        // rest still fill.
        int[] gateTypeMap = new int[GateType.values().length];
        try {
            // Example: if UNKNOWN has ordinal 0, gateTypeMap[0] becomes 1; FLEXGATE at ordinal 1
            // would get 2.
            gateTypeMap[GateType.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            gateTypeMap[GateType.FLEXGATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            gateTypeMap[GateType.FREEMOTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            gateTypeMap[GateType.EASYGATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            gateTypeMap[GateType.FLEXGATE_REFIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            gateTypeMap[GateType.SMOVE_GENERIC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            gateTypeMap[GateType.SMOVE_TURN_LONGRANGE_BASIC.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            gateTypeMap[GateType.SMOVE_TURN_LONGRANGE_PREMIUM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            gateTypeMap[GateType.SMOVE_TURN_LONGRANGE_GANTRY_BASIC.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            gateTypeMap[GateType.SMOVE_TURN_LONGRANGE_GANTRY_PREMIUM.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            gateTypeMap[GateType.SMOVE_WAVE_LONGRANGE_BASIC.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            gateTypeMap[GateType.SMOVE_WAVE_LONGRANGE_PREMIUM.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            gateTypeMap[GateType.SMOVE_WAVE_FOR_ALL_LONGRANGE_PASS_PREMIUM.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            gateTypeMap[GateType.SMOVE_WAVE_LONGRANGE_GANTRY_BASIC.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            gateTypeMap[GateType.SMOVE_WAVE_LONGRANGE_GANTRY_PREMIUM.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            gateTypeMap[GateType.SMOVE_WAVE_LONGRANGE_GANTRY_PASS_PREMIUM.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            gateTypeMap[GateType.SMOVE_TURN_LONGRANGE_BUSINESS.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            gateTypeMap[GateType.SMOVE_TURN_LONGRANGE_GANTRY_BUSINESS.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            gateTypeMap[GateType.SMOVE_WAVE_LONGRANGE_BUSINESS.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            gateTypeMap[GateType.SMOVE_WAVE_FOR_ALL_LONGRANGE_PASS_BUSINESS.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            gateTypeMap[GateType.SMOVE_WAVE_LONGRANGE_GANTRY_BUSINESS.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            gateTypeMap[GateType.SMOVE_WAVE_LONGRANGE_GANTRY_PASS_BUSINESS.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every slot is set, so readers of the field see the complete table.
        $SwitchMap$com$evberel$mobileflow_plugin$enums$GateType = gateTypeMap;
    }
}
