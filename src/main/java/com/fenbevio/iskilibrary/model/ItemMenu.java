package com.fenbevio.iskilibrary.model;

/**
 * An entry of a menu (Gson): its text and where it leads.
 */
public class ItemMenu {
    private String text;
    private Dispatch dispatch;

    public String getText() {
        return text;
    }

    public Dispatch getDispatch() {
        return dispatch;
    }
}
