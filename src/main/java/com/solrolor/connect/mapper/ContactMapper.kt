/*
 * Converts SolrolorContact records into ContactItem, ChatRequestItem or MatchMakerItem list items,
 * either one at a time or as a whole list. The single-contact map asks ContactHelper what kind of
 * contact it is and calls the matching builder. Each builder fills the shared fields the same way
 * through ContactHelper, but reads hasNewMessage, matchExpiryTime and isAdmin straight from the
 * contact. The list overload applies the single-contact map to every element.
 */
package com.solrolor.connect.mapper

import com.solrolor.connect.helper.ContactHelper
import com.solrolor.connect.model.item.ChatRequestItem
import com.solrolor.connect.model.item.Contact
import com.solrolor.connect.model.item.ContactItem
import com.solrolor.connect.model.item.MatchMakerItem
import com.solrolor.data.managers.model.SolrolorContact

/**
 * Turns SolrolorContact records into list items, picking the item subclass from ContactHelper's
 * classification.
 */
class ContactMapper(private val contactHelper: ContactHelper) {

    fun map(contact: SolrolorContact): Contact {
        return when {
            // The chat-request check runs first, so a contact that ContactHelper reports as both a
            // chat request and a match maker becomes a ChatRequestItem.
            contactHelper.isChatRequest(contact) -> mapChatRequest(contact)
            // Reached only when the contact is not a chat request; anything matching neither check
            // falls through to a plain ContactItem.
            contactHelper.isMatchMaker(contact) -> mapMatchMaker(contact)
            else -> mapContact(contact)
        }
    }

    /**
     * Public, so a caller can build a plain ContactItem directly and skip map's classification.
     */
    fun mapContact(contact: SolrolorContact) =
        ContactItem(
            contact = contact,
            id = contactHelper.getId(contact),
            name = contactHelper.getName(contact),
            message = contactHelper.getMessage(contact),
            lastMessage = contactHelper.getLastMessage(contact),
            hasNewMessage = contact.isHasNewMessage,
            messageType = contactHelper.getMessageType(contact),
            image = contactHelper.getAvatar(contact),
            matchExpiryTime = contact.matchExpiryTime,
            fadeTime = contactHelper.getFadingTime(contact),
            canSacrifice = contactHelper.canSacrifice(contact),
            isActive = contactHelper.isActive(contact),
            isAdmin = contact.isAdmin,
            blurImage = contactHelper.hasBlurImage(contact),
            showPremiumLabel = contactHelper.showPremiumLabel(contact),
            isFaded = contactHelper.isFaded(contact),
            isTyping = contactHelper.isTyping(contact)
        )

    /**
     * Fills the same values as mapContact and adds the three request flags.
     * ChatRequestItem.isChatRequest later returns false whenever the flirt flag is true.
     */
    fun mapChatRequest(contact: SolrolorContact) =
        ChatRequestItem(
            contact = contact,
            id = contactHelper.getId(contact),
            name = contactHelper.getName(contact),
            message = contactHelper.getMessage(contact),
            lastMessage = contactHelper.getLastMessage(contact),
            hasNewMessage = contact.isHasNewMessage,
            messageType = contactHelper.getMessageType(contact),
            image = contactHelper.getAvatar(contact),
            matchExpiryTime = contact.matchExpiryTime,
            fadeTime = contactHelper.getFadingTime(contact),
            canSacrifice = contactHelper.canSacrifice(contact),
            isActive = contactHelper.isActive(contact),
            isAdmin = contact.isAdmin,
            blurImage = contactHelper.hasBlurImage(contact),
            showPremiumLabel = contactHelper.showPremiumLabel(contact),
            isFaded = contactHelper.isFaded(contact),
            isTyping = contactHelper.isTyping(contact),
            isDirectRequest = contactHelper.isDirectRequest(contact),
            isGiftTransaction = contactHelper.isGiftTransaction(contact),
            isFlirtRequest = contactHelper.isFlirtRequest(contact)
        )

    /**
     * Fills the same values as mapContact, but MatchMakerItem names its active, admin, faded and
     * typing parameters without the is prefix.
     */
    fun mapMatchMaker(contact: SolrolorContact) =
        MatchMakerItem(
            contact = contact,
            id = contactHelper.getId(contact),
            name = contactHelper.getName(contact),
            message = contactHelper.getMessage(contact),
            lastMessage = contactHelper.getLastMessage(contact),
            hasNewMessage = contact.isHasNewMessage,
            messageType = contactHelper.getMessageType(contact),
            image = contactHelper.getAvatar(contact),
            matchExpiryTime = contact.matchExpiryTime,
            fadeTime = contactHelper.getFadingTime(contact),
            canSacrifice = contactHelper.canSacrifice(contact),
            active = contactHelper.isActive(contact),
            admin = contact.isAdmin,
            blurImage = contactHelper.hasBlurImage(contact),
            showPremiumLabel = contactHelper.showPremiumLabel(contact),
            faded = contactHelper.isFaded(contact),
            typing = contactHelper.isTyping(contact)
        )

    /**
     * The result keeps the input order and size, and an empty input gives an empty list.
     */
    fun map(contacts: List<SolrolorContact>): List<Contact> {
        return contacts.map { map(it) }
    }
}
