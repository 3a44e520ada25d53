package com.evberel.mobileflow_plugin.callback;

import com.evberel.mobileflow_plugin.object.MobileFlowTicket;

import java.util.Optional;

/**
 * Receives the result of MobileFlowPlugin.downloadTicket: the ticket, or empty when it failed.
 */
public interface MobileFlowTicketDownloadCallback {
    void onTicketProcessed(Optional<MobileFlowTicket> ticket);
}
