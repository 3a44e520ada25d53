package com.fenbevio.iskilibrary.ticketwallet;

import com.evberel.mobileflow_plugin.object.MobileFlowTicket;

/**
 * A click on the delete button of a ticket row (list_item_ticket_row).
 */
public interface OnClickListenerRow {
    void onClick(MobileFlowTicket mobileFlowTicket);
}
