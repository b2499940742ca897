package com.solrolor.deeplink

/**
 * The deep links that DeeplinkProcessor handles, each with the data read from the link's query.
 */
sealed class Deeplink {

    /**
     * The value of the link's "action" parameter for each kind.
     */
    enum class Action(val action: String) {
        RANDOM_CHAT("randomChat"),
        LIKE("like"),
        DISLIKE("dislike"),
        EVENT("event"),
        EXTERNAL_WEB_VIEW("externalWebView"),
        GO_PREMIUM("goPremium")
    }

    data class RandomChat(val id: String) : Deeplink()

    data class Like(val id: String) : Deeplink()

    data class Dislike(val id: String) : Deeplink()

    data class Event(val name: String) : Deeplink()

    data class ExternalWebView(val url: String) : Deeplink()

    class GoPremium : Deeplink()
}
