/*
 * Maps one chat message between a sender and a receiver to an ORMLite table whose DAO class is
 * MessageDao. The string constants hold the column names used in the annotations, so queries can
 * name columns the same way the table defines them. The two enums are stored as integers and the
 * dates as DATE columns. Fields without a columnName get a column named after the field.
 */
package com.solrolor.ormlite.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.solrolor.objects.chat.StageMessage;
import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.ormlite.dao.MessageDao;

import java.io.Serializable;
import java.util.Date;

@DatabaseTable(daoClass = MessageDao.class)
public class SolrolorMessage implements Serializable {

    /**
     * Column-name constants. IS_READ is not used in any annotation here, but it matches the field
     * name isRead, which ORMLite uses as that column's name by default.
     */
    public static final String ID = "messageId";
    public static final String BODY = "body";
    public static final String CREATE_DATE = "createdDate";
    public static final String SENDER_ID = "senderId";
    public static final String RECEIVER_ID = "receiverId";
    public static final String IS_READ = "isRead";
    public static final String STAGE_MESSAGE = "stageMessage";
    public static final String TYPE_MESSAGE = "typeMessage";
    public static final String LAST_SEND_TIME = "lastSentTime";

    /**
     * The id is the primary key and is not generated, so callers set it with setId before the row
     * is created; two messages with the same id refer to the same row.
     */
    @DatabaseField(id = true, columnName = ID)
    private String id;

    @DatabaseField(canBeNull = false, columnName = SENDER_ID)
    private String senderId;

    @DatabaseField(canBeNull = false, columnName = RECEIVER_ID)
    private String receiverId;

    @DatabaseField(canBeNull = false, columnName = BODY)
    private String body;

    @DatabaseField(canBeNull = false, dataType = DataType.DATE, columnName = CREATE_DATE)
    private Date createdDate;

    /**
     * ENUM_INTEGER stores the enum's ordinal, so reordering or inserting constants in TypeMessage
     * or StageMessage changes how rows already stored are read back.
     */
    @DatabaseField(canBeNull = false, dataType = DataType.ENUM_INTEGER, columnName = TYPE_MESSAGE)
    private TypeMessage typeMessage;

    @DatabaseField(canBeNull = false, dataType = DataType.ENUM_INTEGER, columnName = STAGE_MESSAGE)
    private StageMessage stageMessage;

    /**
     * Unlike createdDate, this date column may be null, and it stays null until a send time is
     * set.
     */
    @DatabaseField(dataType = DataType.DATE, columnName = LAST_SEND_TIME)
    private Date lastSentTime;

    @DatabaseField
    private boolean isRead;

    @DatabaseField
    private String adLink;

    @DatabaseField
    public String notificationType;

    @DatabaseField
    public String notificationData;

    @DatabaseField
    public String actions;


    public SolrolorMessage() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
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
     * A missing date is replaced with the current time and kept, so a message whose date was never
     * set takes the time of the first read, and later reads return that same value.
     */
    public Date getCreatedDate() {
        if (this.createdDate == null)
            this.createdDate = new Date();
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public String getAdLink() {
        return adLink;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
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

    /**
     * Shows only the two ids and the body; the type, stage, dates and read flag are left out.
     */
    @Override
    public String toString() {
        return "{ \n" +
                "senderId='" + senderId + "' \n" +
                "receiverId='" + receiverId + "' \n" +
                "message='" + body + "' \n" +
                "}";
    }

}
