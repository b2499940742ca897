/*
 * Defines the columns shared by the contact tables and a plain bean to read and write them, with
 * ContactDao as its DAO. Most persisted fields are private and reached through getters and
 * setters. The two expiry fields are public and also have accessors, while the two hidden-part
 * fields are public with no accessors at all. Because every subclass repeats these columns, the
 * constants here are the names to use in queries against any of those tables.
 */
package com.solrolor.ormlite.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.solrolor.ormlite.dao.ContactDao;

import java.util.List;

/**
 * Base for SolrolorFlirt, SolrolorGroup and SolrolorGuaranteedMatch. Each subclass gets its own table,
 * and every annotated field here becomes a column there too. Adding or renaming a field here
 * changes all of those tables.
 */
@DatabaseTable(daoClass = ContactDao.class)
public class SolrolorContact {

    public static final String ID = "id";
    public static final String XMPP_ID = "xmppId";
    public static final String NAME = "name";
    public static final String AVATAR_URL = "avatarUrl";
    public static final String LAST_MESSAGE = "lastMessage";
    public static final String HAS_NEW_MESSAGE = "hasNewMessage";
    public static final String AVATAR_THUMBNAIL_URL = "avatarThumbnailUrl";
    public static final String LAST_ACTIVE_TIME = "lastActiveTime";
    /**
     * index is an SQL keyword, so any hand-written SQL that names this column must quote it.
     */
    public static final String INDEX = "index";
    public static final String MATCHED_TIME = "matchedTime";
    /**
     * The Java fields behind these two columns are named matchExpiryTimeReference and
     * matchExpiryTime; queries must use these constants, not the field names.
     */
    public static final String EXPIRY_TIME_REFERENCE = "expiryTimeReference";
    public static final String EXPIRY_TIME = "expiryTime";
    public static final String OPPOSITE_HIDDEN_PARTS = "oppositeHiddenParts";
    public static final String HIDDEN_PARTS = "hiddenParts";

    /**
     * The primary key is a string. SolrolorGuaranteedMatch fills it with the decimal text of a
     * numeric user id.
     */
    @DatabaseField(columnName = ID, id = true)
    private String id;

    @DatabaseField(columnName = XMPP_ID)
    private String xmppId;

    @DatabaseField(columnName = NAME)
    private String name;

    @DatabaseField(columnName = AVATAR_URL)
    private String avatarUrl;

    @DatabaseField(columnName = LAST_MESSAGE)
    private String lastMessage;

    /**
     * Primitive columns start as false or 0 on a fresh object, so an unset value cannot be told
     * apart from a stored zero.
     */
    @DatabaseField(columnName = HAS_NEW_MESSAGE)
    private boolean hasNewMessage;

    @DatabaseField(columnName = AVATAR_THUMBNAIL_URL)
    private String avatarThumbnailUrl;

    @DatabaseField(columnName = MATCHED_TIME)
    private long matchedTime;

    @DatabaseField(columnName = LAST_ACTIVE_TIME)
    private long lastActiveTime;

    @DatabaseField(columnName = INDEX)
    private long index;

    /**
     * The hidden-part columns have no getters or setters; other code reads and writes these public
     * fields directly.
     */
    @DatabaseField(columnName = OPPOSITE_HIDDEN_PARTS)
    public String oppositeHiddenParts;

    @DatabaseField(columnName = HIDDEN_PARTS)
    public String hiddenParts;

    /**
     * Public like the hidden-part fields, yet also reachable through getMatchExpiryTimeReference
     * and getMatchExpiryTime, so both paths touch the same value.
     */
    @DatabaseField(columnName = EXPIRY_TIME_REFERENCE)
    public long matchExpiryTimeReference;

    @DatabaseField(columnName = EXPIRY_TIME)
    public long matchExpiryTime;

    private List<SolrolorGiftTransaction> giftTransactions;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXmppId() {
        return xmppId;
    }

    public void setXmppId(String xmppId) {
        this.xmppId = xmppId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public boolean isHasNewMessage() {
        return hasNewMessage;
    }

    public void setHasNewMessage(boolean hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }

    public String getAvatarThumbnailUrl() {
        return avatarThumbnailUrl;
    }

    public void setAvatarThumbnailUrl(String avatarThumbnailUrl) {
        this.avatarThumbnailUrl = avatarThumbnailUrl;
    }

    public long getMatchedTime() {
        return matchedTime;
    }

    public void setMatchedTime(long matchedTime) {
        this.matchedTime = matchedTime;
    }

    public long getLastActiveTime() {
        return lastActiveTime;
    }

    public void setLastActiveTime(long lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public long getIndex() {
        return index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    /**
     * Returns the held list itself, so changes the caller makes to it show up in this contact.
     */
    public List<SolrolorGiftTransaction> getGiftTransactions() {
        return giftTransactions;
    }

    /**
     * Keeps the given reference as is; null is accepted and simply clears the list.
     */
    public void setGiftTransactions(List<SolrolorGiftTransaction> giftTransactions) {
        this.giftTransactions = giftTransactions;
    }

    public long getMatchExpiryTimeReference() {
        return matchExpiryTimeReference;
    }

    public void setMatchExpiryTimeReference(long matchExpiryTimeReference) {
        this.matchExpiryTimeReference = matchExpiryTimeReference;
    }

    public long getMatchExpiryTime() {
        return matchExpiryTime;
    }

    public void setMatchExpiryTime(long matchExpiryTime) {
        this.matchExpiryTime = matchExpiryTime;
    }

}
