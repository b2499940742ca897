/*
 * Records one chat message for the log: sender id, display name, body and the transport it came
 * through, with equality and hashing over all four fields.
 */
package com.solrolor.chat.logger

class ChatLog(val fromId: String, private val from: String, private val message: String, private val clientType: ClientType) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ChatLog) {
            val that = other
            if (fromId != that.fromId) return false
            if (from != that.from) return false
            // Two logs are equal only when all four fields match.
            return if (message != that.message) false else clientType == that.clientType
        }
        return false
    }

    /**
     * Combines the same four fields as equals with the usual 31 multiplier, so equal logs hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = fromId.hashCode()
        result = 31 * result + from.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + clientType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatLog(fromId=$fromId, from=$from, message=$message, clientType=$clientType)"
    }

    enum class ClientType {
        XMPP, PUBNUB
    }

}
