/*
 * Records a "UI_EVENT" carrying one screen value, set through the inherited setScreen.
 */
package com.solrolor.report.model;

public class ShowScreenEvent extends Event {

    public ShowScreenEvent(String screen) {
        super("UI_EVENT");

        setScreen(screen);
    }
}
