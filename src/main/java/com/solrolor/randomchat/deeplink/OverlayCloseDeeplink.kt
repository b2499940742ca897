/*
 * Recognises the chat page's overlay-close link, which must pass SchemeUtil.contains and contain
 * the overlay-close value, and closes the chat fragment for it.
 */
package com.solrolor.randomchat.deeplink

import com.solrolor.randomchat.RandomChat
import com.solrolor.randomchat.common.RandomChatNavigator
import com.solrolor.utils.SchemeUtil

class OverlayCloseDeeplink(private val randomChatNavigator: RandomChatNavigator) {
    fun isOverlayClose(url: String): Boolean = SchemeUtil.contains(url) && url.contains(RandomChat.Deeplink.OVERLAY_CLOSE.value)

    fun process() = randomChatNavigator.close()
}
