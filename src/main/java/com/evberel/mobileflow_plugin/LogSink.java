/*
 * Declares an interface with no methods, so any class may implement it.
 */
package com.evberel.mobileflow_plugin;

public interface LogSink {
}
