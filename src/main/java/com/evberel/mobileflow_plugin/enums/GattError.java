package com.evberel.mobileflow_plugin.enums;

/**
 * Enum for GATT errors.
 */
public enum GattError implements Loggable {
    /**
     * Error in getting BLE devices.
     */
    BLE_DEVICE_SCAN_FAILED(LogLevel.ERROR, "BleDeviceScanFailed"),
    /**
     * Sending ticket has failed.
     */
    FAILED_TO_SEND_TICKET(LogLevel.WARNING, "FailedToSendTicket"),
    /**
     * GATT response timeout.
     */
    NO_RESPONSE_TIMEOUT(LogLevel.ERROR, "NoResponseTimeout"),
    /**
     * Gate not reachable
     */
    GATE_NOT_REACHABLE(LogLevel.ERROR, "GateNotReachable"),
    /**
     * Error in transmission of the ticket to the gate.
     */
    TICKET_TRANSMISSION_ERROR(LogLevel.ERROR, "TicketTransmissionError"),
    /**
     * Invalid response from the gate.
     */
    INVALID_RESPONSE_ERROR(LogLevel.WARNING, "InvalidResponseError");
    /**
     * Every constant shares this prefix. Callers only ever see the prefixed form, never the bare
     * name given to the constructor.
     */
    private static final String FORMATTED_STRING_PREFIX = "GATTError.";
    private final LogLevel logLevel;
    private final String formattedString;

    GattError(LogLevel logLevel, String formattedString) {
        this.logLevel = logLevel;
        this.formattedString = formattedString;
    }

    /**
     * Get formatted string.
     * @return formatted string.
     */
    @Override
    public final String getFormattedString() {
        // For example, NO_RESPONSE_TIMEOUT yields "GATTError.NoResponseTimeout". The prefix keeps
        // "GATTError.TicketTransmissionError" apart from the MobileFlowError value with the same
        // suffix.
        return FORMATTED_STRING_PREFIX + formattedString;
    }

    /**
     * Get log level.
     * @return log level.
     */
    @Override
    public final LogLevel getLogLevel() {
        return logLevel;
    }
}
