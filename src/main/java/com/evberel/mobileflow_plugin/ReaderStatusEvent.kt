/*
 * One shared StatusCode instance whose code reads 114 and subCode 1.
 */
package com.evberel.mobileflow_plugin

object ReaderStatusEvent : StatusCode(114, 1, 0)
