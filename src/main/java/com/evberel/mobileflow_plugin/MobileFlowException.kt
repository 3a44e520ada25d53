/*
 * Plain exception type for plugin errors that carries only a message.
 */
package com.evberel.mobileflow_plugin

class MobileFlowException(message: String) : Exception(message)
