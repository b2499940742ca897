/*
 * Shows a similarity live message as a RecyclerView row: create inflates the layout, init applies
 * the shared rounded background, and render passes the message's similarities to the custom text
 * view, which is the only content the row binds.
 */
package com.solrolor.videochat.chat.ui.livemessages.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.solrolor.R
import com.solrolor.databinding.ItemVideoChatLiveMessageSimilaritiesBinding
import com.solrolor.videochat.chat.Chat

class SimilaritiesLiveMessageViewHolder(private val binding: ItemVideoChatLiveMessageSimilaritiesBinding) : LiveMessageViewHolder(binding.root) {
    init {
        binding.container.apply(LiveMessageBackground::setBackground)
    }

    /**
     * A message that is not a Similarity fails the cast with ClassCastException, so the adapter
     * must match holder and message type.
     */
    override fun render(message: Chat.LiveMessage) = with(message) {
        render(message as Chat.LiveMessage.Similarity)

    }

    fun render(liveMessage: Chat.LiveMessage.Similarity) {
        with(binding) {
           similaritiesTextView.setSimilarities(liveMessage.similarities)

        }
    }

    companion object {
        fun create(parent: ViewGroup): SimilaritiesLiveMessageViewHolder {
            val binding = DataBindingUtil.inflate<ItemVideoChatLiveMessageSimilaritiesBinding>(LayoutInflater.from(parent.context), R.layout.item_video_chat_live_message_similarities, parent, false)
            return SimilaritiesLiveMessageViewHolder(binding)
        }
    }
}
