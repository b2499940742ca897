/*
 * A UI_EVENT with no entries of its own in the map.
 */
package com.solrolor.report.model;

public class AgeChangePopupChangeEvent extends Event {
    public AgeChangePopupChangeEvent() {
        super("UI_EVENT");
    }
}
