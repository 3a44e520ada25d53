package com.evberel.mobileflow_plugin.enums;

/**
 * This enum contains the different types of MobileFlow events.
 */
public enum MobileFlowEvent {

    /**
     * The event type for when a ticket is passed.
     */
    TICKET_PASSED("TicketPassed"),

    /**
     * The event type when a gate is detected as in use.
     */
    GATE_IN_USE("GateInUse"),

    /**
     * The event type when gate access has finished.
     */
    GATE_ACCESS_COMPLETED("GateAccessCompleted"),

    /**
     * The event type when a ticket is valid.
     */
    TICKET_VALID("TicketValid"),

    /**
     * The event type when a possible slow passage is detected.
     */
    POSSIBLE_SLOW_PASSAGE_DETECTED("PossibleSlowPassageDetected");

    /**
     * The event type as a formatted string.
     */
    public final String formattedString;

    /**
     * Callers read the public formattedString directly, with no prefix. Each value equals the
     * string of the InfoEvent constant with the same name, for example "TicketPassed".
     */
    MobileFlowEvent(String formattedString) {
        this.formattedString = formattedString;
    }
}
