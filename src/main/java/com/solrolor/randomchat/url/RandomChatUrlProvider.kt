/*
 * Exposes the two random-chat base addresses held by ConfigManager.
 */
package com.solrolor.randomchat.url

import com.solrolor.data.managers.ConfigManager

class RandomChatUrlProvider(private val configManager: ConfigManager) {

    fun randomMatchUrl() =
        configManager.randomMatchUrl

    fun randomMatchChatUrl() =
        configManager.randomMatchChatUrl
}
