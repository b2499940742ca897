/*
 * Marks a ContactItem as a match by forwarding every field unchanged to the ContactItem
 * constructor. The secondary constructor copies an existing ContactItem into a MatchItem, and
 * identity and content checks accept only other MatchItems.
 */
package com.solrolor.connect.model.item

import com.solrolor.data.managers.model.SolrolorContact

class MatchItem(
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
    active: Boolean,
    admin: Boolean,
    blurImage: Boolean,
    showPremiumLabel: Boolean,
    faded: Boolean,
    typing: Boolean
) : ContactItem(
    contact, id, name, message, lastMessage, hasNewMessage, messageType, image, matchExpiryTime, fadeTime, canSacrifice, active, admin, blurImage, showPremiumLabel, faded, typing
) {
    /**
     * The is-prefixed accessors feed the active, admin, faded and typing parameters; every
     * argument is positional and several share a type, so a swapped order would still compile.
     */
    constructor(contactItem: ContactItem) : this(contactItem.contact,
        contactItem.id,
        contactItem.name,
        contactItem.message,
        contactItem.lastMessage,
        contactItem.hasNewMessage,
        contactItem.messageType,
        contactItem.image,
        contactItem.matchExpiryTime,
        contactItem.fadeTime,
        contactItem.canSacrifice,
        contactItem.isActive,
        contactItem.isAdmin,
        contactItem.blurImage,
        contactItem.showPremiumLabel,
        contactItem.isFaded,
        contactItem.isTyping
    )

    /**
     * A plain ContactItem holding the same data is never the same item; only then does
     * ContactItem's own identity check run.
     */
    override fun areItemsTheSame(contact: Contact): Boolean = contact is MatchItem && super.areItemsTheSame(contact)

    override fun areContentsTheSame(contact: Contact): Boolean{
        // MatchItem does not override equals, so this uses the inherited equality.
        return if (contact is MatchItem) {
            equals(contact)
        } else false
    }

}
