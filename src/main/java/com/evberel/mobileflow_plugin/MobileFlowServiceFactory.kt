/*
 * Builds a new DownloadSession on each call, wiring a new BleGattManager to the shared
 * TimeoutManager and the other service singletons.
 */
package com.evberel.mobileflow_plugin

internal class MobileFlowServiceFactory: () -> MobileFlowServiceInterface {
    companion object {
        /**
         * The factory keeps no state, so one shared instance serves every caller.
         */
        val instance: MobileFlowServiceFactory = MobileFlowServiceFactory()
    }
    /**
     * Settings are read at call time, so each session gets the value current when it is built.
     */
    override fun invoke(): MobileFlowServiceInterface {
        return DownloadSession(
            BleGattManager(MobileFlowPlugin.getContext(), TimeoutManager.instance),
            Hylo3ManagerImpl.DEFAULT,
            TimeoutManager.instance,
            PluginStateServiceImpl.getInstance(),
            SystemCheckServiceImpl.getInstance(),
            GateResolveServiceImpl.getInstance(),
            NotificationHelper.getInstance(),
            DataLoggerServiceImpl.getInstance(),
            SettingsHolder.settings.value
        )
    }
}
