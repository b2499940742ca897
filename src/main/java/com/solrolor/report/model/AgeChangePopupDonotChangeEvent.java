/*
 * A UI_EVENT with no entries of its own, built exactly like AgeChangePopupChangeEvent.
 */
package com.solrolor.report.model;

public class AgeChangePopupDonotChangeEvent extends Event {
    public AgeChangePopupDonotChangeEvent() {
        super("UI_EVENT");
    }
}
