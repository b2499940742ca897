/*
 * Supplies chat links: the help URL from a string resource, and the events location read from
 * ConfigManager on each call.
 */
package com.solrolor.chat.provider

import android.content.Context
import com.solrolor.R
import com.solrolor.data.managers.ConfigManager

class ChatUrlProvider(
    private val context: Context,
    private val configManager: ConfigManager
) {
    fun faqUrl(): String = context.getString(R.string.help_url)
    fun eventUrl() = configManager.eventsShowLocation
}
