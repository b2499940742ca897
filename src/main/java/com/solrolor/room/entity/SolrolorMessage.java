/*
 * Holds one chat message as a Room row: sender and receiver ids, body, type and stage, created and
 * last-sent dates, read flag, notification strings, timestamp and an extra payload. The Date
 * fields can be stored only through a type converter registered with the database. Being
 * Serializable lets a whole message be passed where Java serialization is used. toString gives a
 * short log form.
 */
package com.solrolor.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.solrolor.objects.chat.StageMessage;
import com.solrolor.objects.chat.TypeMessage;

import java.io.Serializable;
import java.util.Date;

/**
 * One chat message, keyed by its message id, which the caller sets before saving.
 */
@Entity
public class SolrolorMessage implements Serializable {

    @PrimaryKey
    @NonNull
    private String id = "";

    private String senderId;

    private String receiverId;

    private String body;

    private Date createdDate;

    /**
     * Starts as NORMAL_MESSAGE, so a message built in code has a type until one is set.
     */
    private TypeMessage typeMessage = TypeMessage.NORMAL_MESSAGE;

    private StageMessage stageMessage;

    private Date lastSentTime;

    /**
     * Public, but also reachable through isRead and setRead.
     */
    public boolean read;

    private String adLink;

    public String notificationType;

    public String notificationData;

    public String actions;

    /**
     * A separate long, 0 unless set; createdDate does not change it.
     */
    private long timestamp;

    /**
     * Extra payload of typed messages, for example the URL of a video message.
     */
    private String customData;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * A missing date is set to now on first read, so later reads return the same value.
     */
    public Date getCreatedDate() {
        // Room reads this private field through the getter, so inserting a message with no
        // createdDate stores the time of the insert, not null.
        if (createdDate == null) {
            createdDate = new Date();
        }
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public TypeMessage getTypeMessage() {
        return typeMessage;
    }

    public void setTypeMessage(TypeMessage typeMessage) {
        this.typeMessage = typeMessage;
    }

    public StageMessage getStageMessage() {
        return stageMessage;
    }

    public void setStageMessage(StageMessage stageMessage) {
        this.stageMessage = stageMessage;
    }

    public Date getLastSentTime() {
        return lastSentTime;
    }

    public void setLastSentTime(Date lastSentTime) {
        this.lastSentTime = lastSentTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getAdLink() {
        return adLink;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    @Override
    public String toString() {
        // Leaves out the id, dates and type, and prints the full body.
        return "{ senderId='" + senderId + "' receiverId='" + receiverId + "' message='" + body + "' }";
    }
}
