/*
 * Singleton that owns a logger; GateEvent logs each send through it.
 */
package com.evberel.mobileflow_plugin;

public final class TicketTransmissionService {
    public static TicketTransmissionService instance;
    public final Logger logger;

    public TicketTransmissionService() {
        logger = Logger.create("TicketTransmissionServiceImpl");
    }

    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static TicketTransmissionService getInstance() {
        if (instance == null) {
            instance = new TicketTransmissionService();
        }
        return instance;
    }
}
