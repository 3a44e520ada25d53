/*
 * Declares one shared instance of ConnectionLifeCycleStep, built with the value 0.
 */
package com.evberel.mobileflow_plugin

object ZeroStateHandler : ConnectionLifeCycleStep(0)
