package com.evberel.mobileflow_plugin;

/**
 * Service that logs data to the server.
 */
public interface DataLoggerService {
}
