/*
 * Supplies a factory that builds a new SettingsHolder on each call.
 */
package com.evberel.mobileflow_plugin

internal val DefaultInstanceFactory: () -> SettingsHolder = { SettingsHolder() }
