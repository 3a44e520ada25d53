package com.evberel.mobileflow_plugin.enums;

/**
 * Outcome of one gate connection, as logged in its ConnectionDto.
 */
public enum ConnectionStatus {
    /** The connection was closed after an error. */
    DISCONNECTED_WITH_ERROR,
    /** The passage failed with an error. */
    FAILED_WITH_ERROR
}
