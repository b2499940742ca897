package com.solrolor.data.managers.model;

import com.solrolor.ormlite.entity.SolrolorGroup;

/**
 * A group chat shown in the contact list.
 */
public class Group extends SolrolorContact {

    /**
     * The group's id must be numeric.
     */
    public void setSolrolorData(SolrolorGroup group) {
        setSolrolorData(Long.parseLong(group.getId()), group.getName(), group.getAvatarUrl(), group.getLastMessage(), group.getIndex());
        setAvatarThumbnail(group.getAvatarThumbnailUrl());
        setHasNewMessage(group.isHasNewMessage());
        setLastActive(group.getLastActiveTime());
        setMatched(group.getMatchedTime());
        setXmppUser(group.getXmppId());
    }
}
