/*
 * Records a bare "UI_EVENT" with no fields of its own.
 */
package com.solrolor.report.model;

public class WriteFeedbackNpsDialogShownEvent extends Event {

    public WriteFeedbackNpsDialogShownEvent() {
        super("UI_EVENT");
    }
}
