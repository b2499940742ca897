/*
 * Logs an APP_EVENT category event whose action defaults to FemaleLoginEvent.
 */
package com.solrolor.report.model;

public class FemaleLoginEvent extends Event {
    public FemaleLoginEvent() {
        super("APP_EVENT");
    }
}
