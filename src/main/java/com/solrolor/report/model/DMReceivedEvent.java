/*
 * A UI_EVENT for a direct message that holds its text and senderId as separate map entries.
 */
package com.solrolor.report.model;

/**
 * DM received event
 */
public class DMReceivedEvent extends Event {
    /**
     * Note the parameter order (text, senderId), which is the reverse of the setter calls. A null
     * argument leaves its key out.
     */
    public DMReceivedEvent(String text, String senderId) {
        super("UI_EVENT");
        setSenderId(senderId);
        setText(text);
    }

    public void setSenderId(String senderId) {
        if (senderId == null) {
            map.remove("senderId");
        } else {
            map.put("senderId", senderId);
        }
    }

    public void setText(String text) {
        if (text == null) {
            map.remove("text");
        } else {
            map.put("text", text);
        }
    }
}
