/*
 * Pairs a decoded Message with a timetoken value.
 */
package com.solrolor.chat.pubnub.model

data class HistoryRecord(val message: Message, val timeToken: Long)
