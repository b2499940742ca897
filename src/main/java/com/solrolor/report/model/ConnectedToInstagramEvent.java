package com.solrolor.report.model;

/**
 * User Is connected to instagram
 */
public class ConnectedToInstagramEvent extends Event {
    /**
     * Adds no keys to map; only "APP_EVENT" is handed to Event.
     */
    public ConnectedToInstagramEvent() {
        super("APP_EVENT");
    }
}
