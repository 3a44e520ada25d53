package com.evberel.mobileflow_plugin

/**
 * Fixed status code built from 114, 6 and 0, shared through INSTANCE.
 */
object SubtypeSix114 : StatusCode(114, 6, 0)
