/*
 * Pairs a chat status with two Long time values, each zero unless given.
 */
package com.solrolor.chat.model

data class ChatStatus(
    val status: Status,
    private val fadingTime: Long = 0L,
    val fadedTime: Long = 0L
) {
    enum class Status {
        ACTIVE,
        FADING,
        FADED,
        ERROR
    }
}
