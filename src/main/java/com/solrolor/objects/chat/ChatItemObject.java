/*
 * Serves as the base model for one row of a chat list, holding message text, ids, timestamp,
 * sender and display flags. Constructors choose the row type: text with only a timestamp means
 * received, and text with a packet id means sent. Subclasses set the protected type after calling
 * the timestamp-only constructor. A delivery stage is tracked separately and can be exposed as an
 * enum or as a numeric code.
 */
package com.solrolor.objects.chat;

import org.json.JSONArray;

public class ChatItemObject {
    public enum Type {
        SENT_MESSAGE,
        RECEIVED_MESSAGE,
        TIMESTAMP,
        AD,
        SENT_GIFT,
        SELF_RECEIVED_GIFT,
        FRIEND_RECEIVED_GIFT,
        FADING_CLOCK,
        MULTIMEDIA_MESSAGE,
        ADMIN_MESSAGES,
        SIMILARITY_MESSAGE,
        SACRIFICE_REMINDER
    }

    public String message;
    public String messageId;
    public long timestamp;
    public String senderId;
    public Boolean expanded;
    public String adLink;
    /**
     * This is the default for any constructor that does not set a type, including the
     * timestamp-only one that subclasses use.
     */
    protected Type type = Type.SENT_MESSAGE;
    public boolean isAnimatable = false;
    /**
     * A new item starts in SENDING until setStageMessage or the four-argument constructor changes
     * it.
     */
    private StageMessage stageMessage = StageMessage.SENDING;
    public boolean isRead = true;
    private String idPacket;
    public String notificationType = null;
    public String notificationData = null;
    public boolean isFlirt;
    public boolean isShowingActions;
    public JSONArray actions = null;

    /**
     * Without a packet id, the item is treated as an incoming message.
     */
    public ChatItemObject(String message, long timestamp) {
        type = Type.RECEIVED_MESSAGE;
        this.message = message;
        this.timestamp = timestamp;
    }

    public ChatItemObject(String message, String idPacket, long timestamp) {
        this.type = Type.SENT_MESSAGE;
        this.message = message;
        this.idPacket = idPacket;
        this.timestamp = timestamp;
    }

    public ChatItemObject(String message, String idPacket, StageMessage stage, long timestamp) {
        this.type = Type.SENT_MESSAGE;
        this.message = message;
        this.idPacket = idPacket;
        this.stageMessage = stage;
        this.timestamp = timestamp;
    }

    /**
     * Leaves the type as SENT_MESSAGE and the stage as SENDING. Callers or subclasses are expected
     * to set the type afterwards.
     */
    public ChatItemObject(long timestamp) {
        this.timestamp = timestamp;
    }

    public StageMessage getStageMessage() {
        return stageMessage;
    }

    /**
     * The code is the enum's ordinal, so reordering the StageMessage constants changes every code
     * produced here.
     */
    public int getStageMessageCode() {
        return stageMessage.ordinal();
    }

    /**
     * A null stage is ignored and the previous stage is kept, so the stage never becomes null.
     */
    public void setStageMessage(StageMessage stage) {
        if (stage != null)
            this.stageMessage = stage;
    }

    public Type getType() {
        return this.type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getIdPacket() {
        return idPacket;
    }
}
