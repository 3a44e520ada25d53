package com.fenbevio.iskilibrary.ticketwallet;

import com.evberel.mobileflow_plugin.object.MobileFlowTicket;

/**
 * Click on the delete button of a row of the ticket list.
 */
public interface OnClickListenerRow {
    void onClick(MobileFlowTicket mobileFlowTicket);
}
