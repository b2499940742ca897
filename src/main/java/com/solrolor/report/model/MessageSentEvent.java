/*
 * Reports a sent message as a UI_EVENT with the recipient, text, message id and pubnub_flag.
 */
package com.solrolor.report.model;

public class MessageSentEvent extends Event {
    /**
     * The recipient is stored under "to", and the signature order is to, msg_id, pubnub_flag,
     * text, so text comes last, unlike the received variant.
     */
    public MessageSentEvent(String to, String msg_id, int pubnub_flag, String text) {
        super("UI_EVENT");
        setTo(to);
        setText(text);
        setPubnub_flag(pubnub_flag);
        setMsg_id(msg_id);
    }

    public void setTo(String to) {
        if (to == null) {
            map.remove("to");
        } else {
            map.put("to", to);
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
