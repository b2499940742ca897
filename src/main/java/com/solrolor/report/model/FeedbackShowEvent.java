/*
 * Logs a UI_EVENT category event whose action defaults to FeedbackShowEvent.
 */
package com.solrolor.report.model;

public class FeedbackShowEvent extends Event {
    public FeedbackShowEvent() {
        super("UI_EVENT");
    }
}
