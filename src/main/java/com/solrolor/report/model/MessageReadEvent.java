/*
 * Reports a read message as a UI_EVENT with its id, sender and text, each a string key that is
 * removed from the map when null.
 */
package com.solrolor.report.model;

public class MessageReadEvent extends Event {
    /**
     * All three parameters are strings, in text, msg_id, from order, so swapping them compiles
     * silently.
     */
    public MessageReadEvent(String text, String msg_id, String from) {
        super("UI_EVENT");
        setMsg_id(msg_id);
        setFrom(from);
        setText(text);
    }

    public void setMsg_id(String msg_id) {
        if (msg_id == null) {
            map.remove("msg_id");
        } else {
            map.put("msg_id", msg_id);
        }
    }

    public void setFrom(String from) {
        if (from == null) {
            map.remove("from");
        } else {
            map.put("from", from);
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
