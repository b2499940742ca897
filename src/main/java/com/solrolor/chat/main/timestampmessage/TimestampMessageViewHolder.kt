/*
 * Renders a day header row in the chat list from the formatted text of a TimestampMessage.
 */
package com.solrolor.chat.main.timestampmessage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.solrolor.R
import com.solrolor.chat.model.ChatMessage
import com.solrolor.chat.viewholder.BaseChatViewHolder
import com.solrolor.databinding.ItemChatTimestampBinding

class TimestampMessageViewHolder(
        private val binding: ItemChatTimestampBinding
) : BaseChatViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup): TimestampMessageViewHolder {
            // Passes false for attachToParent because the RecyclerView attaches the row itself.
            val binding = DataBindingUtil.inflate<ItemChatTimestampBinding>(LayoutInflater.from(parent.context), R.layout.item_chat_timestamp, parent, false)
            return TimestampMessageViewHolder(binding)
        }
    }

    override fun bindChatMessage(chatMessage: ChatMessage) {
        // Casts without checking, so the adapter must route only TimestampMessage items here or a
        // ClassCastException is thrown.
        bindChatMessage(chatMessage as TimestampMessage)
    }

    protected fun bindChatMessage(chatMessage: TimestampMessage) {
        binding.timeTextView.text = chatMessage.textFormatted()
    }
}
