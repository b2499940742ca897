package com.solrolor.common.model;

/**
 * Who invited this user (inviterId 0 when nobody did), and from which device.
 */
public class InviteModel {
    public long inviteeId;
    public long inviterId;
    public String deviceId;
}
