/*
 * Builds a SHOW_STORE_POPUP event that carries only its type; data is always Unit.
 */
package com.solrolor.connect.model.messageevent

class ShowStorePopupMessageEvent private constructor(type: Type, unit: Unit) : MessageEvent(type, unit) {

    companion object {
        fun create(): ShowStorePopupMessageEvent {
            return ShowStorePopupMessageEvent(MessageEvent.Type.SHOW_STORE_POPUP, Unit)
        }
    }
}
