/*
 * One shared StatusCode instance whose code reads 101 and subCode 1.
 */
package com.evberel.mobileflow_plugin

object SubtypeOne : StatusCode(101, 1, 0)
