/*
 * Records a bare "APP_EVENT" with no fields of its own.
 */
package com.solrolor.report.model;

public class VideoChatNSFWCloseCall extends Event {

    public VideoChatNSFWCloseCall() {
        super("APP_EVENT");
    }
}
