/*
 * Takes the same fields as MatchItem and forwards them unchanged to ContactItem, but reports
 * itself as a matchmaker; it keeps ContactItem's identity and content checks and has no copying
 * constructor.
 */
package com.solrolor.connect.model.item

import com.solrolor.data.managers.model.SolrolorContact

class MatchMakerItem(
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
    override fun isMatchMaker(): Boolean = true
}
