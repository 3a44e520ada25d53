/*
 * One shared StatusCode instance whose code reads 114 and subCode 0.
 */
package com.evberel.mobileflow_plugin

object ReaderConnectEvent : StatusCode(114, 0, 0)
