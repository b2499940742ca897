/*
 * Mutable chat message record. The full constructor stores its status argument in isUnread, while
 * the ad link, ad flag and stage keep their defaults.
 */
package com.solrolor.objects.chat;

public class MessageReceiveObject {
    public String message;
    public String fromId;
    public String toId;
    public long createdTime;
    public String strTime;
    public String messageId;
    public String adLink = "";
    public String isUnread;
    public int isAdMessage = 0;
    /**
     * Every new message starts as SENT_SUCCESS until it is changed.
     */
    public StageMessage stageMessage = StageMessage.SENT_SUCCESS;

    public MessageReceiveObject() {
    }

    public MessageReceiveObject(String message, String fromId, String toId, long createdTime,
                                String strTime, String messageId, String status) {
        this.message = message;
        this.fromId = fromId;
        this.toId = toId;
        this.createdTime = createdTime;
        this.strTime = strTime;
        this.messageId = messageId;
        // The status text is what ends up as the unread marker.
        this.isUnread = status;
    }
}
