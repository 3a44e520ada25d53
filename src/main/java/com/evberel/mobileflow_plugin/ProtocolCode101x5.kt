/*
 * Shared gate status 101/5; DownloadSession reports it as TICKET_INVALID.
 */
package com.evberel.mobileflow_plugin

object ProtocolCode101x5 : StatusCode(101, 5, 0)
