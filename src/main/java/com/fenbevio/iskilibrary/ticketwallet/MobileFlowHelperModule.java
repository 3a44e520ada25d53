package com.fenbevio.iskilibrary.ticketwallet;

import com.evberel.mobileflow_plugin.MobileFlowPlugin;
import com.evberel.mobileflow_plugin.enums.MobileFlowState;
import com.evberel.mobileflow_plugin.object.MobileFlowTicket;

public class MobileFlowHelperModule {

    /**
     * <code>true</code> while the plugin runs the flow for an activated ticket.
     */
    public static boolean isMobileFlowRunning() {
        final MobileFlowState mobileFlowState = MobileFlowPlugin.getMobileFlowState();
        return mobileFlowState == MobileFlowState.RUNNING || mobileFlowState == MobileFlowState.RUNNING_WITH_ISSUES;
    }

    /**
     * <code>true</code> if the ticket has not expired yet.
     */
    public static boolean isTicketValid(MobileFlowTicket mobileFlowTicket) {
        return System.currentTimeMillis() < mobileFlowTicket.getValidTo().getTime();
    }
}
