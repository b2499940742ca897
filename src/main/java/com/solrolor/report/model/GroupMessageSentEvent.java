/*
 * Builds a UI_EVENT with recipient, message text and a screen name, and like the received variant
 * sets no event key.
 */
package com.solrolor.report.model;

public class GroupMessageSentEvent extends Event {

    public GroupMessageSentEvent(String to, String text) {
        super("UI_EVENT");
        setTo(to);
        setText(text);
        // The screen name is captured when the object is built; a null result simply leaves the
        // key out.
        setScreenName(LoggerHelper.getTopScreenName());
    }

    public void setTo(java.lang.String to) {
        if (to == null) {
            map.remove("to");
        } else {
            map.put("to", to);
        }
    }

    public void setText(java.lang.String text) {
        if (text == null) {
            map.remove("text");
        } else {
            map.put("text", text);
        }
    }

    public void setScreenName(java.lang.String screenName) {
        if (screenName == null) {
            map.remove("screenName");
        } else {
            map.put("screenName", screenName);
        }
    }

}
