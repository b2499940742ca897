/*
 * Records a bare "APP_EVENT" with no fields of its own.
 */
package com.solrolor.report.model;

public class VideoChatCallStarted extends Event {

    public VideoChatCallStarted() {
        super("APP_EVENT");
    }
}
