/*
 * One shared StatusCode instance whose code reads 114 and subCode 6.
 */
package com.evberel.mobileflow_plugin

object ProtocolCode114x6 : StatusCode(114, 6, 0)
