package com.evberel.mobileflow_plugin.enums;

/**
 * Something that is written to the plugin log with its own text and level.
 */
public interface Loggable {
    String getFormattedString();

    LogLevel getLogLevel();
}
