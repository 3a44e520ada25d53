package com.evberel.mobileflow_plugin.enums;

/**
 * Log levels, most severe first: a message is logged when its ordinal is at or below the
 * configured level's. The server sends the level by name.
 */
public enum LogLevel {
    ERROR,
    WARNING,
    INFO,
    DEBUG,
    TRACE
}
