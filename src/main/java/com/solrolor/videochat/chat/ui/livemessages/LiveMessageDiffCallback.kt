package com.solrolor.videochat.chat.ui.livemessages

import androidx.recyclerview.widget.DiffUtil
import com.solrolor.videochat.chat.Chat

/**
 * Live messages carry no id, so a message is the same item only when it is equal.
 */
class LiveMessageDiffCallback(
    private val oldMessages: List<Chat.LiveMessage>,
    private val newMessages: List<Chat.LiveMessage>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldMessages.size

    override fun getNewListSize(): Int = newMessages.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldMessages[oldItemPosition] === newMessages[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldMessages[oldItemPosition] == newMessages[newItemPosition]
}
