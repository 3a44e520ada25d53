package com.evberel.mobileflow_plugin;

/**
 * Empty interface with no methods; GateResolveServiceImpl implements it without gaining any
 * behavior.
 */
public interface PluginMarker {
}
