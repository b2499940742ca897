/*
 * Marks finished registration as an APP_EVENT with no payload entries.
 */
package com.solrolor.report.model;

public class RegistrationCompleteEvent extends Event {
    public RegistrationCompleteEvent() {
        super("APP_EVENT");
    }
}
