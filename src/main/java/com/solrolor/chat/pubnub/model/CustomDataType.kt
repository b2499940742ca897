/*
 * Kinds of custom data; asKey lowercases the constant name, so MATCHMAKER_WELCOME gives
 * "matchmaker_welcome".
 */
package com.solrolor.chat.pubnub.model

enum class CustomDataType(private val value: String) {
    IMAGE("image"),
    AUDIO("audio"),
    VIDEO("video"),
    MATCHMAKER_WELCOME("mm_welcome"),
    MATCHMAKER_VIDEO("mm_video");

    fun asKey(): String = this.name.lowercase()
}
