/*
 * Matches links that start with the profile prefix and opens the profile whose id follows it.
 */
package com.solrolor.randomchat.deeplink

import com.solrolor.randomchat.RandomChat
import com.solrolor.randomchat.common.RandomChatNavigator

class ShowProfileDeeplink(private val randomChatNavigator: RandomChatNavigator) {

    private val deeplink: String by lazy { RandomChat.Deeplink.SHOW_PROFILE.value }

    fun isShowProfile(url: String) = url.startsWith(deeplink)

    fun process(url: String) {
        // For example, the prefix followed by "42" leaves the id "42".
        val id = url.replace(deeplink, "")
        randomChatNavigator.showFullProfile(id)
    }

}
