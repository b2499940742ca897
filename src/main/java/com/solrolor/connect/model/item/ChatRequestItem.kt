/*
 * Represents a chat-request entry in the contact list: a ContactItem that also records whether the
 * request is direct, a gift transaction or a flirt. It narrows item matching so a chat request
 * only matches another chat request. It also extends equality and hashing with its three flags, so
 * content comparison picks up changes to them.
 */
package com.solrolor.connect.model.item

import com.solrolor.data.managers.model.SolrolorContact

class ChatRequestItem(
    contact: SolrolorContact,
    id: String,
    name: String,
    message: String,
    lastMessage: String,
    hasNewMessage: Boolean,
    messageType: Int,
    image: String,
    matchExpiryTime: Long,
    fadeTime: Long,
    canSacrifice: Boolean,
    isActive: Boolean,
    isAdmin: Boolean,
    blurImage: Boolean,
    showPremiumLabel: Boolean,
    isFaded: Boolean,
    isTyping: Boolean,
    private val isDirectRequest: Boolean,
    private val isGiftTransaction: Boolean,
    private val isFlirtRequest: Boolean
) : ContactItem(
    contact, id, name, message, lastMessage, hasNewMessage, messageType, image,
    matchExpiryTime, fadeTime, canSacrifice, isActive, isAdmin, blurImage,
    showPremiumLabel, isFaded, isTyping
) {

    /**
     * The other item must also be a ChatRequestItem with the same id. An id that turns from a
     * plain contact into a request therefore counts as a different item.
     */
    override fun areItemsTheSame(contact: Contact): Boolean {
        return contact is ChatRequestItem && super.areItemsTheSame(contact)
    }

    override fun areContentsTheSame(contact: Contact): Boolean {
        return when (contact) {
            is ChatRequestItem -> this == contact
            else -> false
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // super.equals compares every shared ContactItem field, and its own class check has
        // already passed by this point.
        if (!super.equals(other)) return false

        other as ChatRequestItem

        if (isDirectRequest != other.isDirectRequest) return false
        if (isGiftTransaction != other.isGiftTransaction) return false
        if (isFlirtRequest != other.isFlirtRequest) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Continues the parent's multiply-by-31 chain over the three added flags, so equal items
        // hash alike.
        result = 31 * result + isDirectRequest.hashCode()
        result = 31 * result + isGiftTransaction.hashCode()
        result = 31 * result + isFlirtRequest.hashCode()
        return result
    }

    /**
     * A flirt request reports false here, so getPayload sets chatRequestStatusChanged when only
     * the flirt flag flips between two versions.
     */
    override fun isChatRequest() = !isFlirtRequest
}
