/*
 * Builds a CANCEL_SACRIFICE event whose data is a Params with a contact and a position; create is
 * the only entry point.
 */
package com.solrolor.connect.model.messageevent

import com.solrolor.data.managers.model.SolrolorContact

class CancelSacrificeMessageEvent private constructor(type: Type, params: Params) : MessageEvent(type, params) {

    /**
     * contact is private, so readers of data can reach only position.
     */
    data class Params(private val contact: SolrolorContact, val position: Int)

    companion object {
        fun create(contact: SolrolorContact, position: Int): CancelSacrificeMessageEvent {
            return CancelSacrificeMessageEvent(MessageEvent.Type.CANCEL_SACRIFICE, Params(contact, position))
        }
    }
}
