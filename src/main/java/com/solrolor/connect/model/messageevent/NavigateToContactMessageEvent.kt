package com.solrolor.connect.model.messageevent

import com.solrolor.data.managers.model.SolrolorContact

/**
 * data is the SolrolorContact itself, not wrapped in a Params object.
 */
class NavigateToContactMessageEvent private constructor(type: Type, contact: SolrolorContact) : MessageEvent(type, contact) {

    companion object {
        fun create(contact: SolrolorContact): NavigateToContactMessageEvent {
            return NavigateToContactMessageEvent(MessageEvent.Type.NAVIGATE_TO_CONTACT, contact)
        }
    }
}
