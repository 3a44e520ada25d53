package com.fenbevio.iskilibrary.tickettutorial;

/**
 * A step of the ticket tutorial (Gson): the wallet shows one when it holds no ticket.
 */
public class ItemTicketTutorial {
    private String title;
    private String text;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
