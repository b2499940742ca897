/*
 * Builds a SACRIFICE_CONTACT event whose data is a Params holding the contact and its reward
 * points, both public, unlike the contact in CancelSacrificeMessageEvent's Params.
 */
package com.solrolor.connect.model.messageevent

import com.solrolor.data.managers.model.SolrolorContact

class SacrificeContactMessageEvent private constructor(type: Type, params: Params) : MessageEvent(type, params) {

    data class Params(val contact: SolrolorContact, val rewardPoints: Int)

    companion object {
        fun create(contact: SolrolorContact, rewardPoints: Int): SacrificeContactMessageEvent {
            return SacrificeContactMessageEvent(MessageEvent.Type.SACRIFICE_CONTACT, Params(contact, rewardPoints))
        }
    }
}
