/*
 * Marks opening the application as an APP_EVENT with no payload entries.
 */
package com.solrolor.report.model;

public class OpenApplicationEvent extends Event {
    public OpenApplicationEvent() {
        super("APP_EVENT");
    }
}
