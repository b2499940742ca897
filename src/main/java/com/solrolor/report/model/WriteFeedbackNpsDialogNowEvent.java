/*
 * Records a bare "UI_EVENT" with no extra fields.
 */
package com.solrolor.report.model;

public class WriteFeedbackNpsDialogNowEvent extends Event {

    public WriteFeedbackNpsDialogNowEvent() {
        super("UI_EVENT");
    }
}
