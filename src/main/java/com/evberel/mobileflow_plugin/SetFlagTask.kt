/*
 * Scheduled callback that sets the session's flag to true when invoked.
 */
package com.evberel.mobileflow_plugin

internal class SetFlagTask(val service: DownloadSession) : () -> Unit {

    override fun invoke() {
        service.logger.debug("setting Flag to true")
        service.flag = true
    }
}
