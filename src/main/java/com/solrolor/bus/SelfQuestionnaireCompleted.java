package com.solrolor.bus;

/**
 * Marker event without data; only its class signals completion.
 */
public class SelfQuestionnaireCompleted {
    public SelfQuestionnaireCompleted() {
        // this is a bus event. do nothing
    }
}
