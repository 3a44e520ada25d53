/*
 * Lifecycle step with value 0, matching the parameterless steps' default.
 */
package com.evberel.mobileflow_plugin

object ReadyStateHandler : ConnectionLifeCycleStep(0)
