/*
 * Holds one direct request as a contact row, plus the request's id, expiry, status, direction and
 * a one-message preview. The two setSolrolorData overloads fill it, one from the server DTO and
 * one from the stored entity, and convertToDaoObject writes it back to that entity. The preview
 * message is built from the request text and timestamp on each load and is not written to the
 * entity.
 */
package com.solrolor.data.managers.model;

import com.solrolor.objects.chat.StageMessage;
import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.room.entity.SolrolorDirectRequest;
import com.solrolor.room.entity.SolrolorMessage;
import com.solrolor.sdk.v2.DirectRequestStatus;

import java.util.Date;

public class DirectRequest extends SolrolorContact {

    private int directRequestId;
    private long expireAt;
    private DirectRequestStatus status;
    private SolrolorMessage message;
    /**
     * 0 when the request is in the inbox (received), 1 otherwise; both loaders set it from the
     * inbox flag.
     */
    private int type;
    private long timeStamp;

    /**
     * Maps a server DTO onto the contact fields and the preview. setUserId runs first because the
     * sender and receiver ids below read getUserId. Any exception is printed and swallowed, so
     * fields assigned before the failing step keep their new values and the rest keep their old
     * ones.
     */
    public void setSolrolorData(com.solrolor.sdk.v2.DirectRequest dto, String myId, boolean inbox)  {
        try {
            setUserId(dto.userProfile.userId);
            setFirstName(dto.userProfile.firstName);
            setAvatar(dto.userProfile.getAvatar());
            setAvatarThumbnail(dto.userProfile.getThumbnail());
            setMatched(dto.timestamp);
            setLastActive(dto.timestamp);
            setLastMessage(dto.text);
            setHasNewMessage(false);
            setXmppUser("" + dto.userProfile.userId);
            setOrder(dto.timestamp);
            directRequestId = dto.directRequestId;
            expireAt = dto.expireAt;
            type = inbox ? 0 : 1;
            timeStamp = dto.timestamp;
            status = dto.status;
            // For inbox the contact is the sender and myId the receiver, the reverse otherwise;
            // incoming messages start unread, outgoing ones read. The id is the timestamp as text,
            // e.g. 1500 gives "1500".
            SolrolorMessage message = new SolrolorMessage();
            message.setBody(dto.text);
            message.setCreatedDate(new Date(dto.timestamp));
            message.setId(dto.timestamp + "");
            message.setRead(!inbox);
            message.setSenderId(inbox ? "" + getUserId() : myId);
            message.setReceiverId(!inbox ? "" + getUserId() : myId);
            message.setTypeMessage(TypeMessage.NORMAL_MESSAGE);
            // Incoming requests get INCOME_MESSAGE, outgoing ones DELIVERED.
            message.setStageMessage(inbox ?  StageMessage.INCOME_MESSAGE : StageMessage.DELIVERED);
            message.setTimestamp(dto.timestamp);
            this.message = message;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same mapping from the stored entity, with status looked up from its stored int. The id is
     * parsed first, so a non-numeric id throws NumberFormatException before any field is set, and
     * the catch leaves the object unchanged.
     */
    public void setSolrolorData(SolrolorDirectRequest dbModel, String myId, boolean inbox)  {
        try {
            setUserId(Long.parseLong(dbModel.getId()));
            setFirstName(dbModel.getName());
            setAvatar(dbModel.getAvatarUrl());
            setAvatarThumbnail(dbModel.getAvatarThumbnailUrl());
            setMatched(dbModel.getMatchedTime());
            setLastActive(dbModel.getLastActiveTime());
            setLastMessage(dbModel.getLastMessage());
            setHasNewMessage(false);
            setXmppUser("" + dbModel.getId());
            setOrder(dbModel.getTimeStamp());
            directRequestId = dbModel.getDirectRequestId();
            expireAt = dbModel.getExpireAt();
            type = inbox ? 0 : 1;
            timeStamp = dbModel.getTimeStamp();
            status = DirectRequestStatus.findByValue(dbModel.getStatus());
            SolrolorMessage message = new SolrolorMessage();
            message.setBody(dbModel.getLastMessage());
            message.setCreatedDate(new Date(dbModel.getTimeStamp()));
            message.setId(dbModel.getTimeStamp() + "");
            message.setRead(!inbox);
            message.setSenderId(inbox ? "" + getUserId() : myId);
            message.setReceiverId(!inbox ? "" + getUserId() : myId);
            message.setTypeMessage(TypeMessage.NORMAL_MESSAGE);
            // Unlike the DTO overload, the stage is DELIVERED whichever way the request went.
            message.setStageMessage(StageMessage.DELIVERED);
            message.setTimestamp(dbModel.getTimeStamp());
            this.message = message;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies contact and request fields into a new entity; the preview message is not stored.
     * getStatus().getValue() needs a status, so it must be set before this call.
     */
    public SolrolorDirectRequest convertToDaoObject() {
        SolrolorDirectRequest dbModel = new SolrolorDirectRequest();
        dbModel.setId(Long.toString(getUserId()));
        dbModel.setName(getFirstName());
        dbModel.setAvatarUrl(getAvatar());
        dbModel.setAvatarThumbnailUrl(getAvatarThumbnail());
        dbModel.setMatchedTime(getMatched());
        dbModel.setLastActiveTime(getLastActive());
        dbModel.setLastMessage(getLastMessage());
        dbModel.setHasNewMessage(isHasNewMessage());
        dbModel.setXmppId(getXmppUser());
        dbModel.setIndex(getOrder());
        dbModel.setStatus(getStatus().getValue());
        dbModel.setType(type);
        dbModel.setDirectRequestId(directRequestId);
        dbModel.setTimeStamp(timeStamp);
        dbModel.setExpireAt(expireAt);
        return dbModel;
    }

    public int getDirectRequestId() {
        return directRequestId;
    }

    public SolrolorMessage getMessage() { return message; }

    public int getType() { return type; }

    public long getTimeStamp() {
        return timeStamp;
    }

    public DirectRequestStatus getStatus() { return status; }

    public void setStatus(DirectRequestStatus status) { this.status = status; }

    public long getExpireAt() {
        return expireAt;
    }
}
