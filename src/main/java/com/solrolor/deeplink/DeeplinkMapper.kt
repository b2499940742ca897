/*
 * Turns a string key-value payload into a typed Deeplink. The "action" entry picks a
 * Deeplink.Action, then a helper for that action reads the one parameter it needs (id, name or
 * url) into the matching Deeplink subtype. The result pairs the action with the built deeplink,
 * and an unrecognised or missing action yields null.
 */
package com.solrolor.deeplink

import java.util.Locale

class DeeplinkMapper {
    fun map(data: Map<String, String>): Result? {
        val action = data["action"]?.toLowerCase(Locale.ROOT)
        // A missing or unknown action matches no entry, so actionType stays null and map returns
        // null.
        val actionType = Deeplink.Action.values().firstOrNull { it.action.equals(action, true) }
        val actionData = when (actionType) {
            Deeplink.Action.RANDOM_CHAT -> mapRandomChat(data)
            Deeplink.Action.LIKE -> mapLike(data)
            Deeplink.Action.DISLIKE -> mapDislike(data)
            Deeplink.Action.EVENT -> mapEvent(data)
            Deeplink.Action.EXTERNAL_WEB_VIEW -> mapExternalWebView(data)
            Deeplink.Action.GO_PREMIUM -> Deeplink.GoPremium()
            null -> null
        }
        // A Result is built only when both the action and its data are present.
        return if (actionType != null && actionData != null) {
            Result(actionType, actionData)
        } else {
            null
        }
    }

    private fun mapRandomChat(data: Map<String, String>): Deeplink.RandomChat {
        val userId = value("id", data)
        return Deeplink.RandomChat(userId)
    }

    private fun mapLike(data: Map<String, String>): Deeplink.Like {
        val userId = value("id", data)
        return Deeplink.Like(userId)
    }

    private fun mapDislike(data: Map<String, String>): Deeplink.Dislike {
        val userId = value("id", data)
        return Deeplink.Dislike(userId)
    }

    private fun mapEvent(data: Map<String, String>): Deeplink.Event {
        val eventName = value("name", data)
        return Deeplink.Event(eventName)
    }

    private fun mapExternalWebView(data: Map<String, String>): Deeplink.ExternalWebView {
        val url = value("url", data)
        return Deeplink.ExternalWebView(url)
    }

    /**
     * A missing key gives an empty string, not null, so {"action":"like"} with no "id" still maps
     * to Like("").
     */
    private fun value(key: String, data: Map<String, String>): String {
        return data[key].orEmpty()
    }

    /**
     * action is private, so callers can read only the deeplink.
     */
    data class Result(
        private val action: Deeplink.Action,
        val deeplink: Deeplink
    )
}
