/*
 * Marks that a self answer was given, as a UI_EVENT that adds no entries.
 */
package com.solrolor.report.model;

public class SelfAnswerIsProvidedEvent extends Event {

    public SelfAnswerIsProvidedEvent() {
        super("UI_EVENT");
    }
}
