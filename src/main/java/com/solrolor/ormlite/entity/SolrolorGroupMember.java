/*
 * Holds one person's membership in a group, with profile and chat fields copied into the row and
 * the user's like or dislike of that member, stored through GroupMemberDao. Each row has its own
 * string id as primary key, while the pair of groupId and contactId is unique on its own, so one
 * contact can appear in many groups but only once in each. Apart from the thumbnail getter, every
 * accessor reads or writes one field directly.
 */
package com.solrolor.ormlite.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.solrolor.ormlite.dao.GroupMemberDao;

/**
 * Stands alone rather than extending SolrolorContact. It keeps its own copy of the contact columns
 * plus group, contact and like status.
 */
@DatabaseTable(daoClass = GroupMemberDao.class)
public class SolrolorGroupMember {

    /**
     * likedStatus starts at 0, so a member that is never set reads as STATUS_NO_ACTION.
     */
    public static final int STATUS_NO_ACTION = 0;
    public static final int STATUS_LIKED = 1;
    public static final int STATUS_DISLIKED = 2;

    public static final String ID = "id";
    public static final String COUNTRY_CODE = "countryCode";
    public static final String XMPP_ID = "xmppId";
    public static final String NAME = "name";
    public static final String AVATAR_URL = "avatarUrl";
    public static final String LAST_MESSAGE = "lastMessage";
    public static final String HAS_NEW_MESSAGE = "hasNewMessage";
    public static final String AVATAR_THUMBNAIL_URL = "avatarThumbnailUrl";
    public static final String LAST_ACTIVE_TIME = "lastActiveTime";
    public static final String INDEX = "index";
    public static final String MATCHED_TIME = "matchedTime";
    public static final String GROUP_ID = "groupId";
    public static final String CONTACT_ID = "contactId";
    public static final String LIKED_STATUS = "likedStatus";

    /**
     * groupId and contactId together form a uniqueCombo: inserting contact c1 into group g1 twice
     * fails even when the two rows have different ids, while c1 in g1 and c1 in g2 are both
     * allowed.
     */
    @DatabaseField(columnName = GROUP_ID, uniqueCombo = true)
    private String groupId;

    @DatabaseField(columnName = CONTACT_ID, uniqueCombo = true)
    private String contactId;

    /**
     * Primary key set by the caller; nothing here derives it from the groupId and contactId pair
     * or checks it against them.
     */
    @DatabaseField(columnName = ID, id = true)
    private String id;

    /**
     * A column that the SolrolorContact tables do not have.
     */
    @DatabaseField(columnName = COUNTRY_CODE)
    private String countryCode;

    @DatabaseField(columnName = XMPP_ID)
    private String xmppId;

    @DatabaseField(columnName = NAME)
    private String name;

    @DatabaseField(columnName = AVATAR_URL)
    private String avatarUrl;

    @DatabaseField(columnName = LAST_MESSAGE)
    private String lastMessage;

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

    // See STATUS_* constants
    @DatabaseField(columnName = LIKED_STATUS)
    private int likedStatus;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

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

    /**
     * Falls back to the full avatar URL when no thumbnail is stored, so it returns null only when
     * both are null; the setter still stores null as given, so the column itself keeps the missing
     * value.
     */
    public String getAvatarThumbnailUrl() {
        return avatarThumbnailUrl == null ? avatarUrl : avatarThumbnailUrl;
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

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public int getLikedStatus() {
        return likedStatus;
    }

    /**
     * Accepts any int; nothing checks it against the STATUS_* values.
     */
    public void setLikedStatus(int likedStatus) {
        this.likedStatus = likedStatus;
    }
}
