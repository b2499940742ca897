package com.solrolor.data.managers.model;

import com.solrolor.ormlite.entity.SolrolorGuaranteedMatch;

/**
 * A match the app guarantees, shown in the contact list until claimed. Its country and location
 * arrive later with the full profile.
 */
public class GuaranteedMatch extends SolrolorContact {

    private String countryCode;
    private String location;

    /**
     * The match's id must be numeric.
     */
    public GuaranteedMatch(SolrolorGuaranteedMatch match) {
        setSolrolorData(Long.parseLong(match.getId()), match.getName(), match.getAvatarUrl(), match.getLastMessage(), match.getIndex());
        setAvatarThumbnail(match.getAvatarThumbnailUrl());
        setLastActive(match.getLastActiveTime());
        setMatched(match.getMatchedTime());
        setXmppUser(match.getXmppId());
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
