/*
 * A UI_EVENT holding text, receiverId and fromScreen strings, each under its own key and each
 * omitted from the map when null.
 */
package com.solrolor.report.model;

/**
 * DM sent event
 */
public class DMSentEvent extends Event {
    /**
     * Takes (text, receiverId, fromScreen), but the setters run in a different order. This is
     * harmless because no two setters touch the same key.
     */
    public DMSentEvent(String text, String receiverId, String fromScreen) {
        super("UI_EVENT");
        setReceiverId(receiverId);
        setText(text);
        setFromScreen(fromScreen);
    }

    public void setReceiverId(String receiverId) {
        if (receiverId == null) {
            map.remove("receiverId");
        } else {
            map.put("receiverId", receiverId);
        }
    }

    public void setText(String text) {
        if (text == null) {
            map.remove("text");
        } else {
            map.put("text", text);
        }
    }

    /**
     * Null removes fromScreen rather than storing a null value.
     */
    public void setFromScreen(String fromScreen) {
        if (fromScreen == null) {
            map.remove("fromScreen");
        } else {
            map.put("fromScreen", fromScreen);
        }
    }
}
