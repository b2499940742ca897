/*
 * Reports a received message as a UI_EVENT, storing the sender, text, message id and pubnub_flag
 * int in the inherited map.
 */
package com.solrolor.report.model;

public class MessageReceivedEvent extends Event {
    /**
     * Only pubnub_flag is always written; the three strings are removed when null. The keys match
     * the sent-message event, except that "from" takes the place of "to".
     */
    public MessageReceivedEvent(String text, String msg_id, String from, int pubnub_flag) {
        super("UI_EVENT");
        setFrom(from);
        setText(text);
        setPubnub_flag(pubnub_flag);
        setMsg_id(msg_id);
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

    public void setPubnub_flag(int pubnub_flag) {
        map.put("pubnub_flag", pubnub_flag);
    }

    public void setMsg_id(String msg_id) {
        if (msg_id == null) {
            map.remove("msg_id");
        } else {
            map.put("msg_id", msg_id);
        }
    }
}
