/*
 * Event with an int type read through getType, plus untyped data.
 */
package com.solrolor.bus;

public class SettingsButtonClickEvent {
    private int type;
    public Object data;

    public SettingsButtonClickEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
