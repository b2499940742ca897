/*
 * Builds a NAVIGATE_TO_NPS event whose data is always the Boolean true, since create offers no
 * other value.
 */
package com.solrolor.connect.model.messageevent

class NavigateToNPSMessageEvent private constructor(type: MessageEvent.Type, isEnabled : Boolean) : MessageEvent(type, isEnabled){

    companion object {
        fun create() : NavigateToNPSMessageEvent {
            return NavigateToNPSMessageEvent(Type.NAVIGATE_TO_NPS, true)
        }
    }
}
