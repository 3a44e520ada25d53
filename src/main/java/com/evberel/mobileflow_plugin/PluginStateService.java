package com.evberel.mobileflow_plugin;

/**
 * Declares no methods, so callers cast to PluginStateServiceImpl to reach state.
 */
public interface PluginStateService {
}
