package com.evberel.mobileflow_plugin.enums;

/**
 * Enum with info events.
 */
public enum InfoEvent implements Loggable {

    /**
     * Info event for starting the MobileFlow.
     */
    START_MOBILE_FLOW("StartMobileFlow"),

    /**
     * Info event for successfully starting the MobileFlow.
     */
    START_MOBILE_FLOW_SUCCEEDED("StartMobileFlowSucceeded"),
    /**
     * Info event for a ready connection for transmitting the ticket.
     */
    CONNECTION_READY_FOR_TICKET_TRANSMISSION("ConnectionReadyForTicketTransmission"),
    /**
     * Info event for when the ticket was passed to the gate.
     */
    TICKET_PASSED("TicketPassed"),
    /**
     * Info event for when the ticket is valid for a gate.
     */
    TICKET_VALID("TicketValid"),
    /**
     * Info event to notify the completion of the gate access.
     */
    GATE_ACCESS_COMPLETED("GateAccessCompleted"),
    /**
     * Info event to notify the gate is busy and another user can't access it.
     */
    GATE_IN_USE("GateInUse"),
    /**
     * Info event for stopping the MobileFlow.
     */
    STOP_MOBILE_FLOW("StopMobileFlow"),
    /**
     * Info event for when a slow passage is detected.
     */
    POSSIBLE_SLOW_PASSAGE_DETECTED("PossibleSlowPassageDetected");

    /**
     * This value is returned as is, with no prefix, unlike GattError and MobileFlowError. For the
     * five events both enums have, it equals the MobileFlowEvent string.
     */
    private final String formattedString;

    InfoEvent(String formattedString) {
        this.formattedString = formattedString;
    }

    /**
     * Get formatted string.
     * @return formatted string.
     */
    @Override
    public final String getFormattedString() {
        return formattedString;
    }

    /**
     * Get log level.
     * @return log level.
     */
    @Override
    public final LogLevel getLogLevel() {
        // The level is not stored per constant. GATE_IN_USE is the only event logged as WARNING;
        // every other constant, including any new one, falls through to INFO.
        if (this == GATE_IN_USE)
            return LogLevel.WARNING;
        else
            return LogLevel.INFO;
    }
}
