/*
 * Records an "APP_EVENT" with the call duration stored as a boxed int under "callDuration".
 */
package com.solrolor.report.model;

public class VideoChatCallEnded extends Event {

    public VideoChatCallEnded(int callDuration) {
        super("APP_EVENT");

        setCallDuration(callDuration);
    }

    public void setCallDuration(int value) {
        map.put("callDuration", value);
    }
}
