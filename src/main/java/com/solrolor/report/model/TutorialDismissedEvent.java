/*
 * Records a bare "APP_EVENT" with no fields of its own.
 */
package com.solrolor.report.model;

public class TutorialDismissedEvent extends Event {

    public TutorialDismissedEvent() {
        super("APP_EVENT");

    }
}
