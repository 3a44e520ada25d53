/*
 * One shared StatusCode instance whose code reads 101 and subCode 32.
 */
package com.evberel.mobileflow_plugin

object ProtocolCode101x32 : StatusCode(101, 32, 0)
