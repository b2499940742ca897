/*
 * Records a bare "UI_EVENT" that adds no fields.
 */
package com.solrolor.report.model;

public class WriteFeedbackNpsDialogLaterEvent extends Event {

    public WriteFeedbackNpsDialogLaterEvent() {
        super("UI_EVENT");
    }
}
