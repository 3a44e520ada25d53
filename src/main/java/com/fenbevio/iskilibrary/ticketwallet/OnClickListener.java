package com.fenbevio.iskilibrary.ticketwallet;

import android.view.View;

import com.evberel.mobileflow_plugin.object.MobileFlowTicket;

/**
 * Clicks in an item of the ticket wallet list.
 */
public interface OnClickListener {
    void onClickSetActive(View view, MobileFlowTicket mobileFlowTicket);

    void onClickSetActiveByCode(View view, MobileFlowTicket mobileFlowTicket);

    void onClickParking(View view);
}
