/*
 * Reports an install made through an invitation as an APP_EVENT that holds only the inviter id.
 */
package com.solrolor.report.model;

public class InstallFromInvitationEvent extends Event {
    public InstallFromInvitationEvent(long inviterId) {
        super("APP_EVENT");
        setInviterId(inviterId);
    }

    public void setInviterId(Long inviterId) {
        map.put("inviterId", inviterId);
    }
}
