/*
 * Reports a sent invitation as an APP_EVENT with the channel type string and an int completed
 * value.
 */
package com.solrolor.report.model;

public class InvitationSentEvent extends Event {
    public InvitationSentEvent(String channelType, int completed) {
        super("APP_EVENT");
        setChannelType(channelType);
        setCompleted(completed);
    }

    public void setChannelType(String channelType) {
        if (channelType == null) {
            map.remove("channelType");
        } else {
            map.put("channelType", channelType);
        }
    }

    /**
     * The int is boxed and always written, and no range is enforced on it.
     */
    public void setCompleted(int completed) {
        map.put("completed", completed);
    }
}
