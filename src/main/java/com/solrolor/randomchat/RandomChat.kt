/*
 * Declares the random chat screen's shared contracts: deeplink strings, launch params, the
 * load-URL event, the back-click interaction and a stateless view state.
 */
package com.solrolor.randomchat

class RandomChat {
    enum class Deeplink(val value: String) {
        OVERLAY_CLOSE("overlay-close"),
        SHOW_PROFILE("solrolor://screen?action=profile&id=")
    }

    sealed class Params {
        object OpenRandomChat : Params()
        data class OpenProfileChat(val userId: String) : Params()
    }

    sealed class Event {
        object LoadUrlEvent : Event()
    }

    sealed class Interaction {
        object BackClick: Interaction()
    }

    object ViewState
}
