/*
 * Shared gate status 101/15; DownloadSession reports it as TICKET_INVALID.
 */
package com.evberel.mobileflow_plugin

object ProtocolCode101x15 : StatusCode(101, 15, 0)
