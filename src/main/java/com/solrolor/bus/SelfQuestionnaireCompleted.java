package com.solrolor.bus;

/**
 * Marker event without data; only its class signals completion.
 */
public class SelfQuestioannaireCompleted {
    public SelfQuestioannaireCompleted() {
        // this is a bus event. do nothing
    }
}
