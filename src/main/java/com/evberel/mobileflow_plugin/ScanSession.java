package com.evberel.mobileflow_plugin;

/**
 * The scan session's view of the plugin state: the same members as {@link PluginStateService}.
 */
public interface ScanSession extends PluginStateService {
}
