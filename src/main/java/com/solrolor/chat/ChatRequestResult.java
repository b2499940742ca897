/*
 * Outcome of a chat request: accepted, declined, or needing a subscription.
 */
package com.solrolor.chat;

public enum ChatRequestResult {
    ACCEPTED,
    DECLINED,
    NEED_SUBSCRIPTION
}
