package com.evberel.mobileflow_plugin.enums;

/**
 * Operating system of the phone, sent with every log entry.
 */
public enum OsType {
    ANDROID
}
