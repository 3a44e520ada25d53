package com.evberel.mobileflow_plugin;

/**
 * Final class with no members; it cannot be subclassed or extended.
 */
public final class PluginConstants {
}
