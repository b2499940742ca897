/*
 * Adds a request number, type, timestamp, status and expiry time to the inherited contact columns,
 * all plain values with getter and setter pairs.
 */
package com.solrolor.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * A direct (chat) request: the contact columns plus the request's own.
 */
@Entity
public class SolrolorDirectRequest extends SolrolorContact {

    /**
     * Stored in the column drId, so queries must name drId, not directRequestId.
     */
    @ColumnInfo(name = "drId")
    private int directRequestId;

    private int type;

    /**
     * The column is lowercase timestamp, differing in case from the field name.
     */
    @ColumnInfo(name = "timestamp")
    private long timeStamp;

    private int status;

    private long expireAt;

    public int getDirectRequestId() {
        return directRequestId;
    }

    public void setDirectRequestId(int directRequestId) {
        this.directRequestId = directRequestId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(long expireAt) {
        this.expireAt = expireAt;
    }
}
