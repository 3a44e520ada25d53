/*
 * One shared StatusCode instance whose code reads 101 and subCode 8.
 */
package com.evberel.mobileflow_plugin

object ReaderModeEvent : StatusCode(101, 8, 0)
