/*
 * An APP_EVENT with no map entries of its own; its class alone identifies it.
 */
package com.solrolor.report.model;

/**
 * Close application event
 */
public class CloseApplicationEvent extends Event {
    public CloseApplicationEvent() {
        super("APP_EVENT");
    }
}
