package com.evberel.mobileflow_plugin.enums;

/**
 * Type of a gate. Beacons announce it in the last byte of id3 (see fromValue); the values
 * follow the declaration order, UNKNOWN being 0.
 */
public enum GateType {
    UNKNOWN((byte) 0),
    FLEXGATE((byte) 1),
    FREEMOTION((byte) 2),
    EASYGATE((byte) 3),
    FLEXGATE_REFIT((byte) 4),
    SMOVE_GENERIC((byte) 5),
    SMOVE_TURN_LONGRANGE_BASIC((byte) 6),
    SMOVE_TURN_LONGRANGE_PREMIUM((byte) 7),
    SMOVE_TURN_LONGRANGE_GANTRY_BASIC((byte) 8),
    SMOVE_TURN_LONGRANGE_GANTRY_PREMIUM((byte) 9),
    SMOVE_WAVE_LONGRANGE_BASIC((byte) 10),
    SMOVE_WAVE_LONGRANGE_PREMIUM((byte) 11),
    SMOVE_WAVE_FOR_ALL_LONGRANGE_PASS_PREMIUM((byte) 12),
    SMOVE_WAVE_LONGRANGE_GANTRY_BASIC((byte) 13),
    SMOVE_WAVE_LONGRANGE_GANTRY_PREMIUM((byte) 14),
    SMOVE_WAVE_LONGRANGE_GANTRY_PASS_PREMIUM((byte) 15),
    SMOVE_TURN_LONGRANGE_BUSINESS((byte) 16),
    SMOVE_TURN_LONGRANGE_GANTRY_BUSINESS((byte) 17),
    SMOVE_WAVE_LONGRANGE_BUSINESS((byte) 18),
    SMOVE_WAVE_FOR_ALL_LONGRANGE_PASS_BUSINESS((byte) 19),
    SMOVE_WAVE_LONGRANGE_GANTRY_BUSINESS((byte) 20),
    SMOVE_WAVE_LONGRANGE_GANTRY_PASS_BUSINESS((byte) 21);

    private final byte value;

    GateType(byte value) {
        this.value = value;
    }


    /**
     * The gate type announced by the given byte; UNKNOWN for a value no type has.
     */
    public static GateType fromValue(byte value) {
        for (GateType gateType : values()) {
            if (gateType.value == value) {
                return gateType;
            }
        }
        return UNKNOWN;
    }
}
