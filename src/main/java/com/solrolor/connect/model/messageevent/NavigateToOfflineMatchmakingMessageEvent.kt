/*
 * Builds a NAVIGATE_TO_OFFLINE_MATCHMAKING event; create always passes true as data, so this class
 * never delivers a false flag.
 */
package com.solrolor.connect.model.messageevent

class NavigateToOfflineMatchmakingMessageEvent private constructor(type: MessageEvent.Type, isEnabled: Boolean) : MessageEvent(type, isEnabled) {

    companion object {
        fun create(): NavigateToOfflineMatchmakingMessageEvent {
            return NavigateToOfflineMatchmakingMessageEvent(Type.NAVIGATE_TO_OFFLINE_MATCHMAKING, true)
        }
    }
}
