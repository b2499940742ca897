/*
 * Builds an AdMessage from a stored SolrolorMessage, copying id, body and ad link, and uses
 * createdDate.time as the timestamp.
 */
package com.solrolor.chat.main.admessage

import com.solrolor.room.entity.SolrolorMessage

class AdMessageMapper {

    fun map(solrolorMessage: SolrolorMessage): AdMessage = AdMessage(
        solrolorMessage.id,
        solrolorMessage.body,
        solrolorMessage.createdDate.time,
        solrolorMessage.adLink
    )
}
