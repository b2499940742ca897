/*
 * Turns a FullUserProfile into a contact row for GuaranteedMatchDao, copying name, avatar,
 * thumbnail, last-active time and chat id through the inherited setters.
 */
package com.solrolor.ormlite.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.solrolor.api.thrift.FullUserProfile;
import com.solrolor.ormlite.dao.GuaranteedMatchDao;

/**
 * Gets its own table with the SolrolorContact columns plus shownTime.
 */
@DatabaseTable(daoClass = GuaranteedMatchDao.class)
public class SolrolorGuaranteedMatch extends SolrolorContact {

    public static final String SHOWN_TIME = "shownTime";

    @DatabaseField(columnName = SHOWN_TIME) private long shownTime;

    /**
     * Needed by ORMLite; shownTime stays 0 here and after the profile constructor until
     * setShownTime is called.
     */
    public SolrolorGuaranteedMatch() {

    }

    public SolrolorGuaranteedMatch(FullUserProfile myMatch) {
        this.setId("" + myMatch.userId);
        this.setName(myMatch.firstName);
        this.setAvatarUrl(myMatch.avatar);
        this.setAvatarThumbnailUrl(myMatch.thumbnail);
        this.setLastActiveTime(myMatch.lastActive);
        this.setXmppId(myMatch.xmppUser);
    }

    public long getShownTime() {
        return shownTime;
    }

    public void setShownTime(long shownTime) {
        this.shownTime = shownTime;
    }
}
