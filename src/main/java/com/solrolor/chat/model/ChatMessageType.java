/*
 * An enum of eleven kinds of chat message item, with no fields or methods.
 */
package com.solrolor.chat.model;

public enum ChatMessageType {
    TIMESTAMP,
    ADMIN,
    RECEIVED,
    RECEIVED_GIFT,
    RECEIVED_VIDEO,
    SENT,
    SENT_GIFT,
    SENT_VIDEO,
    SIMILARITY,
    TEST,
    AD
}
