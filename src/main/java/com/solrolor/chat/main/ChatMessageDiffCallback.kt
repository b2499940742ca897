/*
 * Feeds DiffUtil, which asks for both sizes and then calls areItemsTheSame for pairs of positions,
 * calling areContentsTheSame only for pairs already judged to be the same item. Both lists are
 * held as passed in, so neither may change while the diff runs.
 */
package com.solrolor.chat.main

import androidx.recyclerview.widget.DiffUtil
import com.solrolor.chat.model.ChatMessage

/**
 * Compares two message lists through the messages' own areItemsTheSame and areContentsTheSame.
 */
class ChatMessageDiffCallback(
    private val oldMessages: List<ChatMessage>,
    private val newMessages: List<ChatMessage>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldMessages.size

    override fun getNewListSize(): Int = newMessages.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldMessages[oldItemPosition].areItemsTheSame(newMessages[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldMessages[oldItemPosition].areContentsTheSame(newMessages[newItemPosition])
}
