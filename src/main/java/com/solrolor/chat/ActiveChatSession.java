package com.solrolor.chat;

/**
 * The chat the user has open, by the other party's user id. With no chat open the id is empty, so
 * comparisons need no null check.
 */
public class ActiveChatSession {

    private final String userId;

    public ActiveChatSession(String userId) {
        this.userId = userId;
    }

    public static ActiveChatSession nullActiveChatSession() {
        return new ActiveChatSession("");
    }

    public String getUserId() {
        return userId;
    }
}
