/*
 * Immutable value pairing a channel id and name with a store flag.
 */
package com.solrolor.chat.pubnub.model

data class Channel(
    val id: String,
    val name: String,
    val shouldStore: Boolean
)
