/*
 * One shared StatusCode instance whose code reads 101 and subCode 0.
 */
package com.evberel.mobileflow_plugin

object SubtypeZero : StatusCode(101, 0, 0)
