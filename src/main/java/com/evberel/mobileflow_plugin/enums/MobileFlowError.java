package com.evberel.mobileflow_plugin.enums;

/**
 * Enum with all MobileFlow errors.
 */
public enum MobileFlowError implements Loggable {
    /**
     * Location permission missing.
     */
    LOCATION_PERMISSION_MISSING(LogLevel.WARNING, "LocationPermissionMissing"),
    /**
     * Location services are disabled.
     */
    LOCATION_SERVICES_DISABLED(LogLevel.WARNING, "LocationServicesDisabled"),
    /**
     * Bluetooth is not active.
     */
    BLUETOOTH_NOT_ACTIVE(LogLevel.WARNING, "BluetoothNotActive"),
    /**
     * Bluetooth permission missing.
     */
    BLUETOOTH_PERMISSION_MISSING(LogLevel.WARNING, "BluetoothPermissionMissing"),
    /**
     * Battery optimization is active.
     */
    BATTERY_OPTIMIZATION_ACTIVE(LogLevel.WARNING, "BatteryOptimizationActive"),
    /**
     * Device is offline.
     */
    DEVICE_OFFLINE(LogLevel.WARNING, "DeviceOffline"),
    /**
     * Ticket download limit exceeded.
     */
    TICKET_DOWNLOAD_LIMIT_EXCEEDED(LogLevel.WARNING, "TicketDownloadLimitExceeded"),
    /**
     * Device is currently unsupported by MobileFlow.
     */
    UNSUPPORTED_DEVICE(LogLevel.WARNING, "UnsupportedDevice"),
    /**
     * General error.
     */
    GENERAL_ERROR(LogLevel.ERROR, "GeneralError"),
    /**
     * Ticket is invalid.
     */
    TICKET_INVALID(LogLevel.WARNING, "TicketInvalid"),
    /**
     * Invalid ticket URL.
     */
    INVALID_TICKET_URL(LogLevel.WARNING, "InvalidTicketURL"),
    /**
     * MobileFlow token is invalid.
     */
    INVALID_MOBILEFLOW_TOKEN(LogLevel.ERROR, "InvalidMobileFlowToken"),
    /**
     * MobileFlow plugin version is outdated.
     */
    PLUGIN_OUTDATED(LogLevel.WARNING, "PluginOutdated"),
    /**
     * MobileFlow plugin version is soon to be outdated.
     */
    PLUGIN_OUTDATED_SOON(LogLevel.WARNING, "PluginOutdatedSoon"),
    /**
     * Error during the ticket transmission.
     */
    TICKET_TRANSMISSION_ERROR(LogLevel.ERROR, "TicketTransmissionError"),
    /**
     * Passage timeout.
     */
    PASSAGE_TIMEOUT(LogLevel.WARNING, "PassageTimedOut"),
    /**
     * Error during ticket parsing.
     */
    TICKET_PARSING_ERROR(LogLevel.ERROR, "TicketParsingError"),
    /** Unknown device. */
    UNKNOWN_DEVICE(LogLevel.WARNING, "UnknownDevice"),
    /**
     * Insufficient battery on the device.
     */
    INSUFFICIENT_BATTERY(LogLevel.WARNING, "InsufficientBattery"),
    /**
     * RFID tag detected.
     */
    RFID_DETECTED(LogLevel.WARNING, "RFIDDetected"),
    /**
     * This device does not support BLE.
     */
    BLE_NOT_AVAILABLE(LogLevel.ERROR, "BleNotAvailable"),
    /**
     * Ticket check error: area full.
     */
    TICKET_CHECK_ERROR_AREA_FULL(LogLevel.WARNING, "TicketCheckErrorAreaFull"),
    /**
     * Ticket check error: wrong location.
     */
    TICKET_CHECK_ERROR_WRONG_LOCATION(LogLevel.WARNING, "TicketCheckErrorWrongLocation"),
    /**
     * Ticket check error: wrong time.
     */
    TICKET_CHECK_ERROR_WRONG_TIME(LogLevel.WARNING, "TicketCheckErrorWrongTime"),
    /**
     * Ticket check error: blocked.
     */
    TICKET_CHECK_ERROR_BLOCKED(LogLevel.WARNING, "TicketCheckErrorBlocked"),
    /**
     * Ticket check error: double usage.
     */
    TICKET_CHECK_ERROR_DOUBLE_USAGE(LogLevel.WARNING, "TicketCheckErrorDoubleUsage"),
    /**
     * Ticket check error: expired.
     */
    TICKET_CHECK_ERROR_EXPIRED(LogLevel.WARNING, "TicketCheckErrorExpired"),
    /**
     * Ticket check error: too less remaining value.
     */
    TICKET_CHECK_ERROR_TOO_LESS_REMAINING_VALUE(LogLevel.WARNING, "TicketCheckErrorTooLessRemainingValue"),
    /**
     * Ticket check error: ticket unknown.
     */
    TICKET_CHECK_ERROR_TICKET_UNKNOWN(LogLevel.WARNING, "TicketCheckErrorTicketUnknown"),
    /**
     * Ticket check error: ticket invalid here & now.
     */
    TICKET_CHECK_ERROR_TICKET_INVALID_HERE_NOW(LogLevel.WARNING, "TicketCheckErrorTicketInvalidHereNow"),
    /**
     * Gate out of operation.
     */
    GATE_OUT_OF_OPERATION(LogLevel.ERROR, "GateOutOfOperation");

    /**
     * The prefix separates these strings from GattError's. For example, TICKET_TRANSMISSION_ERROR
     * here gives "MobileFlowError.TicketTransmissionError", while GattError gives
     * "GATTError.TicketTransmissionError".
     */
    private static final String FORMATTED_STRING_PREFIX = "MobileFlowError.";
    /**
     * The level is fixed per constant. ERROR is used only for GENERAL_ERROR,
     * INVALID_MOBILEFLOW_TOKEN, TICKET_TRANSMISSION_ERROR, TICKET_PARSING_ERROR, BLE_NOT_AVAILABLE
     * and GATE_OUT_OF_OPERATION; all others are WARNING.
     */
    private final LogLevel logLevel;
    /**
     * The suffix does not always follow the constant name. PASSAGE_TIMEOUT uses "PassageTimedOut"
     * and INVALID_TICKET_URL uses "InvalidTicketURL", so the string cannot be derived from name().
     */
    private final String formattedString;

    MobileFlowError(LogLevel logLevel, String formattedString) {
        this.logLevel = logLevel;
        this.formattedString = formattedString;
    }

    /**
     * Get formatted string.
     * @return formatted string.
     */
    @Override
    public String getFormattedString() {
        // For example, TICKET_CHECK_ERROR_EXPIRED yields
        // "MobileFlowError.TicketCheckErrorExpired". The prefix is added on every call, and only
        // the suffix is stored.
        return FORMATTED_STRING_PREFIX + formattedString;
    }

    /**
     * Get log level.
     * @return log level.
     */
    @Override
    public LogLevel getLogLevel() {
        return logLevel;
    }
}
