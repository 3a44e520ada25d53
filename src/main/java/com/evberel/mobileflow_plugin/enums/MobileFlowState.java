package com.evberel.mobileflow_plugin.enums;

/**
 * State of the MobileFlow as reported to the host app.
 */
public enum MobileFlowState {
    /** The MobileFlow is stopped. */
    OFF,
    /** The MobileFlow is starting: parameters and checks are in progress. */
    PREPARING,
    /** The MobileFlow is scanning for gates. */
    RUNNING,
    /** The MobileFlow is scanning, but an issue (for example an offline start) is pending. */
    RUNNING_WITH_ISSUES
}
