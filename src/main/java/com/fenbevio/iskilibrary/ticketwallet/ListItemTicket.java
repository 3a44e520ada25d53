/*
 * Pairs a MobileFlowTicket with the extras a wallet card shows: a parking-ticket bitmap, ticket
 * transfer text, a QR code bitmap, and a one-shot activation flag that ListAdapter reads and
 * clears.
 */
package com.fenbevio.iskilibrary.ticketwallet;

import android.graphics.Bitmap;

import com.evberel.mobileflow_plugin.object.MobileFlowTicket;

/**
 * An item of the ticket wallet list.
 */
public class ListItemTicket {
    private final MobileFlowTicket mobileFlowTicket;
    private final Bitmap parkingTicket;
    private final String ticketTransferInfo;
    private Bitmap qrCode;
    /**
     * Set for a newly saved ticket that the list activates as soon as it shows it.
     */
    private boolean activateAutomatically;

    public ListItemTicket(MobileFlowTicket mobileFlowTicket, Bitmap parkingTicket, String ticketTransferInfo) {
        this.mobileFlowTicket = mobileFlowTicket;
        this.parkingTicket = parkingTicket;
        this.ticketTransferInfo = ticketTransferInfo;
    }

    public MobileFlowTicket getMobileFlowTicket() {
        return mobileFlowTicket;
    }

    public Bitmap getParkingTicket() {
        return parkingTicket;
    }

    public String getTicketTransferInfo() {
        return ticketTransferInfo;
    }

    public Bitmap getQrCode() {
        return qrCode;
    }

    public boolean getActivateAutomatically() {
        return activateAutomatically;
    }

    /**
     * ListAdapter sets this back to false when it binds the item, before calling
     * onClickSetActiveByCode. Each time the flag is set to true, it therefore triggers one
     * activation.
     */
    public void setActivateAutomatically(boolean activateAutomatically) {
        this.activateAutomatically = activateAutomatically;
    }
}
