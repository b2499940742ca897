/*
 * Logs a UI_EVENT category event whose action defaults to GenderChangePopupChangeEvent.
 */
package com.solrolor.report.model;

public class GenderChangePopupChangeEvent extends Event {
    public GenderChangePopupChangeEvent() {
        super("UI_EVENT");
    }
}
