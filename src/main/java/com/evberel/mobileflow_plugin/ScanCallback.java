/*
 * Empty interface with no methods, so any class can implement it.
 */
package com.evberel.mobileflow_plugin;

public interface ScanCallback {
}
