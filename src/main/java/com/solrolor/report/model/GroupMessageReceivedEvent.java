/*
 * Builds a UI_EVENT with message text, sender and a screen name; unlike most sibling events it
 * sets no event key.
 */
package com.solrolor.report.model;

public class GroupMessageReceivedEvent extends Event {

    public GroupMessageReceivedEvent(String text, String from) {
        super("UI_EVENT");
        setFrom(from);
        setText(text);
        // The screen name is read from LoggerHelper.getTopScreenName() once, at construction, so
        // it reflects that moment and not when the event is later read.
        setScreenName(LoggerHelper.getTopScreenName());
    }

    public void setFrom(java.lang.String from) {
        if (from == null) {
            map.remove("from");
        } else {
            map.put("from", from);
        }
    }

    public void setText(java.lang.String text) {
        if (text == null) {
            map.remove("text");
        } else {
            map.put("text", text);
        }
    }

    /**
     * A null screen name removes the key, so the event then carries only text and sender.
     */
    public void setScreenName(java.lang.String screenName) {
        if (screenName == null) {
            map.remove("screenName");
        } else {
            map.put("screenName", screenName);
        }
    }

}
