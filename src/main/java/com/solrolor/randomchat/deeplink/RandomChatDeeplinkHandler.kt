/*
 * Decides what each scheme URL from the chat page does: close the overlay, open a profile, or
 * forward the link to the main activity.
 */
package com.solrolor.randomchat.deeplink

import com.solrolor.randomchat.common.RandomChatNavigator
import com.solrolor.utils.SchemeUtil

class RandomChatDeeplinkHandler(
    private val overlayCloseDeeplink: OverlayCloseDeeplink,
    private val showProfileDeeplink: ShowProfileDeeplink,
    private val randomChatNavigator: RandomChatNavigator
) {

    fun isDeeplink(url: String): Boolean {
        return SchemeUtil.contains(url)
    }

    fun process(url: String): Boolean {
        when {
            // Checks run in order, so a URL matching more than one case takes only the first.
            overlayCloseDeeplink.isOverlayClose(url) -> overlayCloseDeeplink.process()
            showProfileDeeplink.isShowProfile(url) -> showProfileDeeplink.process(url)
            else -> {
                randomChatNavigator.launchDeeplink(url) // open other deeplinks
                // After forwarding, a URL containing "home" or "subscriptions" also closes the
                // chat fragment.
                if (url.contains("home") ||  url.contains("subscriptions")) randomChatNavigator.close()
            }
        }
        return true
    }
}
