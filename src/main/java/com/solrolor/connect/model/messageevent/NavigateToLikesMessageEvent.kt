/*
 * Builds a NAVIGATE_TO_LIKES event with no payload; data is Unit, so readers use only the type.
 */
package com.solrolor.connect.model.messageevent

class NavigateToLikesMessageEvent private constructor(type: Type, unit: Unit) : MessageEvent(type, unit) {

    companion object {
        fun create() : NavigateToLikesMessageEvent {
            return NavigateToLikesMessageEvent(MessageEvent.Type.NAVIGATE_TO_LIKES, Unit)
        }
    }

}
