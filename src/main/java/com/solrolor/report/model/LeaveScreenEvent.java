/*
 * Reports leaving a screen as a UI_EVENT through the setScreen inherited from Event.
 */
package com.solrolor.report.model;

public class LeaveScreenEvent extends Event {
    public LeaveScreenEvent(String screen) {
        super("UI_EVENT");
        setScreen(screen);
    }

}
