package com.solrolor.videochat.chat.ui.livemessages

import com.solrolor.videochat.chat.Chat

/**
 * View types of the LiveMessages list; [value] is the number used as the RecyclerView view type.
 */
enum class LiveMessageViewType(val value: Int) {
    LIKE(0),
    MATCHED(1),
    SIMILARITIES(3);

    companion object {
        /**
         * first() throws NoSuchElementException when nothing matches, e.g. for 2, which no
         * constant uses.
         */
        fun from(findValue: Int): LiveMessageViewType = values().first { it.value == findValue }
        /**
         * Only LIKE and MATCHED come from a message. SIMILARITIES is never produced here.
         */
        fun from(liveMessage: Chat.LiveMessage): LiveMessageViewType = when (liveMessage) {
            is Chat.LiveMessage.Like -> LIKE
            is Chat.LiveMessage.Matched -> MATCHED
        }
    }
}
