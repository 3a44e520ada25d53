/*
 * Wraps android.util.Log with one fixed tag, and several method names map to the same log level.
 */
package com.evberel.mobileflow_plugin

import android.util.Log

class Logger(private val tag: String) {
    companion object {
        /**
         * Tags built here carry the "MF " prefix, so "Ble" logs as "MF Ble".
         */
        @JvmStatic
        fun create(tag: String): Logger = Logger("MF $tag")
    }

    /**
     * toString turns a null message into the text "null" rather than failing.
     */
    fun d(msg: String?) { Log.d(tag, msg.toString()) }

    /**
     * The lambda is always evaluated, whatever the log level.
     */
    fun d(msg: () -> String) { Log.d(tag, msg()) }

    fun debug(msg: String?) { Log.d(tag, msg.toString()) }

    fun i(msg: String?) { Log.i(tag, msg.toString()) }

    fun info(msg: String?) { Log.i(tag, msg.toString()) }

    fun logEF(msg: String?) { Log.i(tag, msg.toString()) }

    fun w(msg: String?) { Log.w(tag, msg.toString()) }

    /** Logs under the given tag instead of this logger's own. */
    fun w(tag: String, msg: String?) { Log.w(tag, msg.toString()) }

    fun warn(msg: String?) { Log.w(tag, msg.toString()) }

    fun warning(msg: String?) { Log.w(tag, msg.toString()) }

    fun e(msg: String?) { Log.e(tag, msg.toString()) }

    /**
     * The error goes to Log as its throwable argument, so its stack trace is logged too.
     */
    fun e(error: Throwable?, msg: () -> String) { Log.e(tag, msg(), error) }
}
