/*
 * Logs a UI_EVENT category event whose action defaults to GenderChangePopupDonotChangeEvent.
 */
package com.solrolor.report.model;

public class GenderChangePopupDonotChangeEvent extends Event {
    public GenderChangePopupDonotChangeEvent() {
        super("UI_EVENT");
    }
}
