package com.fenbevio.iskilibrary.model;

import com.fenbevio.iskilibrary.tickettutorial.ItemTicketTutorial;

import java.util.List;

/**
 * Where a screen or a menu item leads (Gson): its type and what that type needs.
 */
public class Dispatch {
    private String type;
    private String url;
    private String font;
    private List<ItemMenu> menuItems;
    private ItemTicketTutorial noTicketConfiguration;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getFont() {
        return font;
    }

    public List<ItemMenu> getMenuItems() {
        return menuItems;
    }

    public ItemTicketTutorial getNoTicketConfiguration() {
        return noTicketConfiguration;
    }
}
