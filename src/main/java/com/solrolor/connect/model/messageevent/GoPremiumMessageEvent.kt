/*
 * Builds a GO_PREMIUM event carrying an id, a first name and an avatar in Params; the public
 * constructor also accepts any other type.
 */
package com.solrolor.connect.model.messageevent

class GoPremiumMessageEvent(type: Type, data: Params) : MessageEvent(type, data) {

    data class Params(val id : String, val firstName : String, val avatar : String)

    companion object {
        fun create(id: String, firstName: String, avatar: String): GoPremiumMessageEvent {
            return GoPremiumMessageEvent(MessageEvent.Type.GO_PREMIUM, Params(id, firstName, avatar))
        }
    }
}
