package com.fenbevio.iskilibrary.ticketwallet;

import android.view.View;

import com.evberel.mobileflow_plugin.object.MobileFlowTicket;

/**
 * Clicks in a ticket of the wallet (list_item_ticket): the switch that activates the ticket and
 * the parking ticket's open/close button.
 */
public interface OnClickListener {
    void onClickSetActive(View view, MobileFlowTicket mobileFlowTicket);

    void onClickParking(View view);
}
