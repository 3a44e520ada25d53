/*
 * Lists the trigger antenna positions, each lower or top, numbered 3, 4, or both.
 */
package com.evberel.mobileflow_plugin;

public enum TriggerAntennaPosition {

    LOWER_TRIGGER_ANTENNA_3,
    LOWER_TRIGGER_ANTENNA_4,
    TOP_TRIGGER_ANTENNA_3,
    TOP_TRIGGER_ANTENNA_4,
    /**
     * Only the top position has a constant combining 3 and 4.
     */
    TOP_TRIGGER_ANTENNA_3_4
}
