/*
 * Records a bare "APP_EVENT" that adds no fields.
 */
package com.solrolor.report.model;

public class VideoChatNoFaceCloseCall extends Event {

    public VideoChatNoFaceCloseCall() {
        super("APP_EVENT");
    }
}
