package com.fenbevio.iskilibrary.start.model;

import com.fenbevio.iskilibrary.model.Dispatch;

/**
 * Configuration of the ticket wallet screen (Gson), stored as ticketWalletScreen/ticketWalletScreen.
 */
public class TicketWalletScreen {
    private Dispatch dispatch;

    public Dispatch getDispatch() {
        return dispatch;
    }
}
