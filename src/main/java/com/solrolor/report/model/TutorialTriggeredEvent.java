/*
 * Records a bare "APP_EVENT" that adds no fields of its own.
 */
package com.solrolor.report.model;

public class TutorialTriggeredEvent extends Event {

    public TutorialTriggeredEvent() {
        super("APP_EVENT");
    }
}
