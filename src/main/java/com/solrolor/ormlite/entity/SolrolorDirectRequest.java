/*
 * Maps a direct request row for OrmLite through DirectRequestDao, adding request id, type,
 * timestamp, status and expiry columns to those inherited from SolrolorContact; only status can be
 * read or written from outside.
 */
package com.solrolor.ormlite.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.solrolor.ormlite.dao.DirectRequestDao;

/**
 * A direct (chat) request: the contact columns plus the request's own.
 */
@DatabaseTable(daoClass = DirectRequestDao.class)
public class SolrolorDirectRequest extends SolrolorContact {

    /**
     * Stored under the column name drId, which queries must use instead of the field name.
     */
    @DatabaseField(columnName = "drId")
    private int directRequestId;

    @DatabaseField
    private int type;

    @DatabaseField(columnName = "timestamp")
    private long timeStamp;

    @DatabaseField
    private int status;

    @DatabaseField
    private long expireAt;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
