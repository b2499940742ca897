/*
 * Passes a URL to the deeplink handler only when the handler recognises it, and returns false for
 * any other URL.
 */
package com.solrolor.randomchat.event

import com.solrolor.randomchat.deeplink.RandomChatDeeplinkHandler

class HandleUrlEvent(
    private val deeplinkHandler: RandomChatDeeplinkHandler
) {
    fun handle(url: String): Boolean {
        return if (deeplinkHandler.isDeeplink(url)) {
            deeplinkHandler.process(url)
        } else {
            false
        }
    }
}
