/*
 * Hands out loggers with prefixed tags by delegating to Logger.create.
 */
package com.evberel.mobileflow_plugin

object LoggerFactory {
    fun forTag(tag: String): Logger = Logger.create(tag)
}
