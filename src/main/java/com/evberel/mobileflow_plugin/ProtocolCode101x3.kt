/*
 * Shared gate status 101/3; DownloadSession reports it as TICKET_INVALID.
 */
package com.evberel.mobileflow_plugin

object ProtocolCode101x3 : StatusCode(101, 3, 0)
