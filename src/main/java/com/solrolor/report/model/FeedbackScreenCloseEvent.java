/*
 * Logs a UI_EVENT category event whose action defaults to FeedbackScreenCloseEvent.
 */
package com.solrolor.report.model;

public class FeedbackScreenCloseEvent extends Event {
    public FeedbackScreenCloseEvent() {
        super("UI_EVENT");
    }
}
