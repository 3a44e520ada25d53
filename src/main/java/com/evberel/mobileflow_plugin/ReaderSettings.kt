package com.evberel.mobileflow_plugin

/**
 * The reader settings that the plugin keeps between runs; SettingsHolder stores them.
 */
interface ReaderSettings
