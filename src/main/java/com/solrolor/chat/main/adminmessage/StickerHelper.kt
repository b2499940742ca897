/*
 * Decides whether a message text is a sticker link: an http or https URL whose host ends in one of
 * two fixed domains.
 */
package com.solrolor.chat.main.adminmessage

import java.util.regex.Pattern

class StickerHelper {

    fun isStickerUrl(message: String): Boolean {
        return message.isUrl() && (PATTERN_PICOCANDY.matcher(message).matches() ||
                PATTERN_DROPBOX.matcher(message).matches())
    }

    private fun String.isUrl(): Boolean {
        return startsWith(HTTP) || startsWith(HTTPS)
    }

    companion object {
        private const val HTTP = "http"
        private const val HTTPS = "https"
        private const val REGEX_PICOCANDY = "^https?://[^/@]*\\.picocandy\\.com(/.*)?$"
        private const val REGEX_DROPBOX = "^https?://[^/@]*\\.dropbox\\.com(/.*)?$"
        private val PATTERN_PICOCANDY = Pattern.compile(REGEX_PICOCANDY)
        private val PATTERN_DROPBOX = Pattern.compile(REGEX_DROPBOX)
    }
}
