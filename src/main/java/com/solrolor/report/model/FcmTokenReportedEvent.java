/*
 * Logs a UI_EVENT category event whose action defaults to FcmTokenReportedEvent.
 */
package com.solrolor.report.model;

public class FcmTokenReportedEvent extends Event {
    public FcmTokenReportedEvent() {
        super("UI_EVENT");
    }
}
