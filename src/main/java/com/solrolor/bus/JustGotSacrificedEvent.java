/*
 * Carries a contact's id, name and avatar as three final strings, fixed at construction and never
 * checked for null.
 */
package com.solrolor.bus;

public class JustGotSacrificedEvent {
    public final String contactId;
    public final String contactName;
    public final String contactAvatar;

    public JustGotSacrificedEvent(String contactId, String contactName, String contactAvatar) {
        this.contactId = contactId;
        this.contactName = contactName;
        this.contactAvatar = contactAvatar;
    }
}
