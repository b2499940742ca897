/*
 * Holds counts and display texts for matches and messages; it exposes only setters, and each one
 * stores its argument unchanged in the matching field.
 */
package com.solrolor.data.managers.model;

public class NotificationStatus {
    private String matchesText;
    private String messageText;
    private int matchesCount;
    private int messageCount;

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setMatchesCount(int count) {
        matchesCount = count;
    }

    public void setMatchesText(String text) {
        matchesText = text;
    }
}
