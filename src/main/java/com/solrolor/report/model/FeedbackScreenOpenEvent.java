/*
 * Logs a UI_EVENT category event whose action defaults to FeedbackScreenOpenEvent.
 */
package com.solrolor.report.model;

public class FeedbackScreenOpenEvent extends Event {
    public FeedbackScreenOpenEvent() {
        super("UI_EVENT");
    }
}
