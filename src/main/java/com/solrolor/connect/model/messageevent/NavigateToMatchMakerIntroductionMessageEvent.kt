package com.solrolor.connect.model.messageevent

import com.solrolor.data.managers.model.SolrolorContact

/**
 * Same data shape as NavigateToContactMessageEvent, a bare SolrolorContact; only the type tells them
 * apart.
 */
class NavigateToMatchMakerIntroductionMessageEvent private constructor(type: Type, contact: SolrolorContact) : MessageEvent(type, contact) {

    companion object {
        fun create(contact: SolrolorContact): NavigateToMatchMakerIntroductionMessageEvent {
            return NavigateToMatchMakerIntroductionMessageEvent(MessageEvent.Type.NAVIGATE_TO_MATCHMAKER_INTRODUCTION, contact)
        }
    }
}
