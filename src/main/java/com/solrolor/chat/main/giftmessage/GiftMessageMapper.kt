/*
 * Builds GiftMessage values either from a stored gift transaction or from a stored message plus
 * its transaction. Each mapper marks the gift's direction by comparing the sender and receiver ids
 * with the current user's id as strings.
 */
package com.solrolor.chat.main.giftmessage

import com.solrolor.chat.ChatTimeFormatter
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.model.GiftTransaction
import com.solrolor.room.entity.SolrolorGiftTransaction
import com.solrolor.room.entity.SolrolorMessage

class GiftMessageMapper(
    private val profileManager: ProfileManager,
    private val chatTimeFormatter: ChatTimeFormatter
) {
    fun map(solrolorGiftTransaction: SolrolorGiftTransaction): GiftMessage {
        // The transaction timestamp doubles as the id and the gift name as the body, so timestamp
        // 1700 gives the id "1700".
        return GiftMessage(
            solrolorGiftTransaction.timestamp.toString(),
            solrolorGiftTransaction.gift.name,
            solrolorGiftTransaction.timestamp,
            if ("${solrolorGiftTransaction.senderId}" == userId()) chatTimeFormatter.formatMessageTime(solrolorGiftTransaction.timestamp) else "",
            GiftTransaction(solrolorGiftTransaction),
            "${solrolorGiftTransaction.senderId}" == userId(),
            "${solrolorGiftTransaction.receiverId}" == userId()
        )
    }

    fun map(solrolorMessage : SolrolorMessage, giftTransaction: GiftTransaction): GiftMessage {
        return GiftMessage(
            solrolorMessage.id,
            solrolorMessage.body,
            solrolorMessage.createdDate.time,
            if (solrolorMessage.senderId == userId()) chatTimeFormatter.formatMessageTime(solrolorMessage.createdDate.time) else "",
            giftTransaction,
            solrolorMessage.senderId == userId(),
            solrolorMessage.receiverId == userId()
        )
    }

    /**
     * The user id is read fresh on each call. Both sides of every comparison go through string
     * templates, so numeric and string ids compare by their text.
     */
    private fun userId() = "${profileManager.userId}"
}
