package com.solrolor.objects.chat;

/**
 * Delivery stage of a chat message. Some callers pass the ordinal around, so the order is fixed.
 */
public enum StageMessage {
    PENDING,
    SENDING,
    SENT_SUCCESS,
    SENT_ERROR,
    DELIVERED,
    INCOME_MESSAGE
}
