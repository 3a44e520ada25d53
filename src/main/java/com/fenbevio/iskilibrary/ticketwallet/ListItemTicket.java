package com.fenbevio.iskilibrary.ticketwallet;

import android.graphics.Bitmap;

import com.evberel.mobileflow_plugin.object.MobileFlowTicket;

/**
 * One ticket of the wallet as list_item_ticket shows it: the plug-in's ticket, its QR code and the
 * transfer info text. The parking ticket image is null until one is set.
 */
public class ListItemTicket {
    private MobileFlowTicket mobileFlowTicket;
    private Bitmap qrCode;
    private String ticketTransferInfo;
    private Bitmap parkingTicket;

    public ListItemTicket(MobileFlowTicket mobileFlowTicket, Bitmap qrCode, String ticketTransferInfo) {
        this.mobileFlowTicket = mobileFlowTicket;
        this.qrCode = qrCode;
        this.ticketTransferInfo = ticketTransferInfo;
    }

    public MobileFlowTicket getMobileFlowTicket() {
        return mobileFlowTicket;
    }

    public Bitmap getQrCode() {
        return qrCode;
    }

    public String getTicketTransferInfo() {
        return ticketTransferInfo;
    }

    public Bitmap getParkingTicket() {
        return parkingTicket;
    }
}
